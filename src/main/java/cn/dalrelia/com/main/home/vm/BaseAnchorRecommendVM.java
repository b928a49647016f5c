/*
 * Builds the anchor recommendation page from four sources: the banner list, the sub-banner step,
 * hot matches and the inherited hot-anchor refresh. Their sections are gathered in tempList, and
 * one sorted list is published into the externally supplied recommendData once all four have
 * reported. refresh first asks LiveLoadDataManager for preloaded data: it copies the data and its
 * paging state when ready, polls briefly while it is still pending, and otherwise starts the
 * network round in intiData. setOwner must run with a lifecycle owner before refresh, because it
 * wires the hot-anchor observer and creates the handler used for polling. The class also loads
 * per-type match lists and the followed and recommended anchor lists.
 */
package cn.dalrelia.com.main.home.vm;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.anchor.MyFocusBean;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.Anchor;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatch;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.LifecycleHandler;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.data.bean.LevelComparable;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.config.api.CommonApi;
import cn.dalrelia.com.main.provider.LiveLoadDataManager;
import cn.dalrelia.com7.loglib.Logan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import rxhttp.wrapper.entity.PageList;

public class BaseAnchorRecommendVM extends LoadMoreVM<AnchorInfo> {
    private LiveHttpApi api = new LiveHttpApi();
    private CommonApi commonApi = new CommonApi();
    /**
     * Supplied through setRecommendData and not created here; the cached branches of refresh call
     * setValue on it without a null check, so it must be set before refresh.
     */
    private MutableLiveData<LiveDataResult<List<MultiItemEntity>>> recommendData;
    //主播临时列表
    private List<LevelComparable> tempList = new ArrayList<>();

    /**
     * count is the number of the four sources that have reported in the current round, and
     * successCount is how many of them succeeded. intiData resets both, and so does each
     * publication.
     */
    private int count = 0;
    private int successCount = 0;
    /**
     * Raised at the start of intiData and cleared only when the fourth report arrives, so refresh
     * and intiData ignore calls made while a round is running.
     */
    private boolean isLoadding = false;


    // 我的关注界面的pageNum
    private int pageNumOfMyFocus = 1;
    // 我的关注界面推荐列表的pageNum
    private int pageNumOfMyFocusRec = 1;

    // 我的关注界面的所有内容数据
    public LiveDataWrap<MyFocusBean> newMyFocusData = new LiveDataWrap<>();
    public LiveDataWrap<PageList<AnchorInfo>> moreMyFocusData = new LiveDataWrap<>();
    public LiveDataWrap<PageList<AnchorInfo>> moreFocusRecData = new LiveDataWrap<>();

    // 赛事界面的数据
    public LiveDataWrap<List<AnchorInfo>> footballData = new LiveDataWrap<>();
    public LiveDataWrap<List<AnchorInfo>> basketballData = new LiveDataWrap<>();
    public LiveDataWrap<List<AnchorInfo>> otherData = new LiveDataWrap<>();
    /**
     * Each flag becomes true only when loadMatchData receives non-null data for its type;
     * resetTabDataState clears all three.
     */
    public boolean footballLoaded = false;
    public boolean basketballLoaded = false;
    public boolean otherLoaded = false;

    //Handler
    private Handler handler;
    //延时等待次数
    private int waitCount = 0;
    /**
     * 读取页面缓存的数据时，如果是在加载中，
     * 延时获取返回值
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // First run 200 ms after refresh, then every 250 ms. If the fourth run still does not
            // see state 4 (about 950 ms after refresh), waitCount exceeds 3 and the page falls
            // back to intiData.
            waitCount++;
            if (LiveLoadDataManager.getInstance().getState() == 4) {
                //缓存获取完成,读取缓存
                recommendData.setValue(LiveLoadDataManager.getInstance().getResult());
                // The inherited paging fields are taken from the preload, so later paging
                // continues from the preloaded state.
                pageNum = LiveLoadDataManager.getInstance().getPageNum();
                isEnableLoadMore = LiveLoadDataManager.getInstance().isEnableLoadMore();
                totalCount = LiveLoadDataManager.getInstance().getTotalCount();
                LiveLoadDataManager.getInstance().dropPreload();
            } else {
                if (waitCount > 3) {
                    intiData();
                } else {
                    handler.postDelayed(this, 250);
                }
            }
        }
    };

    //监听刷新数据
    private Observer<LiveDataResult<List<AnchorInfo>>> refreshObsesrver = new Observer<LiveDataResult<List<AnchorInfo>>>() {
        @Override
        public void onChanged(LiveDataResult<List<AnchorInfo>> data) {
            // This is the hot-anchor report of a round: a successful result adds its section and
            // reports success through handlerHotAnchor, while a null or failed result reports one
            // failure.
            try {
                if (data != null && data.isSuccess()) {
                    handlerHotAnchor(data.getData());
                } else {
                    onResultBack(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onResultBack(false);
            }
        }
    };

    public BaseAnchorRecommendVM(@NonNull Application application) {
        super(application);
    }



    /**
     * 处理主页banner
     */
    private void handlerBannerData(List<CommonBannerInfo> li) {
        LiveLoadDataManager.addBannerSection(tempList, li);
    }

