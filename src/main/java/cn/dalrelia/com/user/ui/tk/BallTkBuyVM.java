/*
 * Each request method starts a UserHttpApi call with a callback from publish and hands the
 * returned call to onScopeStart. The answer lands in that request's own LiveDataWrap field, which
 * the page observes: data on success, or a code and message on failure. Closing and marking as
 * paying share one entity type but use separate fields, so the page can tell which answer arrived.
 */
package cn.dalrelia.com.user.ui.tk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.ConfigData;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.OrderCloseEntity;
import cn.dalrelia.com.user.data.OrderEntity;
import cn.dalrelia.com.user.data.WRDetail;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.List;

/**
 * A recharge order's page: the order, closing it, telling the server it is being paid, and the
 * recharge service QQ.
 */
public class BallTkBuyVM extends BaseViewModel {

    private final UserHttpApi api = new UserHttpApi();

    public final LiveDataWrap<WRDetail> walletDetail = new LiveDataWrap<>();
    public final LiveDataWrap<OrderEntity> orderQuery = new LiveDataWrap<>();
    public final LiveDataWrap<OrderCloseEntity> orderClose = new LiveDataWrap<>();
    /**
     * Kept apart from orderClose even though the type is the same, so the two answers never
     * overwrite each other.
     */
    public final LiveDataWrap<OrderCloseEntity> orderPaying = new LiveDataWrap<>();
    public final LiveDataWrap<List<ConfigData>> qqList = new LiveDataWrap<>();

    public BallTkBuyVM(@NonNull Application application) {
        super(application);
    }

    public void queryPayOrder(String payOrderId) {
        onScopeStart(api.queryPayOrder(payOrderId, publish(orderQuery)));
    }

    public void closeOrder(String payOrderId) {
        onScopeStart(api.closeOrder(payOrderId, publish(orderClose)));
    }

    public void payingOrder(String payOrderId) {
        onScopeStart(api.payingOrder(payOrderId, publish(orderPaying)));
    }

    public void getWalletQQ() {
        onScopeStart(api.getWalletQQ(publish(qqList)));
    }

    /** Publishes a success to target, a failure with its message (vc when the server gives none). */
    private static <T> ApiCallback<T> publish(LiveDataWrap<T> target) {
        // Each call gets a new callback bound to its target, so answers from different requests
        // cannot cross fields.
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                target.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A null or empty server message is replaced by string vc; onFailed(500, "")
                // publishes code 500 with that text, while any non-empty message is passed through
                // as it is.
                target.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
            }
        };
    }
}
