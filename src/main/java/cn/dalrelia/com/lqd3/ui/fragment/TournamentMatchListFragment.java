/*
 * Loads matches page by page: refreshData restarts at page 1, loadMoreData asks for the next page,
 * and both go through MatchListVM.getMatchList. One observer on matchListResult replaces or
 * extends the rows. It reads the shared page field when the answer arrives, to tell a first page
 * from a later one. matchAdapter() also supplies the match rows of other screens.
 */
package cn.dalrelia.com.lqd3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.ui.activity.MatchDetailESportsActivity;
import cn.dalrelia.com.lqd3.vm.MatchListVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A game's e-sports matches (MatchListVM), of one league or, with leagueId empty, of all; paged,
 * MatchListVM.PAGE_SIZE a page. A match opens its game's detail screen. Arguments: "sportId"
 * (int) and "leagueId" (String).
 */
public class TournamentMatchListFragment extends BaseRcvFragment {

    private int sportId;
    private String leagueId;
    /**
     * The page requested last, starting at 1. It goes back by one when a later page fails.
     */
    private int page = 1;
    private MatchListVM listVM;

    public static TournamentMatchListFragment newInstance(int sportId, String leagueId) {
        TournamentMatchListFragment fragment = new TournamentMatchListFragment();
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putString("leagueId", leagueId);
        fragment.setArguments(args);
        return fragment;
    }

    /** The rows of a match list: time and status, host team, score, guest team. */
    public static BaseQuickAdapter<MatchInfo, BaseViewHolder> matchAdapter() {
        // Each call builds a new adapter, so every list that uses it has its own instance.
        return new BaseQuickAdapter<MatchInfo, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, MatchInfo item, int position) {
                helper.setText(R.id.esports_c1, item.getMatchTime() + " " + item.getStatusText())
                        .setText(R.id.esports_c2, item.getHostTeamName())
                        .setText(R.id.esports_c3, item.getScoreText())
                        .setText(R.id.esports_c4, item.getGuestTeamName());
            }
        };
    }

    @Override
    protected void getIntentData() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        sportId = args.getInt("sportId");
        // A null leagueId, like an absent one, becomes the empty string, because Bundle.getString
        // with a default returns the default in both cases.
        leagueId = args.getString("leagueId", "");
    }

    @Override
    protected void initVM() {
        listVM = getViewModel(MatchListVM.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindEvent() {
        super.bindEvent();
        listVM.matchListResult.observe(this, new LiveDataObserver<List<MatchInfo>>() {
            @Override
            public void onSuccess(List<MatchInfo> data) {
                onDataLoadComplete();
                // A first page replaces all rows and clears any no-more-data state left by an
                // earlier end of list.
                if (page == 1) {
                    getSmartRefreshLayout().resetNoMoreData();
                    adapter.setNewData(data);
                } else if (data != null) {
                    adapter.addData(data);
                }
                // A null page, or one shorter than MatchListVM.PAGE_SIZE, ends paging; only a full
                // page keeps load-more on.
                if (data == null || data.size() < MatchListVM.PAGE_SIZE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
                // This check runs after the rows are added, so the empty page shows only when no
                // rows are held at all, not when a later page comes back empty.
                if (adapter.getData().isEmpty()) {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                onDataLoadComplete();
                if (page == 1) {
                    showPageError(msg);
                } else {
                    // Stepping back makes the next load-more ask for the failed page again. For
                    // example, a failure on page 3 leaves page at 2, so loadMoreData requests 3
                    // again. The rows already shown stay.
                    page--;
                    showToastMsgShort(msg);
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return matchAdapter();
    }

    @Override
    protected void refreshData() {
        // page is reset before the request, so the observer treats the answer as a first page.
        page = 1;
        listVM.getMatchList(sportId, leagueId, page);
    }

    @Override
    protected void loadMoreData() {
        page++;
        listVM.getMatchList(sportId, leagueId, page);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MatchInfo match = (MatchInfo) adapter.getItem(position);
        if (match != null) {
            MatchDetailESportsActivity.startDetail(getContext(), sportId, match.getMatchId());
        }
    }
}
