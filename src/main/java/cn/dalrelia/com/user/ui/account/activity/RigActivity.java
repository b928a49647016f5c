/*
 * Screen where the user types a password twice and submits it, then reloads the account profile
 * and closes with RESULT_OK. A button tap goes through processClick and check. Then setPwd fetches
 * a token, appSetPassword sends the mobile number, password and token, and getUserInfo stores the
 * refreshed profile and broadcasts it over LiveEventBus. The back icon and the system back key
 * skip the password step; both post an UpdateUserInfo event, and only the icon also reloads the
 * profile before closing. initData must run before a submit, since setPwd needs the UserInfo and
 * getUserInfo needs the area code from the launch Intent.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.PasswordEditText;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.FormatUtil;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UpdateUserInfo;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.utils.UserLoginUtils;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class RigActivity extends SystemBarActivity{
    private UserHttpApi userHttpApi = new UserHttpApi();
    private PasswordEditText etPwd;
    private PasswordEditText etPwdAgain;
    private Button btSend;
    private ImageView ivPassBack;
    private String areaNo;

    private UserInfo userInfo;

    /**
     * Launches this screen for a result with request code 1100; userInfo and areaNo travel as the
     * "info" and "areaNo" extras that initData reads back.
     */
    public static void startActivity(Activity activity, UserInfo userInfo,String areaNo) {
        Intent intent = new Intent(activity, RigActivity.class);
        intent.putExtra("info",userInfo);
        intent.putExtra("areaNo",areaNo);
        activity.startActivityForResult(intent,1100);
    }

    @Override
    protected void bindEvent() {
        // The back icon does not finish directly: it posts the same UpdateUserInfo(6, ...) event
        // as a successful submit, then lets getUserInfo close the screen when the profile reload
        // ends.
        ivPassBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                getUserInfo();
            }
        });
        btSend.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k28;
    }

    /**
     * Created together with the activity, so delayed runnables run on the thread that built it; it
     * is used only for the one-second close in getUserInfo.
     */
    Handler mHandler = new Handler();

    public void getUserInfo() {
        userHttpApi.getUserInfo(new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The fetched profile gets the area code from the launch Intent before it is
                // saved, so the stored copy carries it.
                userInfo.setAreaNo(areaNo);
                LoginManager.saveUserInfo(userInfo);
                LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
                LiveEventBus.get("KEY_UserUpdateAvatar").post(userInfo.getImg());
                // Waits 1000 ms before hiding the loading dialog and finishing; isFinishing keeps
                // the dialog call from running when the screen is already closing.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            hideDialogLoading();
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed reload still returns RESULT_OK and closes, so the caller gets the same
                // result code as on success.
                ToastUtils.show(msg);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        userInfo = getIntent().getParcelableExtra("info");
        areaNo = getIntent().getStringExtra("areaNo");
    }

    @Override
    protected void initView() {
        ivPassBack = findViewById(R.id.wsn);
        etPwd = findViewById(R.id.wsp);
        etPwdAgain = findViewById(R.id.wsi);
        btSend = findViewById(R.id.wsz);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.wsz) {
            String password = etPwd.getText().toString();
            String passwordAgain = etPwdAgain.getText().toString();
            if (check(password, passwordAgain)) {
                setPwd(password);
            }
        }
    }

    /**
     * Returns true only when the first entry is non-empty, at least 6 characters, accepted by
     * FormatUtil.isValidPassword, and equal to the second entry. The format rule is checked first,
     * so "abc" with "abd" shows the format toast, not the mismatch one.
     */
    private boolean check(String pwd, String passwordAgain) {
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || !FormatUtil.isValidPassword(pwd)) {
            UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(),getString(R.string.uj ),R.mipmap.j);

            return false;
        }

        if (!pwd.equals(passwordAgain)) {
            UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(),getString(R.string.uh ),R.mipmap.j);
            return false;
        }
        return true;
    }

    private void setPwd(final String password) {
        showDialogLoading("提交中…");
        // The token request is made only when the launch Intent carried a UserInfo, whose mobile
        // number becomes the account name sent with the password.
        if (userInfo != null) {
            userHttpApi.requestToken(new LifecycleCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo data) {
                    appSetPassword(userInfo.getMobile(), password, data.getTk());
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (!isFinishing()) {
                        hideDialogLoading();
                    }
                    // Falls back to a fixed string resource when the server message is empty.
                    String str = TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vs) : msg;
                    showToastMsgShort(str);
                }
            });
        }
    }

    private void appSetPassword(String userName, String password, String tk) {
        userHttpApi.setPassword(userName, password, tk, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    hideDialogLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                showToastMsgShort(AppUtils.getString(R.string.v9));
                getUserInfo();

            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                // A failure callback with code 200 is handled like success: same toast and profile
                // reload.
                if (code == 200) {
                    showToastMsgShort(AppUtils.getString(R.string.v9));
                    getUserInfo();
                } else {
                    String str = TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vs) : msg;
                    showToastMsgShort(str);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back posts the update event and sets RESULT_OK but, unlike the back icon, does
        // not reload the profile.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