    /**
     * 处理主播数据
     */
    private void handlerHotAnchor(List<AnchorInfo> li) {
        // Unlike the other section handlers, this one reports to onResultBack itself, because it
        // is called from the refresh observer rather than from a callback that reports.
        LiveLoadDataManager.addHotAnchorSection(tempList, li);
        onResultBack(true);
    }

    private void handlerHotMatch(List<AnchorHotMatch> dl) {
        LiveLoadDataManager.addHotMatchSection(tempList, dl);
    }

    /**
     * 处理副banner
     */
    private void handlerSubBanner(Anchor anchor) {
        LiveLoadDataManager.addSpecialSections(tempList, anchor);
    }

    private void intiData() {
        if (isLoadding) {
            return;
        }
        isLoadding = true;
        if (tempList == null) {
            tempList = new ArrayList<>();
        }
        // Each round starts with an empty section list and zeroed counters, because onResultBack
        // publishes only when count reaches exactly four.
        tempList.clear();
        count = 0;
        successCount = 0;
        loadBannerData();
        loadSubBanner();
        getHotMatch();
        // The hot-anchor result comes back through refreshData, which refreshObsesrver watches
        // only after setOwner has received an owner; without that observer a round never reaches
        // four.
        super.refresh();
    }

    private void onResultBack(boolean isSuccess) {
        count++;
        if (isSuccess) {
            successCount++;
        }
        Logan.log("0xpre", "count=" + count + ", successCount=" + successCount);
        // Example: the banner fails while the sub-banner, matches and hot anchors succeed, giving
        // count 4 and successCount 3, so the sorted sections are published. If all four fail, the
        // result is error -1.
        if (count == 4) {
            isLoadding = false;
            LiveDataResult<List<MultiItemEntity>> result = new LiveDataResult<>();
            try {
                if (successCount > 0) {
                    if (tempList != null) {
                        // Sections are ordered by LiveLoadDataManager.n and copied into a new
                        // list, because tempList is cleared just below while the result keeps its
                        // own copy.
                        Collections.sort(tempList, LiveLoadDataManager.n);
                        List<MultiItemEntity> r = new ArrayList<>();
                        r.addAll(tempList);
                        result.setData(r);
                    } else {
                        result.setError(-1,
                                "网络异常");
                    }
                } else {
                    result.setError(-1,
                            "网络异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                result.setError(-1,
                        "网络异常");
            }
            tempList.clear();
            count = 0;
            successCount = 0;

            Logan.log("0xpre", "主播推荐页获取数据获取成功1");
            if (recommendData != null) {
                recommendData.setValue(result);
            }
        }
    }

    public MutableLiveData<LiveDataResult<List<AnchorInfo>>> getLoadMoreData() {
        return loadMoreData;
    }

    @Override
    protected void load() {
        // Asks for page 1 with page size 1000, so up to 1000 hot anchors arrive in a single
        // request through the inherited scope callback.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        api.getHotAnchors(map, getScopeCallback());
    }

    public void loadBannerData() {
        // Reports exactly once per call, adding the banner section only on success.
        commonApi.v(1, new ScopeCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                handlerBannerData(data);
                onResultBack(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onResultBack(false);
            }
        });
    }

