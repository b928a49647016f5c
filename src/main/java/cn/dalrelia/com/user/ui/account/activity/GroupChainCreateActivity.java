/*
 * Lets a user set a new account password after confirming an SMS code sent to the phone number
 * passed in the launching intent. Tapping the code button first runs Gee4Utils verification when
 * it exists, and its success sends the code. A successful send starts the resend countdown and
 * then requests a ticket, which is stored in strTicker. Text watchers on both inputs enable submit
 * only while modifyPassoword(false) passes. Submitting sends phone, password, ticket and code to
 * setPassword, and the screen posts an UpdateUserInfo event on "KEY_UpdateUserInfo" whatever the
 * outcome.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.gee.Gee4Utils;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UpdateUserInfo;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.utils.UserLoginUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Fields are filled by initView and initData and later read by the click handlers and the network
 * callbacks.
 */
public class GroupChainCreateActivity extends SystemBarActivity {


    private CommonTitleBar commonTitleBar;//导航栏

    private UserInfo userInfo;
    private String modifyPwd;
    private TextView getAuthCode;
    private CommonEditText edtNewPassword, cetAuthCode;
    private TextView tvSendCodeAlertPw;
    private UserLoginUtils userLoginUtils = new UserLoginUtils();
    private UserHttpApi mUserHttpApi = new UserHttpApi();
    /**
     * Mobile number used both to send the code and to set the password. It stays empty when the
     * "info" extra is not a UserInfo, and then sendAuthCode stops with a toast.
     */
    private String phoneNum = "";
    /**
     * Ticket from requestToken, passed to setPassword. It stays empty until checkAuthCode
     * succeeds.
     */
    private String strTicker = "";
    private Button btSend;
    private Gee4Utils geeUtils;
    private String model;
    private String encryPhone;

    /**
     * Area code sent with the code request. It defaults to "86" and is replaced by the UserInfo's
     * value when one is passed in.
     */
    private String areaNo = "86";

    /**
     * Submits the new password. Both callbacks hide the loading dialog only while the activity is
     * still alive. Both also post the same update event, so listeners refresh whether or not the
     * server accepted the change.
     */
    private  void appSetPassword(String mobile, String password, String codeTicket, final String authCode) {
        mUserHttpApi.setPassword(mobile, password, codeTicket, authCode, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String str) {
                model = "1";
                if (!isFinishing()) {
                    hideDialogLoading();
                }

                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                showToastMsgShort(AppUtils.getString(R.string.v9));
                finish();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                model = "1";
                if (!isFinishing()) {
                    hideDialogLoading();
                }

                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));

