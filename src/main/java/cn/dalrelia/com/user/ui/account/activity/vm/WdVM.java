package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.PurseData;
import cn.dalrelia.com.user.data.WdAccount;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.List;

/**
 * The withdrawal page: the purse balance, what is withdrawn (球钻 or cash) and whether an Alipay
 * account and a bank card are bound.
 */
public class WdVM extends BaseViewModel {

    private final UserHttpApi api = new UserHttpApi();

    /** true: 球钻 are withdrawn, false: cash */
    public final LiveDataWrap<Boolean> userIdentity = new LiveDataWrap<>();
    public final LiveDataWrap<PurseData> purseData = new LiveDataWrap<>();
    public final LiveDataWrap<Boolean> hasAliPayData = new LiveDataWrap<>();
    public final LiveDataWrap<Boolean> hasBankData = new LiveDataWrap<>();

    public WdVM(@NonNull Application application) {
        super(application);
    }

    public void getAliPayList() {
        onScopeStart(api.getWdAccounts(1, hasAccount(hasAliPayData)));
    }

    public void getBankList() {
        onScopeStart(api.getWdAccounts(2, hasAccount(hasBankData)));
    }

    public void getUserMoney() {
        onScopeStart(api.getPurse(publish(purseData)));
    }

    /** Only an answer is published: without one the page keeps its 球钻 label. */
    public void getUserIdentity() {
        onScopeStart(api.getUserIdentity(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data != null) {
                    userIdentity.setData(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /** Publishes whether the account list holds an account. */
    private static ApiCallback<List<WdAccount>> hasAccount(LiveDataWrap<Boolean> target) {
        return new ApiCallback<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> data) {
                target.setData(data != null && !data.isEmpty());
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setError(code, msg);
            }
        };
    }

    /** Publishes a success to target, a failure with its message (vc when the server gives none). */
    private static <T> ApiCallback<T> publish(LiveDataWrap<T> target) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                target.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
            }
        };
    }
}
