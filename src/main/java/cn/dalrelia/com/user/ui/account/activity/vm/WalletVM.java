package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.Amount;
import cn.dalrelia.com.user.data.RechargeEntity;
import cn.dalrelia.com.user.data.WalTabList;
import cn.dalrelia.com.user.data.WdInfoBean;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.List;

/**
 * The wallet screen (shared by its recharge and exchange tabs): the balance, the recharge channels
 * and orders, and the exchange of balance with its monthly limits.
 */
public class WalletVM extends BaseViewModel {

    private final UserHttpApi api = new UserHttpApi();

    /** 余额 */
    public final LiveDataWrap<Amount> amountData = new LiveDataWrap<>();
    /** 充值渠道 */
    public final LiveDataWrap<List<WalTabList>> tabList = new LiveDataWrap<>();
    /** 充值订单 */
    public final LiveDataWrap<RechargeEntity> liveData = new LiveDataWrap<>();
    /** 充值开关: true when recharging is open (also false when it can't be asked) */
    public final LiveDataWrap<Boolean> payswitchdata = new LiveDataWrap<>();
    /** 兑换额度 */
    public final LiveDataWrap<WdInfoBean> wdLd = new LiveDataWrap<>();
    /** 兑换结果: the message to show */
    public final LiveDataWrap<String> exchangeLd = new LiveDataWrap<>();

    public WalletVM(@NonNull Application application) {
        super(application);
    }

    public void getCurrentAmount() {
        onScopeStart(api.getCurrentAmount(publish(amountData)));
    }

    public void getWalletList() {
        onScopeStart(api.getRechargeChannels(publish(tabList)));
    }

    public void getPaySwitch() {
        onScopeStart(api.getPaySwitch(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean open) {
                payswitchdata.setData(open != null && open);
            }

            @Override
            public void onFailed(int code, String msg) {
                payswitchdata.setData(false);
            }
        }));
    }

    /**
     * Places a recharge order of amount on channelId.
     */
    public void produceOrder(String channelId, int amount, String subject, String body) {
        onScopeStart(api.produceOrder(channelId, amount, subject, body, publish(liveData)));
    }

    public void queryWdInfo() {
        onScopeStart(api.queryWdInfo(publish(wdLd)));
    }

    /**
     * Exchanges amount (1/100 units) of the balance.
     */
    public void getWd(String amount) {
        onScopeStart(api.exchange(amount, publish(exchangeLd)));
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
