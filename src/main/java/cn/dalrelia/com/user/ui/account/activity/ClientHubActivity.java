/*
 * Deletes the signed-in account after the user confirms a verification code sent to their phone.
 * initVM takes the phone number and area code from the logged-in user, and initView shows them
 * masked and prepares the Gee4Utils verifier, whose success callback requests the code. Tapping
 * get-code runs that verification, or requests the code directly when no verifier exists, and a
 * successful send starts a countdown on the button. Typing at least six characters enables the
 * send button. Tapping it and confirming the dialog submits the typed code, and on success the
 * user is logged out and taken to the main screen's mine tab.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.dialog.CommonDialog2;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.DigitUtil;
import cn.dalrelia.com.common.utils.NavigationUtils;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.gee.Gee4Utils;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.activity.vm.UnregisterVM;
import cn.dalrelia.com.user.utils.UserLoginUtils;

/**
 * 注销账户页面
 */
public class ClientHubActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;

    private Button btSend;
    private TextView getAuthCode, tvPhone;
    private UnregisterVM mPresenter;
    /**
     * After initVM both values are non-null, because they pass through DefaultV.orEmpty whether or
     * not a logged-in user was found.
     */
    private String phoneNum, areaNo;
    private CommonEditText cetAuthCode;
    private UserLoginUtils userLoginUtils;
    /**
     * Created once in initView, released in onDestroy and given every configuration change in
     * between.
     */
    private Gee4Utils geeUtils;

    /**
     * 由子类处理点击事件
     **/
    @Override
    protected void processClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ke2;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(UnregisterVM.class);
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            phoneNum = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        phoneNum = DefaultV.orEmpty(phoneNum);
        areaNo = DefaultV.orEmpty(areaNo);
    }

    @Override
    protected void initView() {
        userLoginUtils = new UserLoginUtils();
        commonTitleBar = (CommonTitleBar) findViewById(R.id.l5);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }

        });
        btSend = (Button) findViewById(R.id.wsz);
        // Starts disabled; the text watcher in bindEvent enables it once the code field holds six
        // or more characters.
        btSend.setEnabled(false);
        getAuthCode = (TextView) findViewById(R.id.w9v);
        cetAuthCode = (CommonEditText) findViewById(R.id.lls);
        tvPhone = (TextView) findViewById(R.id.wsw);
        // Shows the area code with a plus sign, then a space and the masked number, e.g. "+86 "
        // followed by the masked digits.
        tvPhone.setText("+" + areaNo + " " + DigitUtil.maskPhoneNumber(phoneNum));
        if (geeUtils == null) {
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    mPresenter.getCode(phoneNum, areaNo);
                }

                @Override
                public void onFailed(int reUrlKey, String message) {

                }
            });
        }
    }

    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(new View.OnClickListener() {
            // Each listener keeps its own last-click time and starts at 0, so the first tap always
            // passes.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                // The vibration comes before the throttle check, so taps that are then ignored
                // still vibrate.
                VibratorManager.INSTANCE.vibrate();
                long time = System.currentTimeMillis();
                // Taps within 1000 ms of the last accepted tap are dropped. Taps at 5000 and 5600
                // ms accept only the first, and a third at 6100 ms is accepted. If the clock moves
                // backwards, time is not greater than lastClickTime and the tap passes.
                if (time > lastClickTime && time - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = time;
                if (!NetWorkUtils.isConnected()) {
                    showToastMsgLong(AppUtils.getString(R.string.vc));
                    return;
                }
                //弹框提示是否注销账户
                final CommonDialog2 commonDialog = new CommonDialog2(ClientHubActivity.this, "", AppUtils.getString(R.string.rk));
                commonDialog.setSureOrCancelListener(new CommonDialog2.SureOrCancelListener() {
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
                            // The code is read when the user confirms, not when the dialog opens,
                            // so it reflects the field's current content.
                            mPresenter.unregister(cetAuthCode.getText().toString());
                        }
                    }
                });
                commonDialog.show();
                // The confirm button's text is set after the dialog is shown.
                commonDialog.setSureText(AppUtils.getString(R.string.uz));
            }
        });

        getAuthCode.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long time = System.currentTimeMillis();
                if (time > lastClickTime && time - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = time;
                if (!NetWorkUtils.isConnected()) {
                    showToastMsgLong(AppUtils.getString(R.string.vc));
                    return;
                }
                // Without a verifier the code is requested directly.
                if (geeUtils != null) {
                    geeUtils.verify();
                } else {
                    mPresenter.getCode(phoneNum, areaNo);
                }
            }
        });

        //验证码发送结果
        mPresenter.codeData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        showToastMsgShort(AppUtils.getString(R.string.vx));
                        // The countdown is given a new EditText that is never shown, so only the
                        // get-code view is affected.
                        userLoginUtils.startCountDown(getAuthCode, new EditText(ClientHubActivity.this), getResources());
                    } else {
                        showToastMsgShort(result.getErrorMsg());
                    }
                }
            }
        });

        mPresenter.unregisterData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        // The session is cleared before moving to the main screen's mine tab.
                        mPresenter.logout();
                        NavigationUtils.navigateToMain(NavigationUtils.MainTab.MINE);
                    } else {
                        showToastMsgShort(result.getErrorMsg());
                    }
                }
            }
        });

        //输入验证码监听
        cetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters is the threshold: "12345" leaves the button disabled at half
                // opacity, and "123456" enables it at full opacity.
                btSend.setEnabled(s != null && s.length() >= 6 ? true : false);
                if (s != null && s.length() >= 6) {
                    btSend.setAlpha(1f);
                } else {
                    btSend.setAlpha(0.5f);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verifier when the screen is destroyed.
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Passes configuration changes on to the verifier.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(config);
        }
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

}
