package cn.dalrelia.com.manager;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.utils.SpUtil;
import rxhttp.RxHttp;

/**
 * Settings of the app's distribution channel, from the server:
 * GET /qiutx-support/channel/info → {"showRecharge":true} (kept in SpUtil "SP_CHANNEL_SHOW_RECHARGE"),
 * GET /qiutx-support/channel/serviceUrl → {"url":"https://...","status":1} (customer-service page;
 * status 1 = open that web page).
 */
public class ChannelInfoManager extends BaseHttpApi {

    public static final ChannelInfoManager INSTANCE = new ChannelInfoManager();

    private static final String TAG = "ChannelInfoManager";
    private static final String KEY_SHOW_RECHARGE = "SP_CHANNEL_SHOW_RECHARGE";

    public static class ChannelInfo {
        public boolean showRecharge;
    }

    public static class ServiceUrl {
        public String url;
        public Integer status;
    }

    private ChannelInfoManager() {
    }

    /**
     * At start: loads the channel settings.
     */
    public void init() {
        requestChannelInfo();
    }

    /**
     * Requests the channel settings and keeps them.
     */
    public void requestChannelInfo() {
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-support/channel/info"))
                .asResponse(ChannelInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> SpUtil.putBoolean(KEY_SHOW_RECHARGE, info.showRecharge),
                        throwable -> a(new ErrorInfo(throwable)));
    }

    /**
     * Whether the recharge entries are shown in this channel (as last loaded).
     */
    public boolean isShowRecharge() {
        return SpUtil.getBoolean(KEY_SHOW_RECHARGE, false);
    }

    /**
     * Asks for the customer-service page: onSuccess(url, status) or onFailure(code, msg).
     */
    public void requestServiceUrl(CallbackWithStatus callback) {
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-support/channel/serviceUrl"))
                .asResponse(ServiceUrl.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result.url, result.status),
                        throwable -> c(callback, new ErrorInfo(throwable)));
    }

    /**
     * A failed channel-settings request: the last kept settings stay.
     */
    public static void a(ErrorInfo errorInfo) {
        Log.w(TAG, "channel info failed: " + errorInfo.getErrorCode() + " " + errorInfo.getErrorMsg());
    }

    public static void c(CallbackWithStatus callback, ErrorInfo errorInfo) {
        callback.onFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
