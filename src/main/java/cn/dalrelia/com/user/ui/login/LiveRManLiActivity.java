/*
 * Drives a phone-number login screen that signs a user in either with a six-box SMS code or with a
 * password, and can also start third-party authorization. Taps flow through processClick to
 * sendAuthCode, sendLogin or toAuth. These validate the input and then ask the UserLoginPresenter
 * to make the request, sometimes after a Gee verification whose success callback uses the
 * isLoginByPassGee flag to pick the request. Results come back on presenter LiveData that
 * bindEvent observes; success goes through setUserInfo, which either opens RigActivity when isRes
 * is "1" or loads the full profile and ends in loginSuccess. Shared state across these steps
 * includes areaNo, phoneStr, passStr, isLoginByPass and the codeArray filled by the code boxes.
 */
package cn.dalrelia.com.user.ui.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.base.utils.ProhibitSpecialCharFilter;
import cn.dalrelia.com.baselib.data.UserAreaNo;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.SimpleTextWatcher;
import cn.dalrelia.com.baselib.utils.ViewUtils;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.baselib.widget.LoginPasswordEditTextWithoutLightLine;
import cn.dalrelia.com.baselib.widget.countryCodePicker.CountryCodePickerPopWin;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.DomainCacheManager;
import cn.dalrelia.com.common.api.H5UrlConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.dialog.CommonDialog;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.thirdparty.thirdAuth.AuthInfo;
import cn.dalrelia.com.common.thirdparty.thirdAuth.AuthListener;
import cn.dalrelia.com.common.thirdparty.thirdAuth.AuthProvider;
import cn.dalrelia.com.common.thirdparty.umeng.UmengUtil;
import cn.dalrelia.com.common.utils.FormatUtil;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.gee.Gee4Utils;
import cn.dalrelia.com.hook.HookUtil;
import cn.dalrelia.com.lqd1.data.LoginParams;
import cn.dalrelia.com.lqd2.util.ButtonUtils;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.ThirdLoginData;
import cn.dalrelia.com.user.ui.account.activity.RigActivity;
import cn.dalrelia.com.user.utils.UserLoginUtils;
import cn.dalrelia.com7.loglib.Logan;
import com.alveren.updata.ThirdDataReturnManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.github.skin.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Registered under a router path, so other modules can open this screen by path; the intent may
 * carry the GO_USER_LOGIN_CHANNEL, params and appointment extras read below.
 */
@Route(path = "/USER/LoginRegisterActivity")
public class LiveRManLiActivity extends SystemBarActivity {


    /**
     * Area number used until one is picked; areaNo starts with it, and constraintPhoneLength
     * treats it like CODE_PH, capping the phone field at 13 characters.
     */
    public static final String CODE_DEFAULT = "86";
    /**
     * Area numbers compared as strings against areaNo in constraintPhoneLength to choose the phone
     * length cap.
     */
    private final String CODE_PH = "63";//菲律宾area_no
    private final String CODE_Cam = "855";//柬埔寨area_no
    private final String CODE_MALA = "60";//马来亚area_no
    private final String CODE_HK = "852";//香港area_no

    //***********手机号密码区域******************
    private ImageView ivPassBack;
    /**
     * The phone and invitation rows take the selected state of their fields' focus; ryPassword is
     * shown or hidden by the tab switch.
     */
    private RelativeLayout ryTypingPhone, ryPassword, rlCetInvitation;
    private LinearLayout llVerifyCode;
    private CommonEditText cetInputPhone, cetInvitation;
    private LoginPasswordEditTextWithoutLightLine etPass;
    private TextView tvAreaCode, tvCountry, getAuthCode, tvForgetPassword;
    private Button btLogin;
    private TextView tvTermsService, tvTermsPrivate;
    private CheckBox rbRead;
    private TextView tv_error;

    /**
     * Six code boxes and their underlines; the order matters because initAuthCode moves focus
     * forward on input and backward on delete along it.
     */
    EditText etOne, etTwo, etThree, etFour, etFive, etSix;
    View lineOne, lineTwo, lineThree, lineFour, lineFive, lineSix;

    /**
     * Mirror of the six code boxes, slot i holding box i's text; getCode joins the non-empty slots
     * and enableLoginBtn compares the joined length with 6.
     */
    String[] codeArray = new String[6];
    /**
     * Runs the delayed hide-and-finish in loginSuccess and the delayed RigActivity start in
     * setUserInfo; onDestroy removes its pending callbacks and nulls it.
     */
    Handler mHandler = new Handler();
    //第三方登录相关
    private ImageView ivQQ;
    private ImageView ivWechat;
    private ImageView ivSina;
    private ImageView ivHuawei;
    /**
     * Provider for the current third-party authorization; replaced on every toAuth call and fed
     * results from onActivityResult and the auth-data event.
     */
    private AuthProvider authProvider;

    /**
     * 手机号和密码切换登录
     */
    private View iv_indicator;
    private TextView tvPhone;
    private TextView tvPwd;

    /**
     * Built lazily on the first tap of the area code or country label, then reused for later taps.
     */
    private CountryCodePickerPopWin codePopupWindow = null;
    /**
     * Current area number as a string without a plus sign; sent with every code and login request
     * and used by FormatUtil to judge phone completeness and validity.
     */
    private String areaNo = CODE_DEFAULT;
    /**
     * Backs the R.id.ko toggle; sendLogin reads rbRead directly and writes the result back here
     * before using it.
     */
    private boolean isChecked = true;
    private UserLoginPresenter mPresenter;

