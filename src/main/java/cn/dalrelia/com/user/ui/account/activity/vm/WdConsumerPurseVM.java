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
import cn.dalrelia.com.user.data.WdData;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * A withdrawal from the purse (to the consumer wallet, an Alipay account or a bank card): the
 * purse, the SMS code and the withdrawal itself.
 */
public class WdConsumerPurseVM extends BaseViewModel {

    private final UserHttpApi api = new UserHttpApi();

    public final LiveDataWrap<PurseData> purseData = new LiveDataWrap<>();
    public final LiveDataWrap<WdData> wdData = new LiveDataWrap<>();
    public final LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();

    public WdConsumerPurseVM(@NonNull Application application) {
        super(application);
    }

    public void getConsumerPurse() {
        onScopeStart(api.getPurse(publish(purseData)));
    }

    /**
     * Withdraws money (1/100 units) to account of type bindType (0 钱包, 1 支付宝, 2 银行卡) with
     * the password (its MD5) and the SMS code.
     */
    public void getWdData(int bindType, String password, String money, String account, String authCode) {
        onScopeStart(api.withdraw(bindType, password, money, account, authCode, publish(wdData)));
    }

    /**
     * Sends the SMS code of type 7 (withdrawal accounts) to the phone number.
     */
    public void sendAuthCode(String phone, String areaNo) {
        onScopeStart(api.getAuthCode(phone, areaNo, "7", publish(sendAuthCodeResult)));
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
