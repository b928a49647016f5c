package cn.dalrelia.com.circle.model.api;

import com.rxjava.rxlife.RxLife;

import java.util.List;

import cn.dalrelia.com.circle.model.entity.CircleHotItemBean;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Requests of the community circles.
 */
public class CircleApi extends BaseHttpApi {

    /**
     * GET: the circles a post can be published in; data = [CircleHotItemBean, ...]. (The code names
     * no path; this one follows /qiutx-news/app/circle/post/list.)
     */
    public static final String URL_CIRCLE_LIST = "/qiutx-news/app/circle/list";

    /** The circles a post can be published in (the circle picker). */
    public Disposable getCircleSelectList(ScopeCallback<List<CircleHotItemBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_CIRCLE_LIST))
                .asResponseList(CircleHotItemBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> onCircleError(callback, error));
    }

    public static void onCircleError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onCircleError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onLifecycleCallbackError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void t(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
