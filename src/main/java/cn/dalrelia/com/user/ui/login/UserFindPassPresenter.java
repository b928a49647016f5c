package cn.dalrelia.com.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * ViewModel of the forgot-password screen: sends the SMS code (type "2"), checks it (the answer
 * carries the reset credential, which the screen keeps with LoginManager.saveToken, and the phone
 * with savePhone), then sets the new password with that credential and phone.
 */
public class UserFindPassPresenter extends BaseViewModel {

    private final UserHttpApi userHttpApi = new UserHttpApi();

    public final LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();
    public final LiveDataWrap<UserInfo> checkCodeResult = new LiveDataWrap<>();
    public final LiveDataWrap<UserInfo> resetFindNewPassResult = new LiveDataWrap<>();

    public UserFindPassPresenter(@NonNull Application application) {
        super(application);
    }

    public void sendAuthCode(String phone, String areaNo) {
        onScopeStart(userHttpApi.getAuthCode(phone, areaNo, "2", callback(sendAuthCodeResult)));
    }

    public void checkCode(String phone, String code, String areaNo) {
        onScopeStart(userHttpApi.checkFindPassCode(phone, code, areaNo, callback(checkCodeResult)));
    }

    public void resetFindNewPass(String password, String areaNo) {
        onScopeStart(userHttpApi.resetPassword(LoginManager.getPhone(), areaNo, LoginManager.getToken(), password,
                callback(resetFindNewPassResult)));
    }

    private static <T> ApiCallback<T> callback(LiveDataWrap<T> result) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                result.setError(code, message);
            }
        };
    }
}
