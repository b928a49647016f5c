package cn.dalrelia.com.config.api;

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

    /** Hands a request's error to the callback's failure method. */
    public static void s(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
