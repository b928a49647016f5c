/*
 * Backs the Alipay binding form with two independent requests. bindRequest submits the account and
 * posts the outcome to wdAccountBindData. getCode asks for an SMS code and posts the outcome to
 * getCodeData. Both wrap each reply in a fresh LiveDataResult, set it on the main thread and
 * replace a blank failure message with R.string.vc.
 */
package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.WdAccountReqBody;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * Description:  绑定支付宝VM
 */
public class AliPayBindVM extends BaseViewModel {

    private final UserHttpApi api;
    /**
     * 绑定账户成功
     */
    public MutableLiveData<LiveDataResult<String>> wdAccountBindData;
    /**
     * 获取验证码
     */
    public MutableLiveData<LiveDataResult<String>> getCodeData;

    public AliPayBindVM(@NonNull Application application) {
        super(application);
        api = new UserHttpApi();
        wdAccountBindData = new MutableLiveData<>();
        getCodeData = new MutableLiveData<>();
    }

    /**
     * 绑定账户
     *
     * @param reqBody 添加提现账户参数
     */
    public void bindRequest(WdAccountReqBody reqBody) {
        // The reply string is passed through as the success data; the form reads this LiveData to
        // learn whether the binding succeeded.
        onScopeStart(api.bindWdAccount(reqBody, new ApiCallback<String>() {

            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setData(data);
                wdAccountBindData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
                wdAccountBindData.setValue(result);
            }
        }));
    }

    /**
     * 获取验证码
     * 验证码类型 7 添加,修改提现账号
     *
     * @param countryCode 国家代码
     * @param mobile      手机号码
     */
    public void getCode(String mobile, String countryCode) {
        // The code type is fixed at "7", documented above as the add/modify withdrawal account
        // type. mobile and countryCode are passed in that order.
        onScopeStart(api.getAuthCode(mobile, countryCode, "7", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setData(data);
                getCodeData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                // Same fallback as bindRequest: the code is kept and a blank message is replaced
                // by R.string.vc.
                result.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
                getCodeData.setValue(result);
            }
        }));
    }
}
