package cn.dalrelia.com.lqd.ui.i.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.base.event.TimeToRefreshScoreDataEvent;
import cn.dalrelia.com.baselib.data.match.FollowedResultBean;
import cn.dalrelia.com.baselib.data.match.MatchFilterConfig;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.im.ImPsParser;
import cn.dalrelia.com.common.im.entity.PsScore;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;
import cn.dalrelia.com.common.widget.FilterHeaderView;
import cn.dalrelia.com.lqd.common.MatchFilterConstants;
import cn.dalrelia.com.lqd.common.event.MatchCollectEvent;
import cn.dalrelia.com.lqd.ui.i.vm.FollowedVM;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.i.vm.ScoreListVM;
import cn.dalrelia.com.lqd.utils.Constants;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/**
 * One score list page: the matches of a sport for one list index (the arguments' "index"), in a
 * pull-to-refresh list with a loading/empty/error placeholder. It loads on its first showing and
 * again on {@link #refreshData}; each answer goes to {@link #handlerNetResult}, which subclasses
 * turn into rows for {@link #showDataList}.
 */
public abstract class BaseScoreListFragment extends BaseRefreshFragment {

    /** The list index: 5 hot, 1 live, 2 schedule, 3 results, 0 all. */
    public int index;
    /** The one league shown, -1 for all. */
    protected int leagueId = -1;
    /** Whether the list follows the league chosen in the score tab's league row. */
    protected boolean isNeedLeagueFilter;
    protected boolean isResume;
    /** When the list was last loaded (ms), 0 before. */
    protected long lastTimeRefresh;

    protected ScoreListVM scoreListVM;
    protected FollowedVM followedVM;

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholderView;
    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;
    private boolean initFinished;
    private String currentDate;

