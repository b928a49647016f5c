/*
 * Backs binding a phone number to a third-party login. sendAuthCode requests a verification code
 * and posts true or false to isGetCodeReturn. sendLoginByAuthCode then logs in with the phone, the
 * code, the third-party id and its login data, and posts the UserInfo or an error to userInfoData.
 */
package cn.dalrelia.com.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.user.data.ThirdLoginData;
import cn.dalrelia.com.user.service.UserHttpApi;

public class ThirdBindPhoneVM extends BaseViewModel {

    private UserHttpApi userHttpApi = new UserHttpApi();
    public MutableLiveData<LiveDataResult<UserInfo>> userInfoData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Boolean>> isGetCodeReturn = new MutableLiveData<>();

    public ThirdBindPhoneVM(@NonNull Application application) {
        super(application);
    }

    public void sendAuthCode(String phone,String prefix) {
        onScopeStart(userHttpApi.getAuthCode(phone,prefix,"1",new ApiCallback<String>() {
            @Override
            public void onSuccess(String authCode) {
                LiveDataResult<Boolean> result = new LiveDataResult<>();
                    // The returned code text is not passed on; success is reported only as true.
                    result.setData(true);
                    isGetCodeReturn.setValue(result);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LiveDataResult<Boolean> result = new LiveDataResult<>();
                // Failure posts false together with the error, using a fixed network-failure text
                // when the message is empty or null.
                result.setData(false);
                result.setError(code, TextUtils.isEmpty(errMsg) ? "网络开了小差,连接失败~" : errMsg);
                isGetCodeReturn.setValue(result);
            }
        }));
    }

    public void sendLoginByAuthCode(String phone,String authCode,String thirdPartyId, ThirdLoginData info) {
        onScopeStart(userHttpApi.loginByAuthCode(phone, authCode,thirdPartyId,info,new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {

                // A null user counts as a failure: onFailed is called with code -1 and an empty
                // message, which then posts the fixed bind-failed text.
                if (result != null) {
                    LiveDataResult<UserInfo> resultRet = new LiveDataResult<>();
                    resultRet.setData(result);
                    userInfoData.setValue(resultRet);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LiveDataResult<UserInfo> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(errMsg) ? "绑定失败" : errMsg);
                userInfoData.setValue(result);
            }
        }));
    }

}
