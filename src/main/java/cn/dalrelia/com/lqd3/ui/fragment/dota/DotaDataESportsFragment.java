/*
 * Runs two requests at once and shows their results in two lists. initData sets pending to 2,
 * shows the loading page and calls the history and recent view models. Each answer fills its
 * adapter through rows() and calls done(), which counts down and sets the page state only once
 * both answers are in. initVM picks the view model pair from sportId, so getIntentData must run
 * first.
 */
package cn.dalrelia.com.lqd3.ui.fragment.dota;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.ui.activity.MatchDetailESportsActivity;
import cn.dalrelia.com.lqd3.ui.fragment.TournamentMatchListFragment;
import cn.dalrelia.com.lqd3.vm.cs.CsDataHistoryVM;
import cn.dalrelia.com.lqd3.vm.cs.CsDataRecentVM;
import cn.dalrelia.com.lqd3.vm.dota.DotaDataHistoryVM;
import cn.dalrelia.com.lqd3.vm.dota.DotaDataRecentVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The data (数据) tab of an e-sports match: the earlier matches between its teams (历史交锋) and
 * their latest matches (近期战绩). Arguments: "matchId" and "sportId" (int; the game,
 * {@link #getDefaultSportId()} when absent); CS:GO asks the CS:GO view models.
 */
@Route(path = "/E_MATCH/DOTA_DATA_FRAGMENT")
public class DotaDataESportsFragment extends BaseFragment {

    private String matchId;
    private int sportId;
    private DotaDataHistoryVM historyVM;
    private DotaDataRecentVM recentVM;
    private PlaceholderView placeholder;
    /**
     * Each list gets its own adapter from matchAdapter(), since each RecyclerView needs its own;
     * done() reads both to tell whether any row came.
     */
    private final BaseQuickAdapter<MatchInfo, BaseViewHolder> historyAdapter = TournamentMatchListFragment.matchAdapter();
    private final BaseQuickAdapter<MatchInfo, BaseViewHolder> recentAdapter = TournamentMatchListFragment.matchAdapter();
    /** Requests not answered yet, and the message of a failed one. */
    private int pending;
    private String failure;

    public static Fragment newInstance(MatchInfo matchInfo) {
        DotaDataESportsFragment fragment = new DotaDataESportsFragment();
        fragment.setArguments(MatchDetailESportsActivity.tabArguments(matchInfo));
        return fragment;
    }

    protected int getDefaultSportId() {
        return MatchEnum.DOTA.code;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esports_data_fragment;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Returns the placeholder found in initView; it is null before initView runs.
        return placeholder;
    }

    @Override
    protected void getIntentData() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        matchId = args.getString("matchId");
        // A missing "sportId" falls back to getDefaultSportId(), which is the Dota code here.
        sportId = args.getInt("sportId", getDefaultSportId());
    }

    @Override
    protected void initVM() {
        // Only the CS code selects the CS:GO view models; every other sportId, including the Dota
        // default, uses the Dota ones. The assignment to Dota-typed fields shows that the CS
        // classes extend them.
        if (sportId == MatchEnum.CS.code) {
            historyVM = getViewModel(CsDataHistoryVM.class);
            recentVM = getViewModel(CsDataRecentVM.class);
        } else {
            historyVM = getViewModel(DotaDataHistoryVM.class);
            recentVM = getViewModel(DotaDataRecentVM.class);
        }
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l4);
        ((RecyclerView) findView(R.id.esports_history)).setAdapter(historyAdapter);
        ((RecyclerView) findView(R.id.esports_recent)).setAdapter(recentAdapter);
        // Retry calls initData, which resets pending and failure before asking again.
        placeholder.setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void bindEvent() {
        historyVM.historyResult.observe(this, rows(historyAdapter));
        recentVM.recentResult.observe(this, rows(recentAdapter));
    }

    /** Fills the adapter; once both lists are in: the error page when a request failed and no row came, the empty page when no row came. */
    private LiveDataObserver<List<MatchInfo>> rows(BaseQuickAdapter<MatchInfo, BaseViewHolder> adapter) {
        return new LiveDataObserver<List<MatchInfo>>() {
            @Override
            public void onSuccess(List<MatchInfo> data) {
                // New rows replace the old ones, so a retry does not stack results.
                adapter.setNewData(data);
                done();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed list keeps whatever rows it held. When both requests fail, the later
                // message is shown.
                failure = msg;
                done();
            }
        };
    }

    private void done() {
        // The first answer takes pending from 2 to 1 and returns; the second takes it to 0 and
        // goes on.
        if (--pending > 0) {
            return;
        }
        // Rows in either list are enough to show the content. A failure is reported only when both
        // lists are empty, so one failed request next to a filled list is not shown.
        if (historyAdapter.getData().isEmpty() && recentAdapter.getData().isEmpty()) {
            if (failure != null) {
                showPageError(failure);
            } else {
                showPageEmpty();
            }
        } else {
            hidePageLoading();
        }
    }

    @Override
    protected void initData() {
        // pending is set before the requests, so an answer that arrives at once still counts down
        // from 2.
        pending = 2;
        // failure is cleared so that a failure from an earlier attempt cannot turn a later empty
        // result into an error page.
        failure = null;
        showPageLoading();
        historyVM.getHistory(sportId, matchId);
        recentVM.getRecent(sportId, matchId);
    }
}
