/*
 * Lists the teams of one league: getIntentData reads the league and game ids, refreshData passes
 * them to CompetitionTeamVM.getLeagueTeams, and leagueTeamsResult fills the rows through
 * listObserver(). The league id is a long, so it is stored with putLong and read with getLong.
 */
package cn.dalrelia.com.lqd3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dalrelia.com.baselib.data.CompetetionDataBean;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.ui.activity.GroupTopicEditActivityV2;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** The teams (战队) tab of a league's detail: its teams with region and world rank; a team opens its detail. */
public class CompetitionTeamFragment extends BaseRcvFragment {

    private long leagueId;
    private int sportId;
    private CompetitionTeamVM teamVM;

    public static CompetitionTeamFragment newInstance(long leagueId, int sportId) {
        CompetitionTeamFragment fragment = new CompetitionTeamFragment();
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        // The getter must match the put type, since getLong on a key stored as an int returns the
        // default 0, not the value; requireArguments() throws without arguments.
        leagueId = requireArguments().getLong("leagueId");
        sportId = requireArguments().getInt("sportId");
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        teamVM.leagueTeamsResult.observe(this, listObserver());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<CompetetionDataBean, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, CompetetionDataBean item, int position) {
                // A worldRank of 0 shows "-", and any other value shows the prefix and number, for
                // example 5 gives "世界排名 5". Column c3 is never set here, so it keeps the layout's
                // content.
                helper.setText(R.id.esports_c1, item.getCompetetionTeamName())
                        .setText(R.id.esports_c2, item.region)
                        .setText(R.id.esports_c4, item.worldRank == 0 ? "-" : "世界排名 " + item.worldRank);
            }
        };
    }

    @Override
    protected void refreshData() {
        teamVM.getLeagueTeams(leagueId, sportId);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompetetionDataBean team = (CompetetionDataBean) adapter.getItem(position);
        if (team != null && getActivity() != null) {
            // team.id is a string and goes through StringParser.parseInt before the launch. The
            // screen also gets this tab's sportId. When the item is null or the fragment has no
            // activity, nothing opens.
            GroupTopicEditActivityV2.newInstance(getActivity(), StringParser.parseInt(team.id), sportId);
        }
    }
}
