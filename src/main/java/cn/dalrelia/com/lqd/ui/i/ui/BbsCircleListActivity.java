/*
 * Shows the matches the user follows for one sport, limited to one chosen day. The sport number
 * comes from the launch intent and picks the row adapter. initData then asks FollowedVM for
 * today's followed matches, and every later fetch (date tap, calendar pick, pull, timer, login or
 * logout) goes through followedVM.getMatchAttention. Results arrive on attentionDataList and are
 * regrouped on a worker thread by ScoreListUtil. The UI thread then keeps only the rows whose
 * match time falls on currentDate. Follow and unfollow taps go to FollowedVM, and their results
 * are rebroadcast on LiveEventBus as MatchCollectEvent.
 */
package cn.dalrelia.com.lqd.ui.i.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.dalrelia.com.base.event.TimeToRefreshScoreDataEvent;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.match.FollowedResultBean;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.TimeUtils;
import cn.dalrelia.com.baselib.utils.Utils;
import cn.dalrelia.com.baselib.widget.placeholder.HomePlaceholderView;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.base.LifecycleHandler;
import cn.dalrelia.com.common.baseapp.BaseApplication;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.DisplayUtil;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.FilterHeaderView;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.event.AttentionCountEvent;
import cn.dalrelia.com.lqd.common.event.AttentionMatchsEvent;
import cn.dalrelia.com.lqd.common.event.MatchCollectEvent;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;
import cn.dalrelia.com.lqd.ui.i.ui.baseball.ScoreBaseballAdapter;
import cn.dalrelia.com.lqd.ui.i.ui.basketball.ScoreBasketballAdapter;
import cn.dalrelia.com.lqd.ui.i.ui.football.ScoreFootballAdapter;
import cn.dalrelia.com.lqd.ui.i.ui.tennis.ScoreTennisballAdapter;
import cn.dalrelia.com.lqd.ui.i.vm.CollectionDataHandlerResult;
import cn.dalrelia.com.lqd.ui.i.vm.FollowedVM;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.i.vm.ScoreListUtil;
import cn.dalrelia.com.lqd.ui.i.vm.ScoreListVM;
import cn.dalrelia.com.lqd.ui.match.manager.MatchHomeDataManager;
import cn.dalrelia.com.lqd.ui.match.manager.ScoreDataManager;
import cn.dalrelia.com.lqd.utils.Constants;
import cn.dalrelia.com.rxjava.RxJavaUtils;
import cn.dalrelia.com.rxjava.task.RxAsyncTask;
import cn.dalrelia.com.widget.DividerItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OnItemChildClickListener so the adapter sends child-view taps, such as the follow
 * button, back to onItemChildClick.
 */
public class BbsCircleListActivity extends BaseRefreshActivity implements BaseQuickAdapter.OnItemChildClickListener{

    private CommonTitleBar commonTitleBar;
    private RecyclerView recyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private HomePlaceholderView placeholder;
    private FilterHeaderView filterHeaderView;

    /**
     * Passed unchanged to every adapter constructor and, with dateCount, to
     * ScoreListUtil.buildDateList; they are only consumed there.
     */
    private int index = 4;
    private int dateCount = 7;
    /**
     * The day being shown, in the string form TimeUtils.formatDate produces. initData sets it to
     * today, and the date strip and the calendar picker change it. Each match's formatted
     * matchTime is compared against it when rows are filtered.
     */
    private String currentDate;
    /**
     * Read from the SPORT_TYPE extra, defaulting to 1. It chooses the adapter, is sent with every
     * attention request and tags the outgoing events.
     */
    private int sportType;
    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter at construction through getDataList.
     */
    private List<MultiItemEntity> mDataList = new ArrayList<>();
    protected LifecycleHandler lifecycleHandler;

    protected ScoreListVM scoreListVM;
    protected FollowedVM followedVM;
    /**
     * Static, so all instances of this activity share it; it holds the last row whose follow
     * button was tapped.
     */
    static MatchScheduleScoreBean bean;


    /**
     * Launch helper; the sport number travels under the SPORT_TYPE key that getIntentData reads
     * back.
     */
    public static void start(Context context, int sportType){
        Intent intent = new Intent(context, BbsCircleListActivity.class);
        intent.putExtra("SPORT_TYPE",sportType);
        context.startActivity(intent);
    }



    @Override
    public int getLayoutId() {
        return R.layout.pf;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra falls back to 1, which buildAdapter maps to the football adapter.
        sportType = getIntent().getIntExtra("SPORT_TYPE", 1);
    }