    /**
     * Phone digits with spaces removed, saved by sendAuthCode or sendLogin; the Gee success
     * callback and loginByPass read this saved value instead of the field.
     */
    private String phoneStr;
    /**
     * Password saved by sendLogin in password mode and read later by loginByPass, possibly after
     * Gee verification.
     */
    private String passStr;
    /**
     * From the appointment extra; when true, loginSuccess also posts
     * KEY_APPOINTMENT_LOGIN_SUCCESS.
     */
    private boolean appointment = false;
    private UserLoginUtils userLoginUtils;
    private TextView tv_phone_input_error;
    /**
     * Optional LoginParams from the params extra, null when absent or of another type; forwarded
     * only with SMS-code logins.
     */
    private LoginParams params;
    /**
     * From GO_USER_LOGIN_CHANNEL, default 0; a value of 1 makes a non-third-party login success
     * post KEY_INTENT_H5_ACTIVITIES before finishing.
     */
    private int intentChannel = 0;
    /**
     * Set once third-party verification succeeds, so the login-success observer skips the
     * KEY_INTENT_H5_ACTIVITIES post for that login.
     */
    private boolean isThirdLogin = false;
    //加入极验
    private boolean isLoginByPass;
    /**
     * Created once in initView; when present, sending a code and password login both wait for its
     * verify success callback.
     */
    private Gee4Utils geeUtils;
    /**
     * Set when Gee verification starts for a password login; cleared by its success callback or
     * when verification starts for an SMS code.
     */
    private boolean isLoginByPassGee = false;

