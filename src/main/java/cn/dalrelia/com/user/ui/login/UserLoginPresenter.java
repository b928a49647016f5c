/*
 * A view model for login that sends auth-code, password login, third-party verification, account
 * binding, user-info and channel requests through one UserHttpApi and publishes each outcome to
 * its own observable holder. Each method passes the call returned by the api to onScopeStart, and
 * that call's callback writes either data or an error code and message into the matching
 * LiveDataWrap. Third-party verification instead posts a LiveDataResult into verifyData, and that
 * result carries the ThirdLoginData type that bindThirdAccount accepts. Failed login attempts hand
 * the submitted inputs to setError in a map keyed by the KEY_ constants.
 */
package cn.dalrelia.com.user.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.thirdparty.thirdAuth.AuthInfo;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd1.data.LoginParams;
import cn.dalrelia.com.user.data.ThirdLoginData;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com7.loglib.Logan;

import java.util.HashMap;
import java.util.Map;

/**
 *    用户相关业务逻辑
 */
public class UserLoginPresenter extends BaseViewModel {
    private UserHttpApi userHttpApi;
    /**
     * A plain MutableLiveData, unlike the LiveDataWrap fields; verifyAuth builds each
     * LiveDataResult itself and sets it with setValue.
     */
    public MutableLiveData<LiveDataResult<ThirdLoginData>> verifyData;

    public LiveDataWrap<String> sendAuthCodeResult;
    public LiveDataWrap<UserInfo> sendLoginByAuthCodeResult;
    public LiveDataWrap<UserInfo> sendLoginByPassResult;
    public LiveDataWrap<UserInfo> loadingDataResult;

    //第三方登陆注册绑定
    public LiveDataWrap<UserInfo> bindThirdAccountResult;

    public UserLoginPresenter(@NonNull Application application) {
        super(application);
        userHttpApi = new UserHttpApi();

        verifyData = new MutableLiveData<>();
        sendAuthCodeResult = new LiveDataWrap<>();
        sendLoginByAuthCodeResult = new LiveDataWrap<>();
        sendLoginByPassResult = new LiveDataWrap<>();
        loadingDataResult = new LiveDataWrap<>();
        bindThirdAccountResult = new LiveDataWrap<>();
    }