    @Override
    protected void initVM() {
        scoreListVM = getViewModel(ScoreListVM.class);
        followedVM = getViewModel(FollowedVM.class);
        scoreListVM.setOwner(this);
        followedVM.setOwner(this);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        filterHeaderView = findViewById(R.id.l99);
        filterHeaderView.showDateLayout();
        mSmartRefreshLayout = findViewById(R.id.l7);
        recyclerView = findViewById(R.id.jh);
        // Turning off change animations stops rows from cross-fading when they are rebound after
        // an item change. The instanceof check covers an animator that is not a
        // SimpleItemAnimator.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        placeholder = findViewById(R.id.l4);
        // Built here, so sportType must already hold the intent value; a field still at 0 would
        // fall through to the football adapter.
        adapter = buildAdapter();
        adapter.setOnItemChildClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 设置分隔线
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(getItemDivider());
        recyclerView.setAdapter(adapter);

        // Created at the end of initView; showToastDelayed posts through it, so that method must
        // not run before initView.
        lifecycleHandler = new LifecycleHandler(this);

    }

    /**
     * Chooses the row adapter by sport number. 1, and any value without its own branch, give
     * ScoreFootballAdapter, which is the only adapter also given a Context; 2 gives basketball, 5
     * tennis and 3 baseball. It is protected so a subclass can supply another adapter.
     */
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        if (sportType == 1) {
            return new ScoreFootballAdapter(index, getDataList(), getContext());
        } else if (sportType == 2) {
            return new ScoreBasketballAdapter(index, getDataList());
        } else if (sportType == 5) {
            return new ScoreTennisballAdapter(index, getDataList());
        } else if (sportType == 3) {
            return new ScoreBaseballAdapter(index, getDataList());
        }else {
            return new ScoreFootballAdapter(index, getDataList(), getContext());
        }
    }

    private RecyclerView.ItemDecoration getItemDivider() {
        // 5dp dividers in the bg_f8faff color, drawn before the first row and after the last row
        // as well as between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(AppUtils.getColor(R.color.bg_f8faff), DisplayUtil.dp2px(5f),0,0,0).setDrawFirstDivider(true).setDrawLatDivider(true).setDrawLastItem(true);
        return decoration;
    }

    protected List<MultiItemEntity> getDataList() {
        return mDataList;
    }

    @Override
    protected void initData() {
        showPageLoading();
        currentDate = TimeUtils.today();
        // The first load uses RefreshType.LOADING with today's date; the answer arrives later on
        // attentionDataList, which is observed in observeEvent.
        followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.LOADING, currentDate);
        // Built with the same currentDate, so the strip's selection matches the date just
        // requested.
        filterHeaderView.setDateList(ScoreListUtil.buildDateList(index, dateCount), currentDate);

    }

    @Override
    protected void bindEvent() {

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled; every other title-bar action is ignored.
                if(action==2){
                    //点击返回
                    BbsCircleListActivity.this.finish();
                }
            }
        });

        filterHeaderView.setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
            @Override
            public void onItemClick(FilterHeaderView.MatchDateBean dateBean, int position) {
                // A strip tap turns the chip date into the currentDate string form and reloads
                // with the full-page loader. Unlike the calendar path, there is no future-date
                // check and no skip when the same date is chosen.
                String date = TimeUtils.formatDate(dateBean.getDate());
                BbsCircleListActivity.this.currentDate = date;
                reloadData();
            }
        });
        filterHeaderView.setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the calendar dialog; the picked date string goes through
                // postSelectedDateData to be checked before use.
                ScoreListUtil.showDateSet(BbsCircleListActivity.this, false, new Utils.Callback<String>() {
                    @Override
                    public void onCall(String date) {
                        BbsCircleListActivity.this.postSelectedDateData(date);
                    }
                });
            }
        });
    }

    private void postSelectedDateData(final String date) {
        // 只能选择今天及之前的日期
        Date dateToSelect = TimeUtils.parseDay(date);
        if (dateToSelect.after(TimeUtils.parseDay(TimeUtils.formatDate(new Date())))) {
            showToastMsgShort("当天没有任何比赛");
            return;
        }
        // Choosing the day already shown does nothing, so no repeat request is sent.
        if (!getCurrentDate().equals(date)) {
            setCurrentDate(date);
            TimeUtils.startOf(dateToSelect.getTime(), 5);
            reloadData();
            // 刷新时间选择栏所在位置的时间
            filterHeaderView.selectDate(dateToSelect);
        }
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Timer, logout and login broadcasts are observed with this activity as lifecycle owner,
        // so they stop with it.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(this, timeRefreshObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEventBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginEventBusObserver);

        // Both callbacks first end any pull-to-refresh and the page loading state; on success the
        // list goes on to handlerNetResult.
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onFailed(int code, @Nullable String msg) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                showPageEmpty();
                showPageError(msg);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> scheduleListItemBeans) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                handlerNetResult(scheduleListItemBeans);
            }
        });
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onFailed(int code, @Nullable String msg) {
                hideDialogLoading();
                showToastMsgShort("收藏失败");
            }

            @Override
            public void onSuccess(FollowedResultBean followedResultBean) {
                hideDialogLoading();
                // A successful add is rebroadcast on KEY_MatchCollectEvent with flag 1 and the
                // sport type carried in the server result.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(followedResultBean.matchId, 1, followedResultBean.sportType));
            }
        });
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onFailed(int code, @Nullable String msg) {
                hideDialogLoading();
                showToastMsgShort("取消失败");
            }

            @Override
            public void onSuccess(Integer matchId) {
                hideDialogLoading();
                // A cancel uses flag 0 and this screen's sportType, because the result carries
                // only the match id.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(matchId, 0, sportType));
            }
        });
    }

    /**
     * Login and logout both refetch without a loader (NO_LOADING). This getMatchAttention overload
     * takes no date argument.
     */
    private Observer<UserInfo> loginEventBusObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.NO_LOADING);
        }
    };

    private Observer<LogoutEvent> logoutEventBusObserver = new Observer<LogoutEvent>() {
        @Override
        public void onChanged(LogoutEvent event) {
            followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.NO_LOADING);
        }
    };
    /**
     * Set when the activity is constructed, so checkNeedTimeRefresh skips any timer event in the
     * first 20 seconds after opening.
     */
    protected long lastTimeRefresh = System.currentTimeMillis();
    Observer<TimeToRefreshScoreDataEvent> timeRefreshObserver = new Observer<TimeToRefreshScoreDataEvent>() {
        @Override
        public void onChanged(TimeToRefreshScoreDataEvent timeToRefreshScoreDataEvent) {
            // A timer refresh runs only when checkNeedTimeRefresh passes and the sport selected in
            // MatchHomeDataManager equals this screen's sport. lastTimeRefresh is reset before the
            // request, so the next 20-second window starts now.
            if (timeToRefreshScoreDataEvent != null) {
                //不在比赛页或未到刷新间隔，不自动刷新
                if (!checkNeedTimeRefresh()) {
                    return;
                }
                // 只刷新当前选中的运动类型
                if (MatchHomeDataManager.getInstance().getCurrMatchBean().sportType == sportType) {
                    lastTimeRefresh = System.currentTimeMillis();
                    followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.TIMER_LOADING);
                }
            }
        }
    };

    /**
     * Returns false unless the stored KEY_MAIN_TBA_SELECTED value equals the application's
     * matchPosition. A zero lastTimeRefresh always passes; otherwise more than 20000 ms must have
     * passed. For example, last at 1000 and now 21000 gives exactly 20000, which is not greater,
     * so false; at 21001 it passes.
     */
    protected boolean checkNeedTimeRefresh() {
        if (SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1)
                != BaseApplication.getApplication().matchPosition) {
            return false;
        }
        if (lastTimeRefresh == 0) {
            return true;
        }
        return System.currentTimeMillis() - lastTimeRefresh > 20000L;
    }
    /**
     * Maps the match_sort setting to the request's sort code: true gives 1, false gives 2.
     */
    protected int getSortType(){
        int sort = Constants.ScoreSetConstant.Companion.getMatch_sort() ? 1 : 2;
        return sort;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only MatchScheduleScoreBean rows react; other item types are ignored.
        Object object = adapter.getItem(position);
        if (object instanceof MatchScheduleScoreBean) {
            MatchScheduleScoreBean item = (MatchScheduleScoreBean)object;
            bean = item;
            int itemId = view.getId();
            // Signed-out users are sent to the login route with request code 3003 when the match
            // has focus 0, and 3004 otherwise. Signed-in users get a loading dialog and an add or
            // cancel call, chosen by the same focus flag. The observers set up in observeEvent
            // close the dialog.
            if (itemId == R.id.match_follow) {
                // 收藏
                    if (LoginManager.getUserInfo()==null){
                        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                                .navigation(this, (BbsCircleListActivity.bean.getMatch() .getFocus() == 0) ? 3003 : 3004);
                    }else {
                        showDialogLoading();
                        if (bean.getMatch().focus == 0){
                            followedVM.addFollowed4User(bean.getMatch().matchId,bean.getMatch().sportType,String.valueOf(bean.getMatch().leagueId));
                        }else {
                            followedVM.cancelFollowed4User(bean.getMatch().matchId,bean.getMatch().sportType);
                        }
                    }
            }
        }
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh keeps the current day and uses PULL_LOADING; the attention observer ends
        // the refresh animation.
        followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.PULL_LOADING,currentDate);
    }

    /**
     * Shows the full-page loader before requesting; every date change goes through here.
     */
    protected void reloadData() {
        showPageLoading();
        followedVM.getMatchAttention(sportType, getSortType(), -1, RefreshType.LOADING,currentDate);
    }

    /**
     * The regrouping runs off the UI thread through RxAsyncTask; only the adapter update and the
     * broadcasts happen in doInUIThread.
     */
    @SuppressLint("CheckResult")
    protected void handlerCollectionResultData(List<MatchScheduleListItemBean> scheduleListItemBeans) {
        RxAsyncTask<List<MatchScheduleListItemBean>, CollectionDataHandlerResult> rxAsyncTask = new RxAsyncTask<List<MatchScheduleListItemBean>, CollectionDataHandlerResult>(scheduleListItemBeans) {
            @Override
            public CollectionDataHandlerResult doInThread(List<MatchScheduleListItemBean> scheduleListItemBeans) {
                // This empty list is passed to handlerCollectionDatalist along with the input, and
                // it is the same object that doInUIThread later broadcasts as matchIds.
                ArrayList<Integer> attentionMatchIds = new ArrayList<>();
                CollectionDataHandlerResult collectionDataHandlerResult = new CollectionDataHandlerResult();
                collectionDataHandlerResult.matchIds = attentionMatchIds;
                collectionDataHandlerResult.datas = ScoreListUtil.handlerCollectionDatalist(scheduleListItemBeans, attentionMatchIds);
                return collectionDataHandlerResult;
            }

            @Override
            public void doInUIThread(CollectionDataHandlerResult collectionDataHandlerResult) {
                // The empty state is shown and the adapter data cleared first; showDataEmpty at
                // the end keeps or hides the placeholder depending on which rows survive the
                // filter.
                showPageEmpty();
                adapter.getData().clear();
                if (collectionDataHandlerResult.datas != null) {
                    List cacheList = new ArrayList();
                    for (MultiItemEntity multiItemEntity : collectionDataHandlerResult.datas) {
                        if (multiItemEntity instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean item = (MatchScheduleScoreBean) multiItemEntity;
                            // Rows without a match object are skipped. Rows whose match time
                            // formats to another day are left out; for example, a match at 00:30
                            // on the next day is excluded while currentDate is today.
                            if (item == null || item.getMatch() == null) {
                                continue;
                            }
                            String dateStr = TimeUtils.formatDate(new Date(item.getMatch().matchTime));
                            if (getCurrentDate().equalsIgnoreCase(dateStr)) {
                                cacheList.add(multiItemEntity);
                            }
                        }
                    }

                    adapter.getData().addAll(cacheList);
                    adapter.notifyDataSetChanged();
                }
                showDataEmpty();
                // Marks this sport's ScoreDataManager as having changed follow data, then
                // broadcasts the match ids and a count. The count is the size of the whole
                // processed list, taken before the date filter.
                ScoreDataManager.getScoreDataManager(sportType).setFollowedChanged(true);
                LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).post(new AttentionMatchsEvent(sportType, collectionDataHandlerResult.matchIds));
                LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(collectionDataHandlerResult.datas.size(), sportType, -1));
            }
        };
        RxJavaUtils.executeAsyncTask(rxAsyncTask);
    }
    /**
     * Null or empty input takes a short path: the list is cleared, the empty page shown and a
     * count of 0 posted, because both branches of the size expression give 0 there.
     */
    protected void handlerNetResult(List<MatchScheduleListItemBean> scheduleListItemBeans) {
        if (scheduleListItemBeans == null || scheduleListItemBeans.size() == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            showPageEmpty();
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(scheduleListItemBeans != null ? scheduleListItemBeans.size() : 0, sportType, -1));
        } else {
            handlerCollectionResultData(scheduleListItemBeans);
        }
    }

    /**
     * Called after filtering. With no rows it shows the empty placeholder with an empty message;
     * otherwise it hides the loader.
     */
    protected void showDataEmpty() {
        if (adapter.getData().isEmpty()) {
            showPageEmpty("");
        } else {
            hidePageLoading();
        }
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
    /**
     * Shows the toast 300 ms later by posting through lifecycleHandler, which initView creates.
     */
    public void showToastDelayed(final String msgStr) {
        lifecycleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToastMsgShort(msgStr);
            }
        }, 300);
    }
}
