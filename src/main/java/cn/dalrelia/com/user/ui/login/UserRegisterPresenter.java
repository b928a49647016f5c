/*
 * A view model for phone-based sign-up that requests an auth code, runs a first registration step
 * that yields a UserTk, and submits the phone, area code, user token and password to finish
 * registration. It can also load the user's info. Each method passes the UserHttpApi call to
 * onScopeStart, and the call's callback writes data or a code and message into the method's own
 * LiveDataWrap, so the screen observes one holder per step.
 */
package cn.dalrelia.com.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.user.data.UserTk;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 *    用户相关业务逻辑
 */
public class UserRegisterPresenter extends BaseViewModel {
    private UserHttpApi userHttpApi;

    public LiveDataWrap<String> sendAuthCodeResult;
    public LiveDataWrap<UserTk> registerUserFirstStepResult;
    public LiveDataWrap<UserInfo> submitUserResult;
    public LiveDataWrap<UserInfo> loadingDataResult;

    public UserRegisterPresenter(@NonNull Application application) {
        super(application);
        userHttpApi = new UserHttpApi();

        sendAuthCodeResult = new LiveDataWrap<>();
        registerUserFirstStepResult = new LiveDataWrap<>();
        submitUserResult = new LiveDataWrap<>();
        loadingDataResult = new LiveDataWrap<>();
    }

    public void sendAuthCode(String phone, String areaCode) {
        // Same request as the login screen's sendAuthCode, with the same "1" argument; the result
        // or error goes only to this presenter's sendAuthCodeResult.
        onScopeStart(userHttpApi.getAuthCode(phone, areaCode, "1", new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                sendAuthCodeResult.setData(s);
            }

            @Override
            public void onFailed(int code, String message) {
                sendAuthCodeResult.setError(code, message);
            }
        }));
    }

    /**
     * The UserTk from this step goes to registerUserFirstStepResult, and submitUser later takes a
     * user token as one of its arguments.
     */
    public void registerUserFirstStep(String phone, String authCode, String areaCode) {
        onScopeStart(userHttpApi.registerUserFirstStep(phone, authCode, areaCode, new ApiCallback<UserTk>() {
            @Override
            public void onSuccess(UserTk userTk) {
                registerUserFirstStepResult.setData(userTk);
            }

            @Override
            public void onFailed(int code, String message) {
                registerUserFirstStepResult.setError(code, message);
            }
        }));
    }

    /**
     * Although the callback parameter is named userTk, it is the UserInfo of the submitted
     * account.
     */
    public void submitUser(String phone, String areaCode, String userToken, String userPwd) {
        onScopeStart(userHttpApi.submitUser(phone, areaCode, userToken, userPwd, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userTk) {
                submitUserResult.setData(userTk);
            }

            @Override
            public void onFailed(int code, String message) {
                submitUserResult.setError(code, message);
            }
        }));
    }

    /**
     * Fetches the current user's info; the outcome goes to loadingDataResult, apart from the
     * submit result.
     */
    public void loadingData() {
        onScopeStart(userHttpApi.getUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                loadingDataResult.setData(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                loadingDataResult.setError(code, message);
            }
        }));
    }
}