    public void sendAuthCode(String phone, String areaCode) {
        // On success the server's string goes to sendAuthCodeResult; on failure only the code and
        // message are passed on.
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
     * Delegates to the six-argument form with the boolean flag fixed to false, passing its last
     * string argument through as that method's final string parameter.
     */
    protected void sendLoginByAuthCode(String phone, String authCode, String areaCode, LoginParams loginParams, String notViewPwd) {
        sendLoginByAuthCode(phone, authCode, areaCode, loginParams, false, notViewPwd);
    }

    /**
     * Delegates to the four-argument form with notViewPwd set to false.
     */
    public void sendLoginByPass(String username, String password, String areaCode) {
        sendLoginByPass(username, password, areaCode, false);
    }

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

    public void postChannelNum(String param, String userToken) {
        // Sends the parameter and token along with the device id read from SpUtil under
        // "SP_DEVICE_ID"; no callback is given, so no LiveData here receives a result.
        onScopeStart(userHttpApi.postChannelNum(param, userToken, SpUtil.getString("SP_DEVICE_ID")));
    }

    public void verifyAuth(AuthInfo authInfo, int platform){
        // A null authInfo returns without any request, so verifyData is not updated and observers
        // get no event.
        if (authInfo == null){
            return;
        }
        // Unknown platform codes map to "", and that empty name is still sent with the request.
        String platformName=getPlatformName(platform);
        onScopeStart(userHttpApi.verifyThirdAuth(authInfo.getOpenId(),authInfo.getAccessToken(),platformName,new ApiCallback<ThirdLoginData>(){
             @Override
            public void onSuccess(ThirdLoginData thirdLoginData) {
               Logan.log("0xAuth/hw","验证授权成功");
               if (thirdLoginData!=null){
                  // Avatar and nickname from the auth info replace the server's values only when
                  // non-empty; for example, an empty nickname keeps whatever the server returned.
                  if (!TextUtils.isEmpty(authInfo.getHeadImg())){
                      thirdLoginData.setHeadImg(authInfo.getHeadImg());
                   }

                  if (!TextUtils.isEmpty(authInfo.getNickName())){
                      thirdLoginData.setNickName(authInfo.getNickName());
                   }
                  thirdLoginData.setPlatform(platform);
                  thirdLoginData.setThirdType(platformName);
                  LiveDataResult<ThirdLoginData> datas=new LiveDataResult<>();
                  datas.setData(thirdLoginData);
                  verifyData.setValue(datas);
               }else {
                   // A null response body is handled as a failure with code -1 and an empty
                   // message, which onFailed replaces with "登录失败".
                   onFailed(-1,"");
               }
             }

             @Override
             public void onFailed(int code, String message) {
                Logan.log("0xAuth/hw","验证授权失败");
                LiveDataResult<ThirdLoginData> datas=new LiveDataResult<>();
                // An empty or null message falls back to "登录失败", so observers always get non-empty
                // error text.
                datas.setError(code,TextUtils.isEmpty(message) ? "登录失败":message);
                verifyData.setValue(datas);
             }

         }));
    }


    public void bindThirdAccount(ThirdLoginData data){
        // Only the ThirdLoginData carries content; the three leading string arguments are passed
        // as empty strings.
        onScopeStart(userHttpApi.bindThirdAccount("","","",data,new ApiCallback<UserInfo>(){
            @Override
            public void onSuccess(UserInfo userInfo) {
                bindThirdAccountResult.setData(userInfo);
            }

            @Override
            public void onFailed(int code, String mess) {
                bindThirdAccountResult.setError(code, mess);
            }
        }));
    }

    /**
     * Maps 9, 8, 7 and 10 to "HUAWEI", "QQ", "WX" and "WB"; any other code yields "".
     */
    private String getPlatformName(int platform) {
        String platformName="";
        if (platform == 9) {
            platformName = "HUAWEI";
        } else if (platform == 8) {
            platformName = "QQ";
        } else if (platform == 7) {
            platformName = "WX";
        } else if (platform == 10) {
            platformName = "WB";
        }
        return platformName;
    }

    protected void sendLoginByAuthCode(String phone, String authCode, String areaCode, LoginParams loginParams, boolean notViewPwd, String md5) {
        onScopeStart(userHttpApi.loginByAuthCode(phone, authCode, areaCode, loginParams, notViewPwd, md5, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                sendLoginByAuthCodeResult.setData(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                // The error carries the inputs of the failed attempt; the auth code is stored
                // under KEY_PASSWORD, together with the phone, area code and LoginParams.
                Map<String, Object> params = new HashMap<>();
                params.put(KEY_PHONE_NUM, phone);
                params.put(KEY_PASSWORD, authCode);
                params.put(KEY_AREA_NO, areaCode);
                params.put(KEY_LOGIN_PARAMS, loginParams);
                sendLoginByAuthCodeResult.setError(code, message, params);
            }
        }));
    }

    public void sendLoginByPass(String username, String password, String areaCode, boolean notViewPwd) {
        onScopeStart(userHttpApi.loginByPass(username, password, areaCode, notViewPwd, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                sendLoginByPassResult.setData(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                // The error carries the username, password and area code of the failed attempt
                // under the KEY_ constants.
                Map<String, Object> params = new HashMap<>();
                params.put(KEY_USERNAME, username);
                params.put(KEY_PASSWORD, password);
                params.put(KEY_AREA_NO, areaCode);
                sendLoginByPassResult.setError(code, message, params);
            }
        }));
    }

    public void upAgentCode() {
        // Called directly, without onScopeStart and without a callback, so no result reaches any
        // LiveData here.
        userHttpApi.upAgentCode();
    }


    /**
     * Instance fields, not static, used as keys of the params map passed to setError by the two
     * login methods.
     */
    public final String KEY_PHONE_NUM = "KEY_PHONE_NUM";
    public final String KEY_PASSWORD = "KEY_PASSWORD";
    public final String KEY_AREA_NO = "KEY_AREA_NO";
    public final String KEY_LOGIN_PARAMS = "KEY_LOGIN_PARAMS";
    public final String KEY_USERNAME = "KEY_USERNAME";
}
