package cn.dalrelia.com.config.api;

import android.util.Log;

import com.rxjava.rxlife.RxLife;

import java.util.List;

import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Requests shared by several modules (banners, ...).
 */
public class CommonApi extends BaseHttpApi {

    /** GET: the banners of one place of the app; data [CommonBannerInfo...]. */
    public static final String BANNER_LIST_URL = "/qiutx-support/v1/banner/list";

    /**
     * The banners of place type (1 = live recommend page).
     */
    public Disposable v(int type, ScopeCallback<List<CommonBannerInfo>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + BANNER_LIST_URL))
                .add("type", type)
                .asResponseList(CommonBannerInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * POST JSON {"type":0,"anchorId":n,"matchId":n,"leagueId":"..","traffic":bytes}: the traffic a
     * live room used since the last report (path chosen here). Nothing waits for the answer.
     */
    public static final String TRAFFIC_REPORT_URL = "/qiutx-support/v1/traffic/report";

    public Disposable reportTraffic(int type, Integer anchorId, Integer matchId, String leagueId, long traffic) {
        return getApi(RxHttp.postJson(getBaseUrl() + TRAFFIC_REPORT_URL))
                .add("type", type)
                .add("anchorId", anchorId)
                .add("matchId", matchId)
                .add("leagueId", leagueId)
                .add("traffic", traffic)
                .asResponse(String.class)
                .subscribe(data -> {
                }, (OnError) info -> {
                });
    }

    /** Hands a request's error to the callback's failure method. */
    public static void s(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /*
     * Error forwards of the com.meltetor handlers that hold no callback: the error is logged.
     */
    public static void handleCommonError(ErrorInfo info) { Log.w("CommonApi", info.getErrorCode() + " " + info.getErrorMsg()); }
}
