/*
 * Handles setting or changing the user's password, depending on whether the server reports that
 * one already exists. initData asks the view model for that state, and the hasPassword observer
 * sets showType, which showPageView turns into hints, a title and the visibility of the support
 * link. A verification code is requested through the Gee4Utils check, then sendAuthCode. A
 * successful send starts the countdown on the code label. Submit is enabled by amendIsOk on each
 * edit, validated by setPassword(), and sent hashed. The result shows a toast and closes the
 * screen on success. bindEvent uses mPresenter and the views, so initVM and initView must already
 * have set them.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.baselib.widget.AnimationEditText;
import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.gee.Gee4Utils;
import cn.dalrelia.com.mission.LineServiceData;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.activity.vm.SendPwVM;
import cn.dalrelia.com.user.utils.UserLoginUtils;

import com.bfw.util.ToastUtils;

/**
 * 输入密码页
 * 设置密码
 * 修改密码
 */
public class VerifyCodeActivity extends SystemBarActivity {
    /**
     * Mode constants. showType stays TYPE_SETTING until a hasPassword result reports that a
     * password exists.
     */
    public static final int TYPE_SETTING = 0x001;   //没有密码 设置密码
    public static final int TYPE_ALTER = 0x002; //有密码 修改密码
    private SendPwVM mPresenter;
    private UserLoginUtils userLoginUtils;
    private CommonEditText          editCode;
    private TextView                tvCode,tvCenter ,tvPhone;
    private AnimationEditText      editPassword,editRePassword;
    private PlaceholderView placeholder;
    private Gee4Utils geeUtils;
    private CommonTitleBar commonTitleBar;
    private int showType=TYPE_SETTING;
    @Override
    protected void initView() {
        if (geeUtils == null) {
            // Created at most once. Only a passed check sends the code. onFailed is empty, so a
            // failed check shows nothing and sends nothing.
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    showDialogLoading(AppUtils.getString(R.string.va));
                    mPresenter.sendAuthCode(LoginManager.getPhone(), LoginManager.getAreaNo());
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
        placeholder = (PlaceholderView) findViewById(R.id.l4);
        commonTitleBar = (CommonTitleBar) findViewById(R.id.l5);
        editPassword=findView(R.id.yzg);
        editRePassword=findView(R.id.yzf);
        editCode=findView(R.id.yzv);
        tvCode=findView(R.id.ymz);
        tvCenter=findView(R.id.ymd);
        tvPhone=findViewById(R.id.ymo);



    }


    @Override
    protected void bindEvent() {
        userLoginUtils = UserLoginUtils.Companion.getInstance();

        // The support link, visible only in TYPE_ALTER mode. The URL arrives through the
        // serviceBean observer.
        findViewById(R.id.ymm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getEchatUrl();
            }
        });