    /**
     * Reads the login channel extra; a missing intent or extra leaves intentChannel at 0.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent != null) {
            intentChannel = intent.getIntExtra("GO_USER_LOGIN_CHANNEL", 0);
        }
    }

    /**
     * Wires click, text and focus listeners and subscribes to event-bus keys and presenter
     * results, all bound to this activity's lifecycle. Every view and mPresenter must already be
     * assigned, since each is dereferenced here.
     */
    @Override
    protected void bindEvent() {
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        ViewUtils.INSTANCE.adaptBackIcon(ivPassBack);
        tvCountry.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_new_text_2c2a29_e6ffffff));
        //返回
        ivPassBack.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        //获取验证码
        getAuthCode.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        //登录
        btLogin.setOnClickListener(this);

        tvTermsService.setOnClickListener(this);
        tvTermsPrivate.setOnClickListener(this);

        ivHuawei.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivSina.setOnClickListener(this);

        //设置获取验证码按钮状态
        setAuthCodeState(true);


        // Tapping this area flips isChecked and pushes it into the checkbox, so the whole row
        // works as the agreement toggle.
        findView(R.id.ko).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked = !isChecked;
                rbRead.setChecked(isChecked);
            }
        });

        // Reformats the phone text, then colours it red with an error only when FormatUtil judges
        // the spaceless number complete for areaNo but invalid. An incomplete number is shown
        // normally with no error, and the login button state is recomputed on every change.
        cetInputPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                FormatUtil.formatPhoneText(cetInputPhone, s, start, before);

                if (FormatUtil.isPhoneComplete(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                    if (!FormatUtil.isValidPhone(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                        cetInputPhone.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ff5d5d));
                        tv_phone_input_error.setText(AppUtils.getString(R.string.uw));
                    } else {
                        cetInputPhone.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_2c2a29_e6ffffff));
                        tv_phone_input_error.setText("");
                    }
                } else {
                    cetInputPhone.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_2c2a29_e6ffffff));
                    tv_phone_input_error.setText("");
                }
                enableLoginBtn();
            }

        });

        cetInputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ryTypingPhone.setSelected(hasFocus);
            }
        });
        cetInvitation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                rlCetInvitation.setSelected(hasFocus);
            }
        });
        etPass.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_2c2a29_e6ffffff));
        // Password edits refresh both the code button and the login button.
        etPass.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                setButtonEnabled();
                enableLoginBtn();
            }
        });
        etPass.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(12)});
        etPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etPass.setSelected(hasFocus);
            }
        });

        // Any true LOGIN_FINISH event closes this screen; false is ignored.
        LiveEventBus.get("LOGIN_FINISH", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                finish();
            }
        });

        // A login success from any source, including the post in loginSuccess here, closes this
        // screen. For channel 1, unless the login came through third-party verification, it first
        // posts true on KEY_INTENT_H5_ACTIVITIES.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (intentChannel == 1 && !isThirdLogin) {
                    LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).post(true);
                }
                finish();
            }
        });
        // Authorization data arriving on this key is handed to the provider only when that
        // provider was created with type 7, the type the ivWechat click uses.
        LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                if (authProvider != null && authProvider.getType() == 7) {
                    authProvider.handleResult(intent);
                }

            }
        });

        // Result of mPresenter.verifyAuth after a provider succeeds. On success a bound account is
        // logged in through bindThirdAccount, otherwise DownloadV2TestActivity opens with the
        // data; on failure only a toast and a report follow. The loading dialog from toAuth is
        // hidden in both cases.
        mPresenter.verifyData.observe(this, new Observer<LiveDataResult<ThirdLoginData>>() {
            @Override
            public void onChanged(LiveDataResult<ThirdLoginData> liveDataResult) {
                hideDialogLoading();
                if (liveDataResult.isSuccess()) {
                    ThirdLoginData thirdLoginData = liveDataResult.getData();
                    isThirdLogin = true;
                    UmengUtil.reportEvent(mContext, "AJ_login", AppUtils.getString(R.string.ko1), AppUtils.getString(R.string.kop), 200);
                    if (thirdLoginData.isIsBind()) {
                        mPresenter.bindThirdAccount(thirdLoginData);
                    } else {
                        DownloadV2TestActivity.toActivity(LiveRManLiActivity.this, thirdLoginData);
                    }
                } else {
                    showToastMsgShort(AppUtils.getString(R.string.ko0));
                    UmengUtil.reportEvent(mContext, "AJ_login", AppUtils.getString(R.string.ko1), AppUtils.getString(R.string.ko0), -100);
                }

            }
        });
        // On a failed code send, onGetCodeFail clears the boxes and stops the countdown that
        // started with the request; the server message is shown, or a fixed network-failure text
        // when it is empty.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int errorCode, String msg) {
                onGetCodeFail();
                ToastUtils.show(TextUtils.isEmpty(msg) ? "网络开了小差,连接失败~" : msg);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.show("验证码发送成功！");
            }
        });

        // A null result does nothing; an empty token is not saved, but setUserInfo still runs for
        // the user.
        mPresenter.sendLoginByAuthCodeResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(userInfo.getToken())) {
                        LoginManager.saveToken(userInfo.getToken());
                    }
                    setUserInfo(userInfo);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (LiveRManLiActivity.this.isFinishing()) {
                    return;
                }
                // The failed request's arguments are read back from getTag() as a Map under
                // KEY_PHONE_NUM, KEY_PASSWORD, KEY_AREA_NO and KEY_LOGIN_PARAMS, so showLoginError
                // can resend the same code login. When the tag is not a Map, no error is shown and
                // only the report below runs.
                if (getTag() instanceof Map) {
                    try {
                        Map<String, Object> map = (Map<String, Object>) getTag();
                        String phoneNum = (String) map.get("KEY_PHONE_NUM");
                        String authCode = (String) map.get("KEY_PASSWORD");
                        String areaNum = (String) map.get("KEY_AREA_NO");
                        LoginParams position = (LoginParams) map.get("KEY_LOGIN_PARAMS");
                        // An empty server message is replaced here, so showLoginError's own
                        // fallback text is not used on this path.
                        if (TextUtils.isEmpty(msg)) {
                            msg = AppUtils.getString(R.string.v5);
                        }
                        showLoginError(1, phoneNum, authCode, areaNum, position, errorCode, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                UmengUtil.reportEvent(getContext(), "AJ_login", AppUtils.getString(R.string.koi), msg, errorCode);
            }
        });

        // When the activity is already finishing, the user is still saved and KEY_UserLoginSuccess
        // posted directly, so a password login that completes during teardown still reaches other
        // listeners. setUserInfo is skipped there because it shows dialogs and starts screens.
        mPresenter.sendLoginByPassResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo == null) {
                    return;
                }

                if (!isFinishing()) {
                    setUserInfo(userInfo);
                    UmengUtil.reportEvent(getContext(), "AJ_login", AppUtils.getString(R.string.ko5), AppUtils.getString(R.string.kop), 200);
                } else {
                    LoginManager.saveUserInfo(userInfo);
                    LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
                }


            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                // Same tag scheme as the code login, but keyed KEY_USERNAME and KEY_PASSWORD and
                // with no LoginParams, so showLoginError gets loginType 0 and a null position.
                if (getTag() instanceof Map) {
                    try {
                        Map<String, Object> map = (Map<String, Object>) getTag();
                        String username = (String) map.get("KEY_USERNAME");
                        String password = (String) map.get("KEY_PASSWORD");
                        String areaNo = (String) map.get("KEY_AREA_NO");
                        if (TextUtils.isEmpty(msg)) {
                            msg = AppUtils.getString(R.string.v5);
                        }
                        showLoginError(0, username, password, areaNo, null, errorCode, msg);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                UmengUtil.reportEvent(getContext(), "AJ_login", AppUtils.getString(R.string.ko5), msg, errorCode);
            }
        });

        // Result of loadingData from setUserInfo: success goes to loginSuccess; failure shows the
        // message, hides the loading dialog and closes the screen, although the user info was
        // already saved by setUserInfo.
        mPresenter.loadingDataResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    loginSuccess(userInfo);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                ToastUtils.show(msg);
                hideDialogLoading();
                finish();
            }

        });

        // Third-party bind result: a non-empty token is saved and the flow continues through
        // setUserInfo, as for a code login; failure only toasts and logs.
        mPresenter.bindThirdAccountResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                //保存token
                if (!TextUtils.isEmpty(userInfo.getToken())) {
                    LoginManager.saveToken(userInfo.getToken());
                }
                Logan.log("0xAuth/hw", AppUtils.getString(R.string.kop));
                setUserInfo(userInfo);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                LiveRManLiActivity.this.showToastMsgShort(msg);
                Logan.log("0xAuth/hw", AppUtils.getString(R.string.ko0));
            }
        });
        HookUtil.hookView(getAuthCode);
        HookUtil.hookView(btLogin);
    }

    //登陆成功后的处理
    public void loginSuccess(UserInfo userInfo) {
        // Stamps the current areaNo on the profile before saving it, then clears guest mode and
        // broadcasts the success and the avatar. This activity observes KEY_UserLoginSuccess
        // itself, so that post can finish it; the 2-second delayed hide-and-finish is guarded by
        // isFinishing.
        userInfo.setAreaNo(areaNo);
        LoginManager.saveUserInfo(userInfo);
        LoginManager.setGuest(false);
        LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
        LiveEventBus.get("KEY_UserUpdateAvatar").post(userInfo.getImg());

        if (appointment) {
            LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).post(new Intent());
        }
        mHandler.postDelayed(() -> {
            if (!LiveRManLiActivity.this.isFinishing()) {
                hideDialogLoading();
                finish();
            }
        }, 2000);
    }

    /**
     * Makes the two tab labels a switch between SMS-code and password login. Each tap vibrates,
     * moves the indicator background, restyles both labels, sets isLoginByPass and shows only the
     * matching input block.
     */
    private void initTabLayout() {
        VibratorManager.INSTANCE.bindView(tvPhone);
        VibratorManager.INSTANCE.bindView(tvPwd);
        tvPhone.setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            iv_indicator.setBackgroundResource(R.drawable.lol);
            loginSelected(tvPhone);
            loginUnSelected(tvPwd);
            isLoginByPass = false;
            llVerifyCode.setVisibility(View.VISIBLE);
            ryPassword.setVisibility(View.GONE);
        });

        tvPwd.setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            iv_indicator.setBackgroundResource(R.drawable.lou);
            loginSelected(tvPwd);
            loginUnSelected(tvPhone);
            isLoginByPass = true;
            llVerifyCode.setVisibility(View.GONE);
            ryPassword.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Unselected tab style is 16 sp normal text; loginSelected uses 18 sp bold, so the active tab
     * stands out.
     */
    private void loginUnSelected(TextView v) {
        v.setTextColor(getResources().getColor(R.color.color_6B7582));
        v.setTextSize(16);
        v.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void loginSelected(TextView v) {
        v.setTextColor(getResources().getColor(R.color.black_38424f));
        v.setTextSize(18);
        v.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public int getLayoutId() {
        return R.layout.kng;
    }

    @Override
    protected void initImmersionBar() {

        // A dark skin gets light status-bar icons and a fixed dark navigation bar; otherwise dark
        // icons and the base navigation bar colour.
        if (SkinUpdateManager.getInstance().isDarkMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).navigationBarColor(cn.dalrelia.com.baselib.R.color.color_181920
            ).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(getNavigationBarColor()).init();
        }
    }


    /**
     * Gets the presenter and keeps the params extra only when it is a LoginParams, leaving params
     * null otherwise.
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(UserLoginPresenter.class);

        Intent intent = getIntent();
        if (intent != null) {
            Serializable obj = intent.getSerializableExtra("params");
            if (obj instanceof LoginParams) {
                params = (LoginParams) obj;
            }
        }
    }

    @Override
    protected void initData() {


    }


    /**
     * Finds all views, creates the Gee helper once, wires the code boxes and tabs, and posts
     * KEY_LOGIN_ACTIVITY_LAUNCH; onPause posts the matching finish key.
     */
    @Override
    protected void initView() {
        if (geeUtils == null) {
            // One listener serves both flows. A set isLoginByPassGee means a password login is
            // pending: the flag is cleared and then loginByPass runs. Otherwise a code is sent for
            // the saved phoneStr and the countdown starts. A failure sends nothing.
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    if (isLoginByPassGee) {
                        isLoginByPassGee = false;
                        loginByPass();
                    } else {
                        mPresenter.sendAuthCode(phoneStr, areaNo);
                        userLoginUtils.startCountDown(getAuthCode, cetInputPhone, getResources());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });
        }

        //验证码
        etOne = findViewById(R.id.wgk);
        etTwo = findViewById(R.id.wgq);
        etThree = findViewById(R.id.wgg);
        etFour = findViewById(R.id.wgv);
        etFive = findViewById(R.id.wfz);
        etSix = findViewById(R.id.wfd);

        lineOne = findViewById(R.id.wgx);
        lineTwo = findViewById(R.id.wgw);
        lineThree = findViewById(R.id.wg3);
        lineFour = findViewById(R.id.wgf);
        lineFive = findViewById(R.id.wfo);
        lineSix = findViewById(R.id.wfm);

        // Dereferences the six code boxes and underlines, so it must run after they are found
        // above.
        initAuthCode();


        iv_indicator = findViewById(R.id.wgb);
        tvPhone = findViewById(R.id.wsw);
        tvPwd = findViewById(R.id.wfe);

        UmengUtil.reportPageView(mContext, "", -1, "login");
        ivPassBack = (ImageView) findViewById(R.id.wsn);
        tvAreaCode = (TextView) findViewById(R.id.llb);
        llVerifyCode = (LinearLayout) findViewById(R.id.wgs);
        ryPassword = (RelativeLayout) findViewById(R.id.wfn);
        cetInputPhone = (CommonEditText) findViewById(R.id.llt);
        ryTypingPhone = (RelativeLayout) findViewById(R.id.ll4);


        // The phone row starts in its selected style before any focus change.
        ryTypingPhone.setSelected(true);
        cetInvitation = findViewById(R.id.wfu);
        rlCetInvitation = findViewById(R.id.wfl);
        tvCountry = (TextView) findViewById(R.id.k1c);

        getAuthCode = findViewById(R.id.w9v);
        etPass = findViewById(R.id.wfj);
        tvForgetPassword = findViewById(R.id.wf1);
        btLogin = findViewById(R.id.wfp);
        tvTermsService = findViewById(R.id.wfi);
        tvTermsPrivate = findViewById(R.id.wf5);
        rbRead = findViewById(R.id.kz);
        tv_error = findViewById(R.id.wkn);
        tv_phone_input_error = findViewById(R.id.wg9);

        // Must come after tvPhone, tvPwd and iv_indicator are found above, since it dereferences
        // them.
        initTabLayout();
        LinearLayout thirdLl = findViewById(R.id.wf6);
        ivQQ = (ImageView) thirdLl.findViewById(R.id.ymp);
        ivWechat = (ImageView) thirdLl.findViewById(R.id.ym0);
        ivSina = (ImageView) thirdLl.findViewById(R.id.ymi);
        ivHuawei = (ImageView) thirdLl.findViewById(R.id.ym5);

        //仅F1渠道显示华为登录
        if (AppUtils.getChannel().equals("F1")) {
            // Only the F1 channel turns this icon visible; other channels keep the layout's
            // visibility.
            ivHuawei.setVisibility(View.VISIBLE);
        }

        // Announces that the login screen opened; onPause posts KEY_LOGIN_ACTIVITY_FINISH once the
        // screen is finishing.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).post(true);

        Intent intent = getIntent();
        if (intent != null) {
            // Read here rather than in getIntentData; a missing extra leaves appointment false.
            appointment = intent.getBooleanExtra("appointment", false);
        }
    }

    /**
     * 切换显示不同地区对应的 手机号输入框
     * 主要控制输入手机号的长度
     */
    private void constraintPhoneLength(String areaNo) {
        // Sets one length filter on the phone field by area number, replacing earlier filters. 63
        // falls through to 86 for 13 characters, 855 and 852 get 10, 60 gets 12, and any other
        // code gets 22. It runs only from a code pick, so before the first pick the field keeps
        // its layout limits.
        switch (areaNo) {
            case CODE_PH:

            case CODE_DEFAULT:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case CODE_Cam:
            case CODE_HK:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case CODE_MALA:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    /**
     * 初始化pop
     */
    private void initPopWindow() {
        // Picking a code rebuilds areaNo, re-caps the phone length and shows the country name and
        // +code. It also wipes the phone, the code boxes, the password, the errors and the
        // agreement tick.
        codePopupWindow = new CountryCodePickerPopWin.Builder(this, new CountryCodePickerPopWin.OnCodePickedListener() {
            @Override
            public void onCodePicked(UserAreaNo bean) {

                // Concatenating with an empty string turns the state code into its String form,
                // which the string switch in constraintPhoneLength compares.
                areaNo = "" + bean.getStateCode();
                constraintPhoneLength(areaNo);
                tvCountry.setText(bean.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetInputPhone.setText("");
                clearEditTextContent();
            }

        })
                .cancelTextColor(ContextCompat.getColor(LiveRManLiActivity.this, R.color.grey_99))
                .confirmTextColor(ContextCompat.getColor(LiveRManLiActivity.this, R.color.color_cb9a66))
                .cancelText(getString(R.string.lo))
                .confirmText(getString(R.string.kv))
                .cancelable(false)
                .build();
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        // ButtonUtils.isFastDoubleClick drops repeated taps on the same view id, so one tap sends
        // at most one code or login request.
        if (ButtonUtils.isFastDoubleClick(id)) {
            return;
        }
        // Branches by view id. The area code and country labels share the picker, and each of the
        // four third-party icons calls toAuth with its own type number.
        if (id == R.id.wsn) {
            onBackPressed();
        } else if (id == R.id.llb || id == R.id.k1c) {
            if (codePopupWindow == null) {
                initPopWindow();
            }
            codePopupWindow.showPopWin(this);
        } //获取验证码
        else if (id == R.id.w9v) {
            sendAuthCode();
        } else if (id == R.id.wfi) {
            jumpToTermsService();
        } else if (id == R.id.wf5) {
            jumpToTermsPrivate();
        } //登录
        else if (id == R.id.wfp) {
            VibratorManager.INSTANCE.vibrate();
            sendLogin();
        } else if (id == R.id.wf1) {
            startActivity(new Intent(this, AlphaEmptyPlayerActivity.class));
        } else if (id == R.id.ymp) {
            toAuth(8);
        } else if (id == R.id.ym5) {
            toAuth(9);
        } else if (id == R.id.ymi) {
            toAuth(10);
        } else if (id == R.id.ym0) {
            toAuth(7);
        }


    }

    /**
     * Shows a loading dialog, replaces authProvider with a new provider of the given type and
     * starts authorization. Success hands the auth info to mPresenter.verifyAuth and leaves the
     * dialog up until verifyData arrives; failure or cancel hides it, with a default message for
     * an empty error.
     */
    private void toAuth(int type) {
        showDialogLoading(getString(R.string.uu));
        authProvider = new AuthProvider(this, type
                , new AuthListener() {
            @Override
            public void onSuccess(int type, AuthInfo authInfo) {
                mPresenter.verifyAuth(authInfo, type);

            }

            @Override
            public void onFailed(int type, int errorCode, String errorMsg) {
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(errorMsg) ? AppUtils.getString(R.string.ko6) : errorMsg);
            }

            @Override
            public void onCancel(int type) {
                hideDialogLoading();
            }
        });

        authProvider.auth();
    }


    /**
     * Routes results by request code. 10087 goes to the current auth provider, and a successful
     * 1122 carrying a UserInfo under bind_data_return goes into setUserInfo. A successful 1100
     * closes this screen. Other codes, and 1122 without data, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10087) {
            if (authProvider != null) {
                authProvider.handleResult(data);
            }
        } else if (requestCode == 1122 && resultCode == RESULT_OK) {
            if (data == null) return;
            Parcelable parcelableExtra = data.getParcelableExtra("bind_data_return");
            if (parcelableExtra instanceof UserInfo) {
                setUserInfo((UserInfo) parcelableExtra);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1100) {
            finish();
        }

    }


    /**
     * 发送验证码处理
     */
    private void sendAuthCode() {
        // Checks the network first, then validates the spaceless phone for areaNo; an invalid
        // number turns the field red with an error and nothing is sent.
        VibratorManager.INSTANCE.vibrate();
        if (!NetWorkUtils.isNetworkAvailable()) {
            showToastMsgLong(AppUtils.getString(R.string.rm));
            return;
        }

        tv_error.setText("");
        //校验手机号
        phoneStr = cetInputPhone.getText().toString().replace(" ", "");

        if (!FormatUtil.isValidPhone(areaNo, phoneStr)) { // 手机号格式不合法提示
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.uc));
            return;
        }

        // With the Gee helper, the flag is cleared so its success callback sends the code rather
        // than logging in, and the countdown starts only after verification. Without the helper,
        // the code is sent and the countdown starts at once.
        if (geeUtils != null) {
            isLoginByPassGee = false;
            geeUtils.verify();
        } else {
            mPresenter.sendAuthCode(phoneStr, areaNo);
            userLoginUtils.startCountDown(getAuthCode, cetInputPhone, getResources());
        }

    }

    /**
     * 获取验证码失败之后处理
     */
    public void onGetCodeFail() {
        // Resets the code UI after a failed send: the boxes are cleared with focus back on the
        // first, and the button is re-enabled only if a phone is typed. Its label is then restored
        // and the countdown stopped.
        clearCodeEtViews();
        if (!StringUtils.isEmpty(cetInputPhone.getText().toString().trim())) {
            setAuthCodeState(true);
        }

        getAuthCode.setText(getString(R.string.o5));
        userLoginUtils.cancelCountDown();
    }

    /**
     * Joins the non-empty slots of codeArray in order. For boxes holding 1, 2, nothing, 4, 5 and 6
     * it returns 12456, five characters, which enableLoginBtn rejects.
     */
    private String getCode() {
        StringBuilder sbCode = new StringBuilder();
        for (String s : codeArray) {
            if (!TextUtils.isEmpty(s)) {
                sbCode.append(s);
            }
        }
        return sbCode.toString();
    }

    /**
     * 登录（验证码或密码）
     */
    private void sendLogin() {
        // Clears both error labels, then validates in order: agreement tick, phone for areaNo,
        // then either the password or the code with the invitation. The first failure shows its
        // message and returns.
        tv_error.setText("");
        tv_phone_input_error.setText("");

        //检验下协议勾选
        if (!rbRead.isChecked()) {
            // The checkbox itself is read and the result written into isChecked, so the later
            // isChecked checks in this method are true once this point is passed.
            ToastUtils.show(AppUtils.getString(R.string.ko4));
            isChecked = false;
            return;
        } else {
            isChecked = true;
        }

        phoneStr = cetInputPhone.getText().toString().replace(" ", "");

        if (!FormatUtil.isValidPhone(areaNo, phoneStr)) { // 手机号格式不合法提示
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.uc));
            return;
        }

        if (isLoginByPass) {
            // The password must be non-empty, at least 6 characters long and accepted by
            // FormatUtil.isValidPassword; a 5-character password fails on length alone.
            passStr = etPass.getText().toString();
            if (TextUtils.isEmpty(passStr)
                    || (passStr.length() < 6) || !FormatUtil.isValidPassword(passStr)) {
                tv_error.setText(getString(R.string.uj));
                return;
            }

            if (isChecked) {
                //判断网络是否可用
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.show(getString(R.string.kn));
                } else {
                    // With the Gee helper, the login waits for verification and is marked by
                    // isLoginByPassGee; without it, loginByPass runs at once.
                    if (geeUtils != null) {
                        geeUtils.verify();
                        isLoginByPassGee = true;
                    } else {
                        loginByPass();
                    }
                }
            }
        } else {
            // The joined code must be non-blank and pass FormatUtil.isValidAuthCode; an invalid
            // code also clears all six boxes.
            String authCode = getCode();
            if (TextUtils.isEmpty(authCode.trim())) {
                tv_error.setText(AppUtils.getString(R.string.ko2));
            } else if (!FormatUtil.isValidAuthCode(authCode)) {
                tv_error.setText(AppUtils.getString(R.string.r2));
                clearCodeEtViews();
            } else if (TextUtils.isEmpty(cetInvitation.getText()) || (cetInvitation.getText().length() >= 4 && cetInvitation.getText().length() <= 10)) {
                // Reached only when the invitation is empty or 4 to 10 characters long; 3 or 11
                // characters fall to the final else and show the invitation error.
                if (isChecked) {
                    if (!NetWorkUtils.isNetworkAvailable()) {
                        ToastUtils.show(getString(R.string.kn));
                    } else {
                        showDialogLoading(getString(R.string.uu));
                        // The invitation text is sent as typed, possibly empty, together with
                        // params, and no Gee step precedes this request.
                        mPresenter.sendLoginByAuthCode(phoneStr, authCode, areaNo, params, cetInvitation.getText().toString());
                    }
                }
            } else {
                tv_error.setText(AppUtils.getString(R.string.koy));
            }
        }
    }

    /**
     * 跳转到服务条款
     */
    private void jumpToTermsService() {
        // Opens the service terms page in WebActivity under its title string; jumpToTermsPrivate
        // does the same for the privacy policy.
        WebActivity.start(mContext, H5UrlConstant.getServiceTermsUrl(), AppUtils.getString(R.string.ko7), true, 0);
    }

    /**
     * 跳转到隐私政策
     */
    private void jumpToTermsPrivate() {
        WebActivity.start(mContext, H5UrlConstant.getPrivacyPolicyUrl(), AppUtils.getString(R.string.ko8), true, 0);
    }

    /**
     * 保存用户信息并处理登录后续流程
     */
    public void setUserInfo(UserInfo userInfo) {
        // The profile is saved first, so both branches below start with it stored.
        LoginManager.saveUserInfo(userInfo);
        //通知服务端 本地缓存的推荐人的code
        mPresenter.upAgentCode();
        // An isRes of "1" counts as a new registration: the register event is reported and the
        // code boxes are cleared. After one second the loading dialog is hidden if still showing
        // and RigActivity opens with the user and areaNo. Any other value, null included, loads
        // the full profile, whose result reaches loginSuccess.
        if (userInfo.getIsRes() != null && userInfo.getIsRes().equals("1")) {
            //跳转到rig界面

            ThirdDataReturnManager.onRegisterEvent(this, DomainCacheManager.getInstance().getDomain(), BaseHttpApi.getHeadMap(), BaseHttpApi.getAppChannelValue());
            clearCodeEtViews();
            //延迟1秒后跳转
            mHandler.postDelayed(() -> {
                // onDestroy removes this delayed task if the screen is destroyed first, and
                // RigActivity is then never opened.
                if (!this.isFinishing()) {
                    hideDialogLoading();
                }
                UmengUtil.reportRegister(mContext);
                UmengUtil.reportEvent(mContext, "AJ_register", AppUtils.getString(R.string.oz), AppUtils.getString(R.string.kob), 200);
                RigActivity.startActivity(this, userInfo, areaNo);
            }, 1000);

            //有渠道号则上报
            String channelNid = SpUtil.getString("SP_CHANNEL_NUM");
            // The stored channel number is posted with the new uid only on the registration path,
            // and only when it is non-empty.
            if (!TextUtils.isEmpty(channelNid)) {
                mPresenter.postChannelNum(channelNid, String.valueOf(userInfo.getUid()));
            }
        } else {
            UmengUtil.reportEvent(mContext, "AJ_login", AppUtils.getString(R.string.koi), AppUtils.getString(R.string.kop), 200);
            //获取用户信息再登陆
            showDialogLoading(AppUtils.getString(R.string.vp));
            mPresenter.loadingData();
        }
    }

    /**
     * 显示登录错误信息，错误码132007时以dialog形式提示
     * loginType：0 密码登录，1 验证码登录
     */
    protected void showLoginError(int loginType, final String phoneNum, final String authCode, final String areaNum, final LoginParams position, int errorCode, String msg) {

        // Falls back to a default text when msg is empty, and hides the loading dialog before
        // showing anything.
        String errorMsg = TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vr) : msg;

        hideDialogLoading();
        // Error 132007 shows a confirm dialog instead of an inline message. Confirming repeats the
        // same request with an extra true flag, chosen by loginType, 0 for password and 1 for
        // code; cancelling only dismisses. The code retry reads the invitation field again at that
        // moment.
        if (errorCode == 132007) {
            final CommonDialog commonDialog = new CommonDialog(LiveRManLiActivity.this, "", AppUtils.getString(R.string.kot));
            commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }

                }

                @Override
                public void sure() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }

                    if (loginType == 0) {
                        showDialogLoading(getString(R.string.uu));
                        mPresenter.sendLoginByPass(phoneNum, authCode, areaNum, true);
                    } else if (loginType == 1) {
                        showDialogLoading(getString(R.string.uu));
                        mPresenter.sendLoginByAuthCode(phoneNum, authCode, areaNum, position, true, cetInvitation.getText().toString());
                    }
                }

            });

            commonDialog.show();
            // Button texts are set after show on the same dialog instance.
            commonDialog.setSureText(AppUtils.getString(R.string.ko9));
            commonDialog.setCancelText(AppUtils.getString(R.string.kos));

        } else {
            // Any other error clears the code boxes and the password together, whichever mode
            // failed, and shows the message inline.
            clearCodeEtViews();
            etPass.setText("");
            tv_error.setText(errorMsg);
        }
    }

    /**
     * Enables or disables the code button and swaps its skin colour to match.
     */
    private void setAuthCodeState(boolean status) {
        if (status) {
            getAuthCode.setEnabled(true);
            getAuthCode.setTextColor(SkinCompatResources.getColor(LiveRManLiActivity.this, R.color.color_theme_color));
        } else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(SkinCompatResources.getColor(LiveRManLiActivity.this, R.color.skin_a8a6a3_66ffffff));
        }
    }

    /**
     * 设置验证码按钮是否可点击
     */
    private void setButtonEnabled() {
        // Acts only when a phone is typed and the code tab is active; on the password tab, or with
        // an empty phone, the button is left as is. A tag equal to "1" disables the code button,
        // and any other tag or no tag enables it.
        if (!StringUtils.isEmpty(cetInputPhone.getText().toString().trim())) {
            if (isLoginByPass) {
            } else {
                if (getAuthCode.getTag() != null) {
                    if (getAuthCode.getTag() == "1") {
                        setAuthCodeState(false);
                    } else {
                        setAuthCodeState(true);
                    }
                } else {

                    setAuthCodeState(true);
                }
            }
        }
    }

    /**
     * 密码登录
     */
    private void loginByPass() {
        // Uses the phoneStr and passStr saved by sendLogin, so it relies on that validation having
        // run first.
        showDialogLoading(getString(R.string.uu));
        mPresenter.sendLoginByPass(phoneStr, passStr, areaNo);

    }

    /**
     * Clears the errors, code boxes and password and unticks the agreement; the phone field itself
     * is cleared by the caller in the picker.
     */
    private void clearEditTextContent() {
        tv_error.setText("");
        tv_phone_input_error.setText("");

        clearCodeEtViews();
        etPass.setText("");

        rbRead.setChecked(false);
    }

    /**
     * Empty text in each box fires its watcher, which resets that codeArray slot and underline
     * without moving focus forward; focus then returns to the first box.
     */
    private void clearCodeEtViews() {
        etOne.setText("");
        etTwo.setText("");
        etThree.setText("");
        etFour.setText("");
        etFive.setText("");
        etSix.setText("");
        etOne.setFocusable(true);
        etOne.setFocusableInTouchMode(true);
        etOne.requestFocus();

    }

    /**
     * Removes pending delayed work so no hide, finish or RigActivity start runs after destruction,
     * and releases the Gee helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }

    /**
     * 输入验证码的控制
     */
    private void initAuthCode() {
        // Each watcher writes its box's text into its codeArray slot, shows the underline and
        // selected state when non-empty, and on input moves focus to the next box. Typing 5 in box
        // one sets slot 0 to "5" and focuses box two.
        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                codeArray[0] = string;
                etOne.setSelected(!TextUtils.isEmpty(s.toString()));
                lineOne.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(string)) {
                    etTwo.setFocusable(true);
                    etTwo.setFocusableInTouchMode(true);
                    etTwo.requestFocus();
                }
                setButtonEnabled();

                enableLoginBtn();
            }
        });
        // The focus listeners keep a box selected while it is focused or while it still holds a
        // character.
        etOne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etOne.setSelected(true);
                } else {
                    etOne.setSelected(!TextUtils.isEmpty(etOne.getText()));

                }
            }
        });
        etTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etTwo.setSelected(true);
                } else {
                    etTwo.setSelected(!TextUtils.isEmpty(etTwo.getText()));

                }
            }
        });
        etThree.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etThree.setSelected(true);
                } else {
                    etThree.setSelected(!TextUtils.isEmpty(etThree.getText()));

                }
            }
        });

        etFour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etFour.setSelected(true);
                } else {
                    etFour.setSelected(!TextUtils.isEmpty(etFour.getText()));

                }
            }
        });
        etFive.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etFive.setSelected(true);
                } else {
                    etFive.setSelected(!TextUtils.isEmpty(etFive.getText()));

                }
            }
        });
        etSix.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etSix.setSelected(true);
                } else {
                    etSix.setSelected(!TextUtils.isEmpty(etSix.getText()));
                }
            }
        });
        etTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                codeArray[1] = string;
                lineTwo.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);
                etTwo.setSelected(!TextUtils.isEmpty(s.toString()));
                if (!TextUtils.isEmpty(string)) {
                    etThree.setFocusable(true);
                    etThree.setFocusableInTouchMode(true);
                    etThree.requestFocus();
                }
                setButtonEnabled();

                enableLoginBtn();
            }
        });
        // Delete on an empty box moves back: with box one filled and focus on empty box two,
        // delete clears box one and focuses it. Returning true consumes the key. Box one has no
        // such listener, since no box precedes it.
        etTwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否删除键
                    if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(etTwo.getText())) {
                        //监听到删除按钮后的操作
                        etOne.setFocusable(true);
                        etOne.setFocusableInTouchMode(true);
                        etOne.requestFocus();
                        // Clearing the previous box fires its watcher, which empties its slot and
                        // disables login through enableLoginBtn.
                        etOne.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
        etThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                codeArray[2] = string;
                etThree.setSelected(!TextUtils.isEmpty(s.toString()));
                lineThree.setVisibility(!TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);

                if (!TextUtils.isEmpty(string)) {
                    etFour.setFocusable(true);
                    etFour.setFocusableInTouchMode(true);
                    etFour.requestFocus();
                }

                setButtonEnabled();
                enableLoginBtn();
            }
        });
        // Same delete-back rule, from an empty box three to box two.
        etThree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否删除键
                    if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(etThree.getText())) {
                        //监听到删除按钮后的操作
                        etTwo.setFocusable(true);
                        etTwo.setFocusableInTouchMode(true);
                        etTwo.requestFocus();
                        etTwo.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
        etFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                codeArray[3] = string;
                etFour.setSelected(!TextUtils.isEmpty(s.toString()));
                lineFour.setVisibility(!TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);

                if (!TextUtils.isEmpty(string)) {
                    etFive.setFocusable(true);
                    etFive.setFocusableInTouchMode(true);
                    etFive.requestFocus();
                }
                setButtonEnabled();
                enableLoginBtn();
            }
        });
        // Same delete-back rule, from an empty box four to box three.
        etFour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否删除键
                    if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(etFour.getText())) {
                        //监听到删除按钮后的操作
                        etThree.setFocusable(true);
                        etThree.setFocusableInTouchMode(true);
                        etThree.requestFocus();
                        etThree.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
        etFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                codeArray[4] = string;
                etFive.setSelected(!TextUtils.isEmpty(s.toString()));
                lineFive.setVisibility(!TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);

                if (!TextUtils.isEmpty(string)) {
                    etSix.setFocusable(true);
                    etSix.setFocusableInTouchMode(true);
                    etSix.requestFocus();
                }
                setButtonEnabled();
                enableLoginBtn();
            }
        });
        // Same delete-back rule, from an empty box five to box four.
        etFive.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否删除键
                    if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(etFive.getText())) {
                        //监听到删除按钮后的操作
                        etFour.setFocusable(true);
                        etFour.setFocusableInTouchMode(true);
                        etFour.requestFocus();
                        etFour.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
        etSix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Last box: there is no next box to focus, and filling it usually completes the
                // six characters that enable login.
                codeArray[5] = string;
                etSix.setSelected(!TextUtils.isEmpty(s.toString()));
                lineSix.setVisibility(!TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);

                setButtonEnabled();
                enableLoginBtn();
            }
        });
        // Same delete-back rule, from an empty box six to box five.
        etSix.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否删除键
                    if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(etSix.getText())) {
                        //监听到删除按钮后的操作
                        etFive.setFocusable(true);
                        etFive.setFocusableInTouchMode(true);
                        etFive.requestFocus();
                        etFive.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Password mode needs a non-blank phone and password; code mode needs a non-blank phone and
     * getCode exactly six characters long. Phone validity is not checked here; sendLogin does
     * that.
     */
    private void enableLoginBtn() {
        if (isLoginByPass) {
            if (TextUtils.isEmpty(cetInputPhone.getText().toString().trim()) || TextUtils.isEmpty(etPass.getText().toString().trim())) {
                btLogin.setEnabled(false);
            } else {
                btLogin.setEnabled(true);
            }
        } else {
            boolean b = getCode().length() == codeArray.length ? true : false;
            if (TextUtils.isEmpty(cetInputPhone.getText().toString().trim()) || !b) {
                btLogin.setEnabled(false);
            } else {
                btLogin.setEnabled(true);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing is true only while the screen is closing, so the finish event is posted on
        // exit and not on ordinary pauses.
        if (isFinishing()) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Passes configuration changes on to the Gee helper when it exists.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

}
