/*
 * Drives the withdrawal-account list screen through two request/result pairs: getWdAccountList
 * fills wdAccountData and unBindAccount fills wdAccountUnBindData. Every reply, success or
 * failure, is wrapped in a new LiveDataResult and posted with setValue, which LiveData only
 * accepts on the main thread. Failures with a blank message get the R.string.vc text, so observers
 * always have something to show.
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
import cn.dalrelia.com.user.data.WdAccount;
import cn.dalrelia.com.user.data.WdAccountReqBody;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.List;

/**
 * Description:    支付宝账号列表VM
 */
public class AliPayAccountListVM extends BaseViewModel {

    private final UserHttpApi api;
    /**
     * 提现账户列表
     */
    public MutableLiveData<LiveDataResult<List<WdAccount>>> wdAccountData;
    /**
     * 提现账户解绑
     */
    public MutableLiveData<LiveDataResult<String>> wdAccountUnBindData;

    public AliPayAccountListVM(@NonNull Application application) {
        super(application);
        api = new UserHttpApi();
        wdAccountData = new MutableLiveData<>();
        wdAccountUnBindData = new MutableLiveData<>();
    }

    /**
     * 获取提现账户列表
     *
     * @param pwType 类型 1 支付宝 2 银联
     */
    public void getWdAccountList(int pwType) {
        // pwType is passed through unchanged. A success with a null list is posted as-is, so
        // observers must handle null data.
        onScopeStart(api.getWdAccounts(pwType, new ApiCallback<List<WdAccount>>() {

            @Override
            public void onSuccess(List<WdAccount> data) {
                LiveDataResult<List<WdAccount>> result = new LiveDataResult<>();
                result.setData(data);
                wdAccountData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<WdAccount>> result = new LiveDataResult<>();
                // A null or empty server message is replaced by R.string.vc, while the error code
                // is kept.
                result.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
                wdAccountData.setValue(result);
            }
        }));
    }

    /**
     * 解绑提现账户
     *
     * @param reqBody 提现账户参数
     */
    public void unBindAccount(WdAccountReqBody reqBody) {
        // The reply string from the unbind call is forwarded unchanged as the success data.
        onScopeStart(api.unbindWdAccount(reqBody, new ApiCallback<String>() {

            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setData(data);
                wdAccountUnBindData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
                wdAccountUnBindData.setValue(result);
            }
        }));
    }
}
