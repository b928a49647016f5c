/*
 * Builds the two paged GET requests of the anchor zone tabs, which differ only in path and item
 * class. Each adds anchorId, pageNum and the fixed PAGE_SIZE and parses data as a list of the item
 * class. The stream is bound to the callback owner's lifecycle on the main thread. Items go to
 * onSuccess, and errors go to onFailed as ErrorInfo code and message.
 */
package cn.dalrelia.com.lqd1.ui.personal.view.anchor;

import com.rxjava.rxlife.RxLife;

import java.util.List;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Requests of an anchor's zone tabs, a page of PAGE_SIZE items each (pageNum from 1):
 * GET /qiutx-live/app/anchor/dynamic/list and /qiutx-live/app/anchor/record/list with anchorId,
 * pageNum, pageSize; data = a JSON array of the page's items.
 */
public class AnchorZoneHttpApi extends BaseHttpApi {

    /**
     * The same for every request, so page 3 covers items 41 to 60. The fragments pass this
     * constant to pageCallback as well.
     */
    public static final int PAGE_SIZE = 20;

    /** 主播动态 */
    public static final String ANCHOR_DYNAMIC_LIST = "/qiutx-live/app/anchor/dynamic/list";
    /** 主播直播记录 */
    public static final String ANCHOR_RECORD_LIST = "/qiutx-live/app/anchor/record/list";

    /**
     * The shown callers drop the returned Disposable, so the binding to callback.getOwner() is
     * what ties the request to a lifecycle.
     */
    public Disposable getAnchorDynamicList(String anchorId, int pageNum, LifecycleCallback<List<AnchorDynamic>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_DYNAMIC_LIST))
                .add("anchorId", anchorId)
                .add("pageNum", pageNum)
                .add("pageSize", PAGE_SIZE)
                .asResponseList(AnchorDynamic.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getAnchorRecordList(String anchorId, int pageNum, LifecycleCallback<List<AnchorLiveRecord>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_RECORD_LIST))
                .add("anchorId", anchorId)
                .add("pageNum", pageNum)
                .add("pageSize", PAGE_SIZE)
                .asResponseList(AnchorLiveRecord.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
