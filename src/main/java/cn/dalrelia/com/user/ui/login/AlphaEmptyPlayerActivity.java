/*
 * Runs a two-stage password recovery screen. In the first stage the user picks an area code,
 * enters a phone number and types a six-digit code spread over six single-character fields, each
 * mirrored into codeArray; the code is requested after a Gee4Utils verify and then checked through
 * the presenter. A successful check saves the token and phone, sets isReset and switches the
 * layout to the second stage, where a new password is sent with resetFindNewPass. The presenter
 * reports back through three LiveData observers registered in bindEvent. Every failure goes
 * through onFailed, and a successful reset saves the user and finishes the activity.
 */
package cn.dalrelia.com.user.ui.login;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dalrelia.com.base.utils.ProhibitSpecialCharFilter;
import cn.dalrelia.com.baselib.data.UserAreaNo;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.SimpleTextWatcher;
import cn.dalrelia.com.baselib.utils.ViewUtils;
import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.baselib.widget.countryCodePicker.CountryCodePickerPopWin;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.FormatUtil;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.gee.Gee4Utils;
import cn.dalrelia.com.lqd2.util.ButtonUtils;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.utils.UserLoginUtils;

import com.bfw.util.ToastUtils;
import com.github.skin.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the stage flag, the selected area code, the typed code digits and the phone captured for
 * the verify callback; all of these live only as long as the activity.
 */
public class AlphaEmptyPlayerActivity extends SystemBarActivity {
    private LayoutInflater inflater;
    private LinearLayout lySubmit;
    private LinearLayout lyReset;
    private TextView tv_error;
    private TextView tv_error2;
    private TextView tvTitle;
    private UserFindPassPresenter mPresenter;
    private UserLoginUtils userLoginUtils;
    /**
     * Area-code strings matched by the switch in constraintPhoneLength; areaNo is compared against
     * them by value.
     */
    private final String CODE_DEFAULT = "86";
    private final String CODE_PH = "63";
    private final String CODE_Cam = "855";
    private final String CODE_MALA = "60";
    private final String CODE_HK = "852";

    @Override
    public int getLayoutId() {
        return R.layout.kn3;
    }

    @Override
    protected void initImmersionBar() {
        // Night mode uses light status-bar icons and a fixed dark navigation colour; day mode uses
        // dark icons and the base class's navigation colour.
        if (SkinUpdateManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .navigationBarColor(cn.dalrelia.com.baselib.R.color.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarColor(getNavigationBarColor())
                    .init();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * false means the code-entry stage and true the new-password stage; checkCodeOnSuccess sets it
     * and the back icon clears it, each followed by setViewState.
     */
    private boolean isReset = false;

    @Override
    public void initVM() {
        // The presenter is used by the verify callback and by every observer in bindEvent, so it
        // must exist before either of them runs.
        mPresenter = getViewModel(UserFindPassPresenter.class);
    }

    /**
     * Each field holds one character of the code; its watcher copies the text into the matching
     * codeArray slot and shows the matching line view when the field is filled.
     */
    EditText etOne, etTwo, etThree, etFour, etFive, etSix;
    View lineOne, lineTwo, lineThree, lineFour, lineFive, lineSix;
    private ImageView ivPassBack;
    private TextView tvLoginPhone;
    private TextView tvAreaCode;
    private TextView tvCountry;
    private CommonEditText etPass;
    private TextView getAuthCode;
    private TextView tv_phone_input_error;


    /**
     * phoneStr is written by sendAuthCode just before verify() and read in the verify success
     * callback, so the code is sent to the number that was validated.
     */
    private Gee4Utils geeUtils;
    private String phoneStr;

    @Override
    protected void initView() {
        // A successful verify sends the code and starts the countdown on the send button. A failed
        // verify does nothing, so the button and the error text stay as they were.
        geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
            @Override
            public void onSuccess() {
                mPresenter.sendAuthCode(phoneStr, areaNo);
                userLoginUtils.startCountDown(getAuthCode, cetInputPhone, getResources());
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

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
        // initAuthCode registers listeners on the six fields and line views, so it has to run
        // after they are assigned above.
        initAuthCode();

        ivPassBack = findViewById(R.id.wsn);
        lySubmit = findViewById(R.id.wgt);
        lyReset = findViewById(R.id.ws1);
        tvTitle = findViewById(R.id.dw);

        tvAreaCode = findViewById(R.id.llb);
        tvCountry = findViewById(R.id.k1c);
        tvLoginPhone = findViewById(R.id.wgy);
        cetInputPhone = findViewById(R.id.llt);
        etPass = findViewById(R.id.wfj);
        getAuthCode = findViewById(R.id.w9v);
        tvForgetPassword = findViewById(R.id.wf1);
        btSubmitForget = findViewById(R.id.wfc);
        btSubmitReset = findViewById(R.id.wfr);
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        tv_error = findViewById(R.id.wkn);
        tv_error2 = findViewById(R.id.ws5);
        tv_phone_input_error = findViewById(R.id.wg9);
        // The picker callback writes to tvCountry, tvAreaCode, cetInputPhone and tv_error, all of
        // which are found above.
        initPopWindow();
        cetInputPhone.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_new_text_2c2a29_e6ffffff));
        etPass.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_new_text_2c2a29_e6ffffff));
    }