    public void getHotMatch() {
        // Like the banner request, this reports once per call and adds its section only on
        // success.
        api.getHotMatches(new ScopeCallback<List<AnchorHotMatch>>(this) {
            @Override
            public void onSuccess(List<AnchorHotMatch> data) {
                handlerHotMatch(data);
                onResultBack(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onResultBack(false);
            }
        });
    }

    protected void loadSubBanner() {
        // The sub-banner source makes no request here and counts as an immediate success, so the
        // round can still reach four; subclasses can override this protected method.
        onResultBack(true);
    }

    /**
     * 加载赛事的数据
     *
     * @param type 赛事类型
     */
    public void loadMatchData(final String type) {
        // Type "1" fills the football list and "2" the basketball list; any other value, including
        // null, goes to the other list. A null success body sets no flag and posts nothing.
        api.getLiveAnchors(type, new ScopeCallback<List<AnchorInfo>>(this) {
            @Override
            public void onSuccess(List<AnchorInfo> data) {
                if (data != null) {
                    if ("1".equals(type)) {
                        BaseAnchorRecommendVM.this.footballLoaded = true;
                        footballData.postData(data);
                    } else if ("2".equals(type)) {
                        BaseAnchorRecommendVM.this.basketballLoaded = true;
                        basketballData.postData(data);
                    } else {
                        BaseAnchorRecommendVM.this.otherLoaded = true;
                        otherData.postData(data);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if ("1".equals(type)) {
                    footballData.postError(errorCode, errorMsg);
                } else if ("2".equals(type)) {
                    basketballData.postError(errorCode, errorMsg);
                } else {
                    otherData.postError(errorCode, errorMsg);
                }
            }
        });
    }


    @Override
    public void refresh() {
        if (isLoadding) {
            return;
        }
        // Preload states 2 and 3 are waited on through the runnable, state 4 is read at once, and
        // any other state loads from the network.
        if (LiveLoadDataManager.getInstance().hasPreload()) {
            this.waitCount = 0;
            Logan.log("0xpre", "主播推荐页读取缓存");
            //读取缓存的数据
            if (LiveLoadDataManager.getInstance().getState() == 2 || LiveLoadDataManager.getInstance().getState() == 3) {
                //等待缓存获取完成后才能获取数据
                handler.postDelayed(runnable, 200);
            } else if (LiveLoadDataManager.getInstance().getState() == 4) {
                //缓存获取完成,读取缓存
                recommendData.setValue(LiveLoadDataManager.getInstance().getResult());
                pageNum = LiveLoadDataManager.getInstance().getPageNum();
                isEnableLoadMore = LiveLoadDataManager.getInstance().isEnableLoadMore();
                totalCount = LiveLoadDataManager.getInstance().getTotalCount();
                LiveLoadDataManager.getInstance().dropPreload();
            } else {
                intiData();
            }
        } else {
            Logan.log("0xpre", "主播推荐页从网络获取");
            intiData();
        }
    }

    /**
     * Calls load directly with isReset false, which bypasses intiData, the isLoadding guard and
     * the preload checks.
     */
    public void reload() {
        this.isReset = false;
        this.load();
    }

    @Override
    public void setOwner(LifecycleOwner owner) {
        // A null owner skips both the observer and the handler, yet the manager is still told the
        // page is attached.
        if (owner != null) {
            refreshData.observe(owner, refreshObsesrver);
            handler = new LifecycleHandler(owner);
        }
        LiveLoadDataManager.getInstance().onRecommendPageAttached();
    }

    public void setRecommendData(MutableLiveData<LiveDataResult<List<MultiItemEntity>>> recommendData) {
        this.recommendData = recommendData;
    }

    /**
     * 重置三个tab的数据加载状态
     */
    public void resetTabDataState() {
        this.footballLoaded = false;
        this.basketballLoaded = false;
        this.otherLoaded = false;
    }

    public void loadMoreMyFocus() {
    }

    /**
     * 加载更多关注人可能也在看
     */
    public void loadMoreFocusRec() {
        // The page number moves forward before the request and is rolled back on failure.
        int pageNumOfMyFocusRclocal = ++pageNumOfMyFocusRec;
        // The local copy fixes the page this request asked for, so a failure rolls back relative
        // to it: a failed request for page 3 leaves pageNumOfMyFocusRec at 2.
        onScopeStart(api.getRecommendedAnchors(pageNumOfMyFocusRclocal)
                .subscribe(moreFocusRecData::postData, throwable -> {
                    pageNumOfMyFocusRec = pageNumOfMyFocusRclocal - 1;
                    ErrorInfo info = new ErrorInfo(throwable);
                    moreFocusRecData.postError(info.getErrorCode(), info.getErrorMsg());
                }));
    }

    /**
     * 初始化关注页需要的数据，包含关注，也可能也在看
     */
    public void loadMyFocusAndRec() {
        // Both page counters restart at 1, so the next loadMoreFocusRec asks for page 2.
        pageNumOfMyFocus = 1;
        pageNumOfMyFocusRec = 1;

        onScopeStart(Observable.create(emitter -> {
            // Both futures are created before either get() blocks, and that blocking runs on the
            // io scheduler chosen below.
            Future<PageList<AnchorInfo>> refreshTask = api.getFollowedAnchors(pageNumOfMyFocus).toFuture();
            Future<PageList<AnchorInfo>> focusRecTask = api.getRecommendedAnchors(pageNumOfMyFocusRec).toFuture();
            PageList<AnchorInfo> myFocusList = null;
            PageList<AnchorInfo> myFocusRecList = null;
            try {
                // A failure in either request is only logged and leaves that part null, so
                // MyFocusBean can hold one or both lists as null and is still posted as data.
                myFocusList = refreshTask.get();
            } catch (ExecutionException | InterruptedException e) {
                Log.e("focus", "subscribe: ", e);
            }
            try {
                myFocusRecList = focusRecTask.get();
            } catch (ExecutionException | InterruptedException e) {
                Log.e("focus", "subscribe: ", e);
            }

            emitter.onNext(new MyFocusBean(myFocusList, myFocusRecList));

        })
                .subscribeOn(Schedulers.io())
                .subscribe(data->{newMyFocusData.postData((MyFocusBean) data);}, throwable -> {
                    // This branch sees only exceptions raised outside the two guarded get() calls,
                    // because failures of the requests themselves are caught above.
                    ErrorInfo info = new ErrorInfo(throwable);
                    newMyFocusData.postError(info.getErrorCode(), info.getErrorMsg());
                }));
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void forwardMyFocusError(BaseAnchorRecommendVM vm, ErrorInfo info) { vm.moreMyFocusData.postError(info.getErrorCode(), info.getErrorMsg()); }
    public static void forwardFocusRecError(BaseAnchorRecommendVM vm, ErrorInfo info) { vm.moreFocusRecData.postError(info.getErrorCode(), info.getErrorMsg()); }
}
