/*
 * Backs the bank-card binding form. getRankCardList loads the supported banks into bankList,
 * bindRequest submits the card and posts to wdAccountBindData, and sendAuthCode requests an SMS
 * code into sendAuthCodeResult. The bank list and the code result use LiveDataWrap setters, while
 * the bind result uses a MutableLiveData holding LiveDataResult, so observers read the two kinds
 * differently.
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
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.WdAccountReqBody;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.List;

/**
 * Description:  绑定银行卡
 */
public class BindBankCardVM extends BaseViewModel {

    private UserHttpApi httpApi = new UserHttpApi();

    /**
     * 支持的银行列表
     */
    public LiveDataWrap<List<String>> bankList = new LiveDataWrap<>();

    /**
     * 绑定账号成功回调
     */
    public MutableLiveData<LiveDataResult<String>> wdAccountBindData = new MutableLiveData<>();

    /**
     * 发送验证码
     */
    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();

    public BindBankCardVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 绑定账户
     *
     * @param reqBody 添加提现账户参数
     */
    public void bindRequest(WdAccountReqBody reqBody) {
        // This is the same bind call as AliPayBindVM.bindRequest; the request body decides which
        // kind of account is added.
        onScopeStart(httpApi.bindWdAccount(reqBody, new ApiCallback<String>() {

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
     * 获取支持的银行
     * @param pageType  类型 1 支付宝 2 银联
     */
    public void getRankCardList(int pageType){
        // A successful but empty bank list is rerouted through onFailed with code -1 and
        // R.string.vh. Observers therefore see "no banks" as an error, not as an empty success.
        // For example, an empty list leads to bankList.setError(-1, vh text).
        onScopeStart(httpApi.getBanks(pageType,new ApiCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                if (!data.isEmpty())
                    bankList.setData(data);
                else
                    onFailed(-1, AppUtils.getString(R.string.vh));
            }

            @Override
            public void onFailed(int errCode, String message) {
                // Blank messages, including those from real failures, fall back to R.string.vc.
                bankList.setError(errCode, TextUtils.isEmpty(message)? AppUtils.getString(R.string.vc) : message);
            }
        }));
    }

    /**
     * 请求发送短信验证码
     */
    public void sendAuthCode(String countryNo, String phoneNum){
        // Code type "7" again. countryNo and phoneNum are passed in that order, and the failure
        // message is forwarded without the vc fallback.
        httpApi.getAuthCode(countryNo, phoneNum,
            "7", new ApiCallback<String>() {

            @Override
            public void onSuccess(String data) {
                sendAuthCodeResult.setData(data);
            }

            @Override
            public void onFailed(int errCode, String message) {
                sendAuthCodeResult.setError(errCode, message);
            }
        });
    }

}