    @Override
    protected int getLayoutId() {
        return R.layout.scoretab_fragment_score_list;
    }

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            index = arguments.getInt("index", index);
            leagueId = arguments.getInt("league_id", leagueId);
            isNeedLeagueFilter = arguments.getBoolean("isNeedLeagueFilter", false);
        }
    }

    @Override
    protected void initVM() {
        scoreListVM = getViewModel(ScoreListVM.class);
        followedVM = getViewModel(FollowedVM.class);
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.scoretab_refresh_layout);
        placeholderView = findView(R.id.scoretab_placeholder);
        RecyclerView recyclerView = findView(R.id.scoretab_recycler_view);
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> followOrUnfollow(position));
        initRefreshView();
        enableLoadMore(false);
        placeholderView.setPageErrorRetryListener(v -> loadNetData(RefreshType.LOADING));
    }

    @Override
    protected void bindEvent() {
        // Scores pushed for this sport (LiveScheduleService, ImPsParser) show in their matches' rows.
        String scoreKey = ImPsParser.scoreKey(getSportType());
        if (scoreKey != null) {
            LiveEventBus.get(scoreKey, PsScore.class).observe(this, this::showPushedScore);
        }
        scoreListVM.matchDataListResult.observe(this, new Observer<LiveDataResult<MatchScheduleTodayResponse>>() {
            @Override
            public void onChanged(LiveDataResult<MatchScheduleTodayResponse> result) {
                RefreshType refreshType = result.getExtra() instanceof RefreshType
                        ? (RefreshType) result.getExtra() : RefreshType.LOADING;
                if (result.isSuccess()) {
                    setInitFinished();
                    lastTimeRefresh = System.currentTimeMillis();
                    handlerNetResult(result.getData(), refreshType);
                } else {
                    getSmartRefreshLayout().finishRefresh();
                    hidePageLoading();
                    if (getAdapter().getData().isEmpty()) {
                        showPageError(result.getErrorMsg());
                    } else {
                        showToastMsgShort(result.getErrorMsg());
                    }
                }
            }
        });
        // The filter screen saved a new choice of leagues for this sport.
        LiveEventBus.get("KEY_MATCH_FILTER_CHANGE", Integer.class).observe(this, sportType -> {
            if (sportType != null && sportType == getSportType()) {
                refreshData(RefreshType.FILTER_LOADING);
            }
        });
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(this, event -> {
            if (checkNeedTimeRefresh()) {
                refreshData(RefreshType.TIMER_LOADING);
            }
        });
        // The 关注 button's answers reach the rows of every list through KEY_MatchCollectEvent, as
        // BbsCircleListActivity posts them.
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean data) {
                hideDialogLoading();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(data.matchId, 1, data.sportType));
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                showToastMsgShort("收藏失败");
            }
        });
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer matchId) {
                hideDialogLoading();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(matchId, 0, getSportType()));
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                showToastMsgShort("取消失败");
            }
        });
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, event -> {
            if (event.sportType == getSportType()) {
                forEachMatch(event.matchId, match -> match.focus = event.focus);
            }
        });
        observeEvent();
    }

    /** A row's 关注 button: the sign-in screen for a guest, else follows or unfollows its match. */
    private void followOrUnfollow(int position) {
        MultiItemEntity row = adapter.getItem(position);
        if (!(row instanceof MatchScheduleScoreBean)) {
            return;
        }
        MatchScheduleListItemBean match = ((MatchScheduleScoreBean) row).getMatch();
        if (LoginManager.getUserInfo() == null) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), match.focus == 0 ? 3003 : 3004);
            return;
        }
        showDialogLoading();
        if (match.focus == 0) {
            followedVM.addFollowed4User(match.matchId, match.sportType, String.valueOf(match.leagueId));
        } else {
            followedVM.cancelFollowed4User(match.matchId, match.sportType);
        }
    }

    /** Subscribes to what a subclass follows besides the list answers; bindEvent calls it. */
    protected void observeEvent() {
    }

    @Override
    protected void initData() {
        loadNetData(RefreshType.LOADING);
    }

    @Override
    protected void onRefreshData() {
        refreshData(RefreshType.PULL_LOADING);
    }

    /** Loads the list again; a page whose view is not made yet loads when it is first shown. */
    public void refreshData(RefreshType refreshType) {
        if (getView() == null || scoreListVM == null) {
            return;
        }
        loadNetData(refreshType);
    }

    /** Requests the list; the first load and filter changes show the page loading view. */
    protected void loadNetData(RefreshType refreshType) {
        if (refreshType == RefreshType.LOADING || refreshType == RefreshType.FILTER_LOADING) {
            showPageLoading();
        }
        scoreListVM.getMatchList(getParamMap(), refreshType);
    }

    /** The list request's parameters. */
    protected Map<String, Object> getParamMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", getSportType());
        params.put("status", getStatus());
        params.put("date", getCurrentDate());
        params.put("sortType", getSortType());
        MatchFilterConfig filterConfig = getFilterConfig();
        params.put("filterType", filterConfig == null ? 0 : filterConfig.getFilterType());
        if (getLeagueId() != -1) {
            params.put("leagueId", getLeagueId());
        }
        return params;
    }

    /** Puts a pushed score into the row of its match. */
    private void showPushedScore(PsScore score) {
        if (score == null) {
            return;
        }
        forEachMatch(score.getMatchId(), match -> {
            if (score.getHostTeamScore() != null) {
                match.hostTeamScore = score.getHostTeamScore();
            }
            if (score.getGuestTeamScore() != null) {
                match.guestTeamScore = score.getGuestTeamScore();
            }
        });
    }

    /** Changes the rows of the match matchId and shows them again. */
    private void forEachMatch(int matchId, Consumer<MatchScheduleListItemBean> change) {
        List<MultiItemEntity> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            MatchScheduleListItemBean match = rows.get(i) instanceof MatchScheduleScoreBean
                    ? ((MatchScheduleScoreBean) rows.get(i)).getMatch() : null;
            if (match != null && match.matchId == matchId) {
                change.accept(match);
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
            }
        }
    }

    /** Turns an answer into rows and shows them. */
    protected abstract void handlerNetResult(MatchScheduleTodayResponse data, RefreshType refreshType);

    /** Shows the rows (the empty view when there are none) and keeps them as this list's cache. */
    protected void showDataList(List<MultiItemEntity> dataList, RefreshType refreshType) {
        getSmartRefreshLayout().finishRefresh();
        hidePageLoading();
        getAdapter().setNewData(dataList);
        ScoreListVM.saveMatchCacheData(getSportType(), getMatchListType(), dataList);
        if (dataList == null || dataList.isEmpty()) {
            showDataEmpty();
        } else {
            placeholderView.hide();
        }
    }

    public void showDataEmpty() {
        showPageEmpty(getString(R.string.scoretab_list_empty));
    }

    protected abstract BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter();

    public BaseQuickAdapter<MultiItemEntity, BaseViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /** The list's day (yyyy-MM-dd): today unless set. */
    public String getCurrentDate() {
        if (currentDate == null) {
            currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        }
        return currentDate;
    }

    public abstract int getSportType();

    /** The status sent with the list request; the list index unless a subclass maps it. */
    public int getStatus() {
        return index;
    }

    /** The key of this list's cached rows. */
    public int getMatchListType() {
        return getStatus();
    }

    /** 1 by time, 2 by league (the score settings' sort). */
    public int getSortType() {
        return Constants.ScoreSetConstant.Companion.getMatch_sort() ? 1 : 2;
    }

    public int getLeagueId() {
        return leagueId;
    }

    /** The filter applied to the list: the leagues chosen on the filter screen for this list; null for none. */
    public MatchFilterConfig getFilterConfig() {
        return MatchFilterConstants.getFilterConfig(getSportType(), getStatus());
    }

    /** Whether match passes the filter in force (every match when there is none). */
    protected boolean isInFilter(MatchScheduleListItemBean match) {
        MatchFilterConfig config = getFilterConfig();
        return config == null || ((config.getLeagueIds() == null || config.getLeagueIds().contains(match.getLeagueId()))
                && (config.getMatchIds() == null || config.getMatchIds().contains(match.matchId)));
    }

    /** The header over the list that shows dates and the filter hint; none by default. */
    public FilterHeaderView getFilterHeaderView() {
        return null;
    }

    /** Whether this list shows the followed matches. */
    protected boolean isAttentionPage() {
        return false;
    }

    /** Whether the timer's refresh event should reload this list now; no by default. */
    protected boolean checkNeedTimeRefresh() {
        return false;
    }

    /** Shows (or hides) the followed lists' view for "no followed matches"; nothing by default. */
    public void showAttentionEmpty(boolean show) {
    }

    /** Whether refreshes may show the cached rows instead of loading. */
    protected boolean useCache() {
        return false;
    }

    /** Shows this list's cached rows; subclasses that use the cache override it. */
    protected void loadCacheData() {
    }

    public boolean isInitFinished() {
        return initFinished;
    }

    public void setInitFinished() {
        initFinished = true;
    }
}