        // The same view as tvCenter, whose enabled state amendIsOk controls.
        findView(R.id.ymd).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(setPassword()){
                    showDialogLoading();
                    // Only the hashed form of the password is passed to the view model, with the
                    // code text unchanged.
                    String password= StringParser.hashPassword(editPassword.getText());
                    mPresenter.setPassword(password ,editCode.getText().toString());
                }
            }
        });
        // Retry repeats the initial password-state request.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                mPresenter.getConsumerPurseData();
            }
        });

        mPresenter.hasPassword.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
                hidePageLoading();
                if(booleanLiveDataResult.isSuccess()){
                    showType=booleanLiveDataResult.getData()?TYPE_ALTER:TYPE_SETTING;
                }else{
                    // Even on failure showPageView still runs, using the existing showType, which
                    // is TYPE_SETTING on first load.
                    showPageError(booleanLiveDataResult.getErrorMsg());
                }
                showPageView();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAuthCode();
            }
        });
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });


        mPresenter.setPassword.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
                hideDialogLoading();
                // The success toast depends on the mode. Success closes the screen, and failure
                // leaves the inputs as they are for another attempt.
                if(booleanLiveDataResult.isSuccess()){
                    if(showType==TYPE_SETTING){
                        showToastMsgShort(AppUtils.getString(R.string.r5));
                    }else{
                        showToastMsgShort(AppUtils.getString(R.string.r6));
                    }
                    finish();
                }else{
                    showToastMsgShort(booleanLiveDataResult.getErrorMsg());
                }
            }
        });

        // All three field watchers call amendIsOk, so the button state is recomputed after every
        // change to any field.
        editRePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               amendIsOk();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                amendIsOk();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                amendIsOk();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        mPresenter.serviceBean.observe(this, new Observer<LiveDataResult<LineServiceData>>() {
            @Override
            public void onChanged(LiveDataResult<LineServiceData> lineServiceDataLiveDataResult) {
               if(lineServiceDataLiveDataResult.isSuccess()){
                   LineServiceData data=lineServiceDataLiveDataResult.getData();
                   // Type "1" opens the URL outside the app through AppUtils.openUrl. Any other
                   // type opens it in WebActivity with the r7 string as its title.
                   if(data.getType().equals("1")){
                       AppUtils.openUrl(data.getUrl());
                   }else{
                       WebActivity.start(getContext(),data.getUrl(), AppUtils.getString(R.string.r7),true,false,1);
                   }
               }else{
                   ToastUtils.show(lineServiceDataLiveDataResult.getErrorMsg());
               }
            }
        });

        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // Falls back to a fixed message when the server message is empty.
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
            }

            @Override
            public void onSuccess(String dataResult) {
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString(R.string.vx));
                // The countdown starts only after the server confirms the send.
                authCodeTime();
            }
        });
    }

    @Override
    protected void initData() {
        // The page loader stays until the hasPassword observer hides it.
        showPageLoading();
        mPresenter.getConsumerPurseData();
        // The label is prefixed to LoginManager.getPhone() after StringUtils.maskPhone.
        String text=AppUtils.getString(R.string.ro)+ StringUtils.maskPhone(LoginManager.getPhone());
        tvPhone.setText(text);
    }
    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.k1q;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(SendPwVM.class);
    }


    /**
     * Reports only the first failing rule: first a code shorter than 6, then a password mismatch,
     * then an empty password. For example, code "12345" fails at the first rule. With a valid code
     * and both password fields empty, the second rule passes because the fields are equal, and the
     * third rule catches it.
     */
    private  boolean setPassword() {
        if(TextUtils.isEmpty( editCode.getText())||editCode.getText().length()<6){
            showToastMsgShort(AppUtils.getString(R.string.r2));
            return false;
        }
        if(!TextUtils.equals(editPassword.getText().toString(), editRePassword.getText().toString())){
            showToastMsgShort(AppUtils.getString(R.string.rs));
            return false;
        }
        if(TextUtils.isEmpty(editPassword.getText())){
            showToastMsgShort(AppUtils.getString(R.string.ra));
            return false;
        }
        return true;
    }
    /**
     * Takes no extras, because the mode comes from the server response and not from the caller.
     */
    public static void goActivity(Activity activity){
        Intent intent=new Intent(activity, VerifyCodeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 发送验证码
     */
    private void sendAuthCode() {
        // Checks run in this order: network, then LoginManager.getPhone(), then LoginManager.getAreaNo(). Only
        // the first failure is reported.
        if (!NetWorkUtils.isNetworkAvailable()) {
            showToastMsgShort(AppUtils.getString(R.string.rm));
            return;
        }

        if (TextUtils.isEmpty(LoginManager.getPhone())) {
            showToastMsgShort(AppUtils.getString(R.string.rd));
            return;
        }


        if (TextUtils.isEmpty(LoginManager.getAreaNo())) {
            showToastMsgShort(AppUtils.getString(R.string.rl));
            return;
        }

        // If the captcha helper exists, sending waits for its onSuccess callback. Otherwise the
        // code is requested at once.
        if (geeUtils != null) {
            geeUtils.verify();

        } else {
            showDialogLoading(AppUtils.getString(R.string.va));
            mPresenter.sendAuthCode(LoginManager.getPhone(), LoginManager.getAreaNo());
        }
    }



    private void  showPageView(){
        String password=AppUtils.getString(showType==TYPE_ALTER?R.string.r8:R.string.r4);
        String rePassword=AppUtils.getString(showType==TYPE_ALTER?R.string.ry:R.string.rb);
        // getDimension returns pixels, and the int cast drops the fraction.
        int dimen=(int)mContext.getResources().getDimension(R.dimen.sp_12);
        SpannableString spannableString = new SpannableString(password);
        // Text from index 6 (change mode) or 5 (set mode) to the end is drawn at the 12sp size.
        // The hint string must be at least that long, or setSpan throws.
        spannableString.setSpan(new AbsoluteSizeSpan(dimen),
                showType==TYPE_ALTER?6:5, password.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editPassword.setHint(spannableString);
        editRePassword.setHint(rePassword);
        commonTitleBar.setCenterTitle(AppUtils.getString(showType==TYPE_ALTER?R.string.rt:R.string.r9));
        findViewById(R.id.ymm).setVisibility(showType==TYPE_ALTER?View.VISIBLE:View.GONE);
    }


    /**
     * Uses userLoginUtils, which bindEvent assigns, so this must not run before bindEvent.
     */
    public void authCodeTime() {
        userLoginUtils.startCountDown(tvCode, null, getResources());
    }

    private  void amendIsOk() {
        // Both passwords must be at least 6 characters and the code exactly 6. For example, 6/6/6
        // enables the button, and a 7-character code disables it.
        boolean isOk = editPassword.getText().length() >= 6
                && editRePassword.getText().length() >= 6
                && editCode.getText().length()==6;
        tvCenter.setEnabled(isOk);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the change so the verification view can adjust to it.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verification helper along with the activity.
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }

}
