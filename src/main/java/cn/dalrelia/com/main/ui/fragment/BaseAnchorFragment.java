/*
 * An abstract base for anchor list screens. It inflates a shared layout, finds one placeholder,
 * one empty view, five RecyclerViews and a SmartRefreshLayout, and sets up pull-to-refresh with
 * load-more turned off. It listens on an event-bus key tied to this instance, which scrolls the
 * lists to the top and starts a refresh. It gives subclasses helpers that open a live room, a news
 * page or a match detail. Time spent in a live room is measured from startTime, and on return the
 * enableRefresh flag may be raised for subclasses to act on.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.widget.placeholder.HomePlaceholderView;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.base.LifecycleHandler;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.main.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAnchorFragment extends BaseRefreshFragment {

    /**
     * Request code given to LiveLauncher, so onActivityResult can tell a return from the live room
     * apart from other results.
     */
    protected static final int REQUEST_CODE_TO_LIVE_DETAIL = 10003;
    /**
     * Set right after a live room is launched and compared in onActivityResult.
     */
    protected long startTime;

    protected Handler handler = new LifecycleHandler(BaseAnchorFragment.this);

    protected boolean isFirstCreate = true;

    /**
     * Only ever set to true in this class, in onActivityResult; reading and clearing it is left to
     * subclasses.
     */
    protected boolean enableRefresh;
    protected SmartRefreshLayout smartRefreshLayout;

    protected HomePlaceholderView placeholder,empty_view;
    protected RecyclerView recyclerView,myFocusRecList,footballRecList,basketballRecList,otherRecList;

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bn;
    }

    /**
     * Only recyclerView and myFocusRecList get layout managers here, both two-column grids. The
     * other three lists need theirs set by a subclass before they can lay out items.
     */
    @Override
    protected void initView() {
        placeholder = findView(R.id.l4);
        recyclerView = findView(R.id.jh);
        myFocusRecList = findView(R.id.k0b);
        footballRecList = findView(R.id.k0t);
        basketballRecList = findView(R.id.k09);
        otherRecList = findView(R.id.k0s);
        empty_view = findView(R.id.k0a);

        smartRefreshLayout = findView(R.id.l7);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        // Pull-to-refresh stays on, but paging is off by default; initRefreshView runs after the
        // header and footer are in place.
        smartRefreshLayout.setEnableLoadMore(false);

        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        GridLayoutManager staggeredGridLayoutManager3 = new GridLayoutManager(getActivity(), 2);
        myFocusRecList.setLayoutManager(staggeredGridLayoutManager3);

        initRefreshView();

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        // The key ends with this instance's hashCode(), so every fragment listens on its own
        // channel, and a sender must build the same key. The Boolean's value is ignored: any post
        // scrolls to the top and refreshes.
        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____"+hashCode(),Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if(recyclerView!=null){
                            // If one of the other three lists is null, the exception is caught and
                            // the remaining scrolls are skipped. autoRefresh still runs, since it
                            // sits outside the try.
                            try {
                                recyclerView.scrollToPosition(0);
                                footballRecList.scrollToPosition(0);
                                basketballRecList.scrollToPosition(0);
                                otherRecList.scrollToPosition(0);
                            }catch (Exception E){
                                E.printStackTrace();
                            }

                        }

                        if(smartRefreshLayout!=null){
                            smartRefreshLayout.autoRefresh();
                        }
                    }
                });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // refresh after coming back from a live room that stayed open for more than three minutes
        if(requestCode == REQUEST_CODE_TO_LIVE_DETAIL){
            // The limit is 3 * 60 * 1000 = 180000 ms. Coming back after 200 s gives 200000 >
            // 180000 and raises the flag; exactly 180 s does not.
            if(System.currentTimeMillis() - startTime > 3 * 60 * 1000){
                enableRefresh = true;
            }
        }
    }

    /**
     * A fire-and-forget GET that reports the match id. Both callbacks are empty, so success and
     * failure are ignored, and the callback is tied to this fragment's lifecycle.
     */
    protected void sendTrace(String matchId){
        BaseHttpApi api = new LiveHttpApi();
        Map<String,Object> params = new HashMap<>();
        params.put("matchId", matchId);
        api.getRequest(BaseHttpApi.getLiveBaseUrl()+LiveHttpApi.MATCH_TRACE_URL, params, String.class, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(String data) {

            }
        });
    }

    /**
     * Opens the live room with a fixed flag value and the request code, then records startTime for
     * the three-minute check in onActivityResult.
     */
    protected void startAnchorLive(String anchorId,String matchType,int isGreenLive){
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(anchorId);
        liveParams.setMatchType(matchType);
        liveParams.setIsGreenLive(isGreenLive);
        liveParams.setFlag(131072);
        liveParams.setRequestCode(REQUEST_CODE_TO_LIVE_DETAIL);
        LiveLauncher.startLive(this, liveParams);

        startTime = System.currentTimeMillis();
    }

    protected void startInformation(String path,String matchId){
        // Request code 0 is passed, and the extras are fixed apart from NEWS_ID, which carries the
        // match id.
        ARouter.getInstance().build(path).withString("NEWS_ID", matchId).withBoolean("NEWS_TYPE", true).withString("IS_REVIEW", "2").navigation(getActivity(), 0);
    }

    protected void startMatchActivity(String matchId,String sportId){
        try {
            // Integer.valueOf throws for null or non-numeric ids. That exception is caught, so
            // neither the navigation nor the trace happens, and the trace is sent only after the
            // detail screen was started.
            RouterIntent.startMatchDetail(getContext(),Integer.valueOf(matchId),Integer.valueOf(sportId));
            sendTrace(matchId);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same launch as the String overload, taking the id, the live type as match type and the
     * green-live value from anchorInfo, which must not be null.
     */
    protected void startAnchorLive(AnchorInfo anchorInfo){
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(anchorInfo.getAnchorId());
        liveParams.setMatchType(anchorInfo.getLiveType());
        liveParams.setIsGreenLive(anchorInfo.getIsGreenLive());
        liveParams.setFlag(131072);
        liveParams.setRequestCode(REQUEST_CODE_TO_LIVE_DETAIL);
        LiveLauncher.startLive(this, liveParams);

        startTime = System.currentTimeMillis();
    }
}