                // An error callback carrying code 200 is handled like success, with the same toast
                // and the screen closing. Any other code shows the server message, or a default
                // text when it is empty, and the screen stays open for another try.
                if(errorCode == 200){
                    showToastMsgShort(AppUtils.getString(R.string.v9));
                    finish();
                }else{
                    if (TextUtils.isEmpty(message)) {
                        message = AppUtils.getString(R.string.vs);
                    }
                    showToastMsgShort(message);

                }



            }
        });
    }


    /**
     * 获取请求ticket
     */
    private void checkAuthCode(){
        // Runs only after a code has been sent successfully, and fetches the ticket that
        // setPassword needs.
        mUserHttpApi.requestToken(new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A finishing activity, a null body or an empty ticket leaves strTicker unchanged,
                // so any earlier value, or "", is kept.
                if (isFinishing() || userInfo == null || TextUtils.isEmpty(userInfo.getTk())) {
                    return;
                }
                strTicker = userInfo.getTk();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (!isFinishing()) {
                    hideDialogLoading();
                }
            }
        });

    }


    @Override
    protected void initData() {
        // Reads the extras written by startActivity below.
        Intent intent = getIntent();
        Parcelable parcelable = intent.getParcelableExtra("info");

        // The instanceof check also rejects a missing extra, which leaves phoneNum as "" and
        // areaNo as "86".
        if (parcelable instanceof UserInfo) {
            userInfo = (UserInfo) parcelable;
            phoneNum = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        encryPhone = getIntent().getStringExtra("encryPhone");
        // Uses tvSendCodeAlertPw, which is only assigned in initView, so initView must run before
        // this method.
        tvSendCodeAlertPw.setText(encryPhone+"");
        model = "1";

    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        // modifyPwd selects the button and title texts: "1" picks one pair, and any other value or
        // null picks the other.
        modifyPwd = getIntent().getStringExtra("modifyPwd");
        getAuthCode = findViewById(R.id.w9v);
        cetAuthCode = findViewById(R.id.lls);
        cetAuthCode.setRightIcon(R.mipmap.kn);
        edtNewPassword = findViewById(R.id.w9f);
        edtNewPassword.setRightIcon(R.mipmap.kn);
        tvSendCodeAlertPw = findViewById(R.id.wso);

        btSend = findViewById(R.id.wsz);

        btSend.setText(AppUtils.getString("1".equals(modifyPwd) ? R.string.vy : R.string.vb));
        commonTitleBar.getCenterTextView().setText(AppUtils.getString("1".equals(modifyPwd) ? R.string.oy : R.string.ob));

        // 极验方式
        if (geeUtils == null) {
            // Created once per activity. Only its success callback acts, by sending the code; a
            // failure does nothing, so the user can simply tap again.
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    sendAuthCode();
                }

                @Override
                public void onFailed(int code, String message) {

                }
            });
        }
    }
    /**
     * 发送验证码
     */
    private void sendAuthCode() {
        // Stops before any request when no phone number came with the intent.
        if (TextUtils.isEmpty(phoneNum)) {
            showToastMsgShort(AppUtils.getString(R.string.vt));
            return;
        }
        sendAuthCode(phoneNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 释放极验的资源
        if (geeUtils != null) {
            // Releases the verification helper together with the activity.
            geeUtils.destroy();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (geeUtils != null) {
            // Forwards configuration changes so the verification helper can adjust to them.
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k2i;
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2 为左侧返回按钮
                if (action == 2) {
                    finish();
                }
            }
        });

        cetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks both fields on every edit, without toasts. While invalid, the button
                // is disabled and drawn at half alpha.
                if (modifyPassoword(false)) {
                    btSend.setEnabled(true);
                    btSend.setAlpha(1f);
                } else {
                    btSend.setEnabled(false);
                    btSend.setAlpha(0.5f);
                }
            }
        });

        edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space as it is typed or pasted. For example, "ab c" splits into
                // ["ab", "c"] and is rewritten as "abc".
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    // setText fires this watcher again, but the new text has no space, so the
                    // second pass changes nothing.
                    edtNewPassword.setText(sb.toString());
                    // Puts the cursor back at the position where the edit began.
                    edtNewPassword.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (modifyPassoword(false)) {
                    btSend.setEnabled(true);
                    btSend.setAlpha(1f);
                } else {
                    btSend.setEnabled(false);
                    btSend.setAlpha(0.5f);
                }

                // More than 12 characters only shows a warning; the text is not trimmed and submit
                // stays enabled.
                if (s.length() > 12) {
                    UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(), getString(R.string.uj), R.mipmap.j);
                }
            }
        });

        // processClick below tells these two views apart by id.
        getAuthCode.setOnClickListener(this);
        btSend.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.w9v) {//获取验证码
            VibratorManager.INSTANCE.vibrate();
            // With the helper present, the code is sent only after verify succeeds; without it,
            // the code is sent at once.
            if (geeUtils != null) {
                geeUtils.verify();
            } else {
                sendAuthCode();
            }

        } else if (view.getId() == R.id.wsz) {//提交修改密码
            VibratorManager.INSTANCE.vibrate();
            // Validates again, this time with toasts, so the user sees why a submit was refused.
            if (modifyPassoword(true)) {
                String password = edtNewPassword.getText().toString();
                appSetPassword(phoneNum, password, strTicker, cetAuthCode.getText().toString());
            }
        }
    }

    /**
     * 校验验证码和新密码
     */
    private boolean modifyPassoword(boolean toast) {
        // Returns true only when the code has exactly six characters that parse as an int and the
        // password has at least six characters. For example, code "12345a" fails at parseInt, and
        // code "123456" with password "abc12" fails the length check.
        String vCode = cetAuthCode.getText().toString();
        String pwd = edtNewPassword.getText().toString();
        if (vCode.length() == 6) {
            try {
                Integer.parseInt(vCode);
            } catch (NumberFormatException e) {
                if (toast) {
                    UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(), getString(R.string.o7), R.mipmap.j);
                }
                return false;
            }
        } else {
            if (toast) {
                UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(), getString(R.string.o7), R.mipmap.j);
            }
            return false;
        }

        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            if (toast) {
                UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(), getString(R.string.oe), R.mipmap.j);
            }
            return false;
        }

        return true;
    }

    /**
     * Shows a loading dialog, then requests an SMS code for mobile with areaNo and type "3".
     */
    public void sendAuthCode(String mobile) {
        showDialogLoading(AppUtils.getString(R.string.va));
        mUserHttpApi.getAuthCode(mobile, areaNo, "3", new LifecycleCallback<String>(GroupChainCreateActivity.this) {
            @Override
            public void onSuccess(String s) {
                showToastMsgShort(AppUtils.getString(R.string.vx));
                // Starts the resend countdown on the code button and code field.
                userLoginUtils.startCountDown(getAuthCode, cetAuthCode, getResources());
                hideDialogLoading();

                // The ticket is requested only after a code has actually gone out.
                checkAuthCode();

            }

            @Override
            public void onFailed(int code, String message) {
                // An empty server message is replaced by a default text so the toast is never
                // blank.
                if (TextUtils.isEmpty(message)) {
                    message = AppUtils.getString(R.string.vc);
                }
                showToastMsgShort(message);
                hideDialogLoading();
            }
        });
    }

    /**
     * Launches this screen. The extra keys here must match the ones read in initData and initView.
     */
    public static void startActivity(Activity activity, UserInfo userInfo, String encryPhone,String modifyPwd) {
        Intent intent = new Intent(activity, GroupChainCreateActivity.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("encryPhone", encryPhone);
        intent.putExtra("modifyPwd", modifyPwd);
        activity.startActivity(intent);
    }
}
