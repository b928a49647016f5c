/*
 * Lists one team's matches: refreshData asks CompetitionTeamVM for them with the team and game ids
 * read from the arguments, and teamMatchesResult fills the rows through listObserver().
 */
package cn.dalrelia.com.lqd3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.lqd3.ui.activity.MatchDetailESportsActivity;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The matches (比赛) tab of a team's detail; a match opens its detail screen. */
public class CompetetionTeamMatchFragment extends BaseRcvFragment {

    private int teamId;
    private int sportId;
    private CompetitionTeamVM teamVM;

    /**
     * Both ids go into the fragment arguments, so they are kept when the fragment is recreated,
     * and getIntentData reads them back under the same keys.
     */
    public static CompetetionTeamMatchFragment newInstance(int teamId, int sportId) {
        CompetetionTeamMatchFragment fragment = new CompetetionTeamMatchFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        // requireArguments() throws when the fragment has no arguments, so an instance must come
        // from newInstance.
        teamId = requireArguments().getInt("teamId");
        sportId = requireArguments().getInt("sportId");
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        teamVM.teamMatchesResult.observe(this, listObserver());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Each call gives a new adapter with the same match rows as the tournament list.
        return TournamentMatchListFragment.matchAdapter();
    }

    @Override
    protected void refreshData() {
        teamVM.getTeamMatches(teamId, sportId);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null, and then nothing opens; the detail screen gets this tab's
        // sportId, not a game id taken from the match.
        MatchInfo match = (MatchInfo) adapter.getItem(position);
        if (match != null) {
            MatchDetailESportsActivity.startDetail(getContext(), sportId, match.getMatchId());
        }
    }
}
