/*
 * Lists the teams of a game's points table: refreshData passes the sportId from the arguments to
 * CompetitionTeamScoreRankingVM.getScoreRanking, and rankingResult fills the rows through
 * listObserver(). Unlike the league tabs, it needs only the game and no league id.
 */
package cn.dalrelia.com.lqd3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dalrelia.com.baselib.data.CompetetionDataBean;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.ui.activity.GroupTopicEditActivityV2;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamScoreRankingVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** A game's page of the points table: its teams by world rank, with region and points; a team opens its detail. */
public class CompetitionTeamScoreRankingFragment extends BaseRcvFragment {

    private int sportId;
    private CompetitionTeamScoreRankingVM rankingVM;

    /**
     * Only the game id goes into the arguments, so the same class serves the page of each game.
     */
    public static CompetitionTeamScoreRankingFragment newInstance(int sportId) {
        CompetitionTeamScoreRankingFragment fragment = new CompetitionTeamScoreRankingFragment();
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        sportId = requireArguments().getInt("sportId");
    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(CompetitionTeamScoreRankingVM.class);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        rankingVM.rankingResult.observe(this, listObserver());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<CompetetionDataBean, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, CompetetionDataBean item, int position) {
                // The rank column shows the team's worldRank as delivered, not the row position,
                // so the screen order is the order the view model returns. A worldRank of 0 prints
                // "0" here, while the league teams tab prints "-" for the same value.
                helper.setText(R.id.esports_c1, String.valueOf(item.worldRank))
                        .setText(R.id.esports_c2, item.getCompetetionTeamName())
                        .setText(R.id.esports_c3, item.region)
                        .setText(R.id.esports_c4, String.valueOf(item.points));
            }
        };
    }

    @Override
    protected void refreshData() {
        rankingVM.getScoreRanking(sportId);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompetetionDataBean team = (CompetetionDataBean) adapter.getItem(position);
        if (team != null && getActivity() != null) {
            // Opens the same team screen as the league's teams tab, with the id parsed from its
            // string form and this page's game. A null item or a fragment with no activity opens
            // nothing.
            GroupTopicEditActivityV2.newInstance(getActivity(), StringParser.parseInt(team.id), sportId);
        }
    }
}