    @Override
    protected void bindEvent() {
        // Registers listeners on views found in initView, so initView must have run first.
        ViewUtils.INSTANCE.adaptBackIcon(ivPassBack);
        ivPassBack.setOnClickListener(this);
        tvLoginPhone.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        btSubmitForget.setOnClickListener(this);
        btSubmitReset.setOnClickListener(this);

        inflater = getLayouInflater();
        cetInputPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Formats the number as it is typed. Every later read of the number strips spaces
                // with replace before validating it.
                FormatUtil.formatPhoneText(cetInputPhone, s, start, before);
                cetInputPhone.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_2c2a29_e6ffffff));
            }
        });

        // The send-code button starts enabled even while the phone field is empty.
        setAuthCodeState(true);

        etPass.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                checkState();
                etPass.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_2c2a29_e6ffffff));
            }
        });
        // setFilters replaces the whole filter array, so this character filter is the only one on
        // the password field.
        etPass.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(32)});

        // On failure an empty server message falls back to a fixed string. The message is shown as
        // a toast and then passed to onFailed, which also writes it to tv_error.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(AppUtils.getString(R.string.vx));
            }

            @Override
            public void onFailed(int code, String message) {
                if (TextUtils.isEmpty(message)) {
                    message = AppUtils.getString(R.string.vc);
                }
                ToastUtils.show(message);
                AlphaEmptyPlayerActivity.this.onFailed(message);
            }
        });

        // A correct code moves the screen to the new-password stage.
        mPresenter.checkCodeResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                checkCodeOnSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                AlphaEmptyPlayerActivity.this.onFailed(message);
            }
        });

        // A successful reset returns user info, which is saved before the activity closes.
        mPresenter.resetFindNewPassResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                AlphaEmptyPlayerActivity.this.onResetSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                AlphaEmptyPlayerActivity.this.onFailed(message);
            }
        });
    }

    /**
     * Runs after every change to a code field. An empty phone disables the send button. Otherwise
     * the button's tag decides: the "1" tag disables it, and any other tag or no tag enables it.
     */
    private void setRegButtonEnabled() {
        String mobile = cetInputPhone.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            setAuthCodeState(false);
        } else {
            if (getAuthCode.getTag() == null) {
                setAuthCodeState(true);
            } else if (getAuthCode.getTag() == "1") {
                setAuthCodeState(false);
            } else {
                setAuthCodeState(true);
            }
        }
    }

    public void onResetSuccess(UserInfo userInfo) {
        onLoadUserInfoSuccess(userInfo);
    }

    /**
     * When userInfo is null nothing is saved or posted, but the loading dialog is still hidden and
     * the activity still finishes.
     */
    public void onLoadUserInfoSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            LoginManager.saveUserInfo(userInfo);
            LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
        }
        hideDialogLoading();
        finish();
    }

    /**
     * Enabled and disabled states differ only in the enabled flag and the skin text colour.
     */
    private void setAuthCodeState(boolean enable) {
        if (enable) {
            getAuthCode.setEnabled(true);
            getAuthCode.setTextColor(SkinCompatResources.getColor(this, R.color.color_theme_color));
        } else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(SkinCompatResources.getColor(this, R.color.skin_8D8D8D_99FFFFFF));
        }

    }

    private TextView tvForgetPassword;
    private CountryCodePickerPopWin codePopupWindow = null;
    private Button btSubmitForget;
    private Button btSubmitReset;
    private CommonEditText cetInputPhone;

    /**
     * Switches the back icon, the visible panel and the title between the two stages. It always
     * re-enables the send button, cancels any running countdown and restores the button label, so
     * a countdown from one stage never carries into the other.
     */
    private void setViewState() {

        if (isReset) {
            ivPassBack.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.km));
        } else {
            ivPassBack.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.kz));
        }

        lySubmit.setVisibility(isReset ? View.GONE : View.VISIBLE);
        lyReset.setVisibility(isReset ? View.VISIBLE : View.GONE);
        tvTitle.setText(isReset ? "设置登录密码" : "忘记密码");
        setAuthCodeState(true);
        userLoginUtils.cancelCountDown();
        getAuthCode.setText(R.string.o6);
    }

    /**
     * Starts as "86", equal to CODE_DEFAULT, and changes only when a code is picked. It is passed
     * to phone validation, sendAuthCode, checkCode and resetFindNewPass.
     */
    String areaNo = "86";

    /**
     * The picker is built once and is not cancelable. Picking a code clears the phone field and
     * the error text, because the old number may not fit the new code's format.
     */
    private void initPopWindow() {
        codePopupWindow = new CountryCodePickerPopWin.Builder(this, new CountryCodePickerPopWin.OnCodePickedListener() {
            @Override
            public void onCodePicked(UserAreaNo item) {
                // Concatenating with "" turns the state code into the string form that the switch
                // in constraintPhoneLength compares.
                areaNo = item.getStateCode() + "";
                tvCountry.setText(item.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetInputPhone.setText("");
                tv_error.setText("");
                // The length filter is applied only here, when a code is picked.
                constraintPhoneLength(areaNo, cetInputPhone);
            }
        })
                .cancelTextColor(ContextCompat.getColor(this, R.color.grey_99))
                .confirmTextColor(ContextCompat.getColor(this,R.color.color_theme_color))
                .cancelText(getString(R.string.lo))
                .confirmText(getString(R.string.kv))
                .cancelable(false)
                .build();

        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on to the verifier so its UI can adjust.
        if (geeUtils != null) geeUtils.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verifier together with the activity.
        if (geeUtils != null) geeUtils.destroy();
    }


    @Override
    protected void processClick(View v) {
        // A fast second click on the same view id is ignored, so a double tap cannot send two
        // requests.
        if (ButtonUtils.isFastDoubleClick(v.getId())) return;
        // In the reset stage the back icon returns to the code stage and clears the code and
        // password. Otherwise it posts LOGIN_FINISH with true and leaves the screen.
        if (v.getId() == R.id.wsn) {
            if (isReset) {
                isReset = false;
                setViewState();
                clearEditTextContent();
            } else {
                LiveEventBus.get("LOGIN_FINISH").post(true);
                onBackPressed();
            }
        } else if (v.getId() == R.id.wgy) {
            finish();
        } else if (v.getId() == R.id.llb || v.getId() == R.id.k1c) {
            codePopupWindow.showPopWin(this);
        } else if (v.getId() == R.id.w9v) {
            sendAuthCode();
        } else if (v.getId() == R.id.wfc) {
            VibratorManager.INSTANCE.vibrate();
            tv_error.setText("");
            // Spaces added by formatPhoneText are removed before the number is validated or sent.
            String mobile = cetInputPhone.getText().toString().replace(" ", "");
            String code = getCode();
            if (FormatUtil.isValidPhone(areaNo, mobile)) {
                if (TextUtils.isEmpty(code.trim())) {
                    tv_error.setText(AppUtils.getString(R.string.ko2));
                    return;
                }

                // getCode skips empty slots. With fields 1,2,(empty),4,5,6 it returns "12456",
                // which is five characters long, so this error is shown and all six fields are
                // cleared.
                if (code.length() < 6 || !FormatUtil.isNumeric(code)) {
                    tv_error.setText(AppUtils.getString(R.string.o7));
                    clearCodeEtViews();
                    return;
                }
            } else {
                tv_error.setText(getString(R.string.uc));
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable()) {
                ToastUtils.show(getString(R.string.kn));
                return;
            }
            showDialogLoading(getString(R.string.og));
            mPresenter.checkCode(mobile, code, areaNo);

        } else if (v.getId() == R.id.wfr) {  //重置密码
            // Vibrates, then validates and submits the new password.
            VibratorManager.INSTANCE.vibrate();
            resetNewPass();
        }
    }

    private void checkState() {
        String passWord = etPass.getText().toString();
    }

    /**
     * Used when going back from the reset stage, so neither the old code nor the new password
     * stays in its field.
     */
    private void clearEditTextContent() {
        clearCodeEtViews();
        etPass.setText("");
    }

    /**
     * An empty password shows one error. A password shorter than six characters or rejected by
     * isValidPassword shows another. Only the password and areaNo are passed; the token and phone
     * saved in checkCodeOnSuccess are not passed here.
     */
    private void resetNewPass() {
        String pass = etPass.getText().toString();
        tv_error2.setText("");
        if (TextUtils.isEmpty(pass)) {
            tv_error2.setText(AppUtils.getString(R.string.koe));
            return;
        } else if (pass.length() < 6 || !FormatUtil.isValidPassword(pass)) {

            tv_error2.setText(getString(R.string.uj));
            return;
        }

        showDialogLoading(getString(R.string.og));
        mPresenter.resetFindNewPass(pass, areaNo);
    }

    /**
     * Shared failure handler for all three presenter results. It clears the code fields, hides the
     * loading dialog, re-enables the send button when a phone number is present, shows the message
     * if there is one, and restores the button label with the countdown cancelled.
     */
    public void onFailed(String msg) {
        clearCodeEtViews();
        hideDialogLoading();
        String cetMobile = cetInputPhone.getText().toString().trim();
        if (!StringUtils.isEmpty(cetMobile)) {
            setAuthCodeState(true);
        }

        if (!StringUtils.isEmpty(msg)) {
            tv_error.setText(msg);
            if (msg.contains(AppUtils.getString(R.string.r2))) {
                clearCodeEtViews();
            }
        }

        getAuthCode.setText(getString(R.string.o5));
        userLoginUtils.cancelCountDown();
    }

    /**
     * userInfo must be non-null, because getTk is called on it directly. The token and the
     * space-stripped phone are saved before the stage switches to password entry.
     */
    public void checkCodeOnSuccess(UserInfo userInfo) {
        LoginManager.saveToken(userInfo.getTk());
        LoginManager.savePhone(cetInputPhone.getText().toString().replace(" ", ""));
        isReset = true;
        hideDialogLoading();
        setViewState();

    }


    /**
     * Joins the six slots in order and skips null or empty entries, so untouched slots (still
     * null) and cleared slots ("") both add nothing.
     */
    private String getCode() {
        StringBuilder builder = new StringBuilder();
        for (String strCode : codeArray) {
            if (!TextUtils.isEmpty(strCode)) {
                builder.append(strCode);
            }
        }
        return builder.toString();
    }

    /**
     * Same phone and network checks as the submit path. phoneStr is stored before verify so the
     * success callback sends the code to this number.
     */
    private void sendAuthCode() {
        VibratorManager.INSTANCE.vibrate();
        tv_error.setText("");
        phoneStr = cetInputPhone.getText().toString().replace(" ", "");

        if (FormatUtil.isValidPhone(areaNo, phoneStr)) {

        } else {
            tv_error.setText(this.getString(R.string.uc));
            return;
        }

        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.show(this.getString(R.string.kn));
            return;
        }

        // Without a verifier the code is sent and the countdown started right away.
        if (geeUtils != null) {
            geeUtils.verify();
        } else {
            mPresenter.sendAuthCode(phoneStr, areaNo);
            userLoginUtils.startCountDown(getAuthCode, cetInputPhone, this.getResources());
        }
    }


    /**
     * Slot i mirrors field i+1. Entries start as null and become "" once a field is cleared.
     */
    String[] codeArray = new String[6];

    /**
     * Each watcher stores its text, marks the field selected and shows its line when the field is
     * non-empty, and moves focus to the next field. The sixth field has no next field. Fields two
     * to six also listen for the delete key.
     */
    private void initAuthCode() {
        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                codeArray[0] = str;
                etOne.setSelected(!TextUtils.isEmpty(str));
                lineOne.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
                // Focus moves forward only when text was entered. Clearing a field never moves
                // focus.
                if (!TextUtils.isEmpty(str)) {
                    etTwo.setFocusable(true);
                    etTwo.setFocusableInTouchMode(true);
                    etTwo.requestFocus();
                }

                // The send button's state is checked again after each digit changes.
                setRegButtonEnabled();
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
                String str = s.toString();
                codeArray[1] = str;
                lineTwo.setVisibility(!TextUtils.isEmpty(str) ? View.VISIBLE : View.GONE);
                etTwo.setSelected(!TextUtils.isEmpty(str));
                if (!TextUtils.isEmpty(str)) {
                    etThree.setFocusable(true);
                    etThree.setFocusableInTouchMode(true);
                    etThree.requestFocus();
                }
                setRegButtonEnabled();
            }
        });

        // Delete on an empty second field moves focus back to the first field and clears it.
        // Returning true consumes the key. For example, with fields 1,2 filled and field 3 empty,
        // delete in field 3 focuses field 2 and clears it, and field 2's watcher then stores ""
        // without moving focus forward.
        etTwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (TextUtils.isEmpty(etTwo.getText())) {
                            etOne.setFocusable(true);
                            etOne.setFocusableInTouchMode(true);
                            etOne.requestFocus();
                            etOne.setText("");
                            return true;
                        }
                    }
                }

                // Delete on a non-empty field, and every other key, falls through to normal
                // editing.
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
                String str = s.toString();
                codeArray[2] = str;
                etThree.setSelected(!TextUtils.isEmpty(str));
                lineThree.setVisibility(!TextUtils.isEmpty(str) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(str)) {
                    etFour.setFocusable(true);
                    etFour.setFocusableInTouchMode(true);
                    etFour.requestFocus();
                }
                setRegButtonEnabled();

            }
        });
        // Same back-step rule as the second field: an empty third field hands focus to the second
        // field and clears it.
        etThree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (TextUtils.isEmpty(etThree.getText())) {
                            etTwo.setFocusable(true);
                            etTwo.setFocusableInTouchMode(true);
                            etTwo.requestFocus();
                            etTwo.setText("");
                            return true;
                        }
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
                String str = s.toString();
                codeArray[3] = str;
                etFour.setSelected(!TextUtils.isEmpty(str));
                lineFour.setVisibility(!TextUtils.isEmpty(str) ? View.VISIBLE : View.GONE);

                if (!TextUtils.isEmpty(str)) {
                    etFive.setFocusable(true);
                    etFive.setFocusableInTouchMode(true);
                    etFive.requestFocus();
                }
                setRegButtonEnabled();
            }
        });
        // An empty fourth field steps back to the third field and clears it.
        etFour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (TextUtils.isEmpty(etFour.getText())) {
                            etThree.setFocusable(true);
                            etThree.setFocusableInTouchMode(true);
                            etThree.requestFocus();
                            etThree.setText("");
                            return true;
                        }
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
                String str = s.toString();
                codeArray[4] = str;
                etFive.setSelected(!TextUtils.isEmpty(str));
                lineFive.setVisibility(!TextUtils.isEmpty(str) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(str)) {
                    etSix.setFocusable(true);
                    etSix.setFocusableInTouchMode(true);
                    etSix.requestFocus();
                }

                setRegButtonEnabled();

            }
        });
        // An empty fifth field steps back to the fourth field and clears it.
        etFive.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (TextUtils.isEmpty(etFive.getText())) {
                            etFour.setFocusable(true);
                            etFour.setFocusableInTouchMode(true);
                            etFour.requestFocus();
                            etFour.setText("");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // The last field stores its digit but moves focus nowhere.
        etSix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                codeArray[5] = str;
                etSix.setSelected(!TextUtils.isEmpty(str));
                lineSix.setVisibility(!TextUtils.isEmpty(str) ? View.VISIBLE : View.GONE);

                setRegButtonEnabled();

            }
        });
        // An empty sixth field steps back to the fifth field and clears it.
        etSix.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (TextUtils.isEmpty(etSix.getText())) {
                            etFive.setFocusable(true);
                            etFive.setFocusableInTouchMode(true);
                            etFive.requestFocus();
                            etFive.setText("");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Each setText("") fires that field's watcher, which writes "" into codeArray and rechecks the
     * send button. None of them moves focus forward because the text is empty, so focus ends on
     * the first field.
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
     * Picks the maximum phone length from the area code; setFilters replaces any earlier length
     * filter. For example, "852" matches CODE_HK and gives 10, "60" gives 12, "86" or "63" give
     * 13, and any other code gives 22.
     */
    private void constraintPhoneLength(String code, EditText editText) {
        switch (code) {
            case CODE_DEFAULT:
            case CODE_PH:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case CODE_MALA:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case CODE_Cam:
            case CODE_HK:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            default:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }
}
