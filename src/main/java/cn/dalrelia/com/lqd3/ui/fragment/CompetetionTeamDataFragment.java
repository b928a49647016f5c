/*
 * Shows a team's statistics as label and value rows in a list that BaseRcvFragment manages.
 * refreshData asks CompetitionTeamVM for the statistics, using the team and sport ids from the
 * arguments. bindEvent routes teamStatisticsResult into the base class's listObserver.
 */
package cn.dalrelia.com.lqd3.ui.fragment;

import android.os.Bundle;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.model.CompetetionTeamInfoBean;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** The data (数据) tab of a team's detail: its statistics, one label and value a row. */
public class CompetetionTeamDataFragment extends BaseRcvFragment {

    private int teamId;
    private int sportId;
    private CompetitionTeamVM teamVM;

    /**
     * The ids travel in the arguments, so getIntentData can read them back with requireArguments.
     */
    public static CompetetionTeamDataFragment newInstance(int teamId, int sportId) {
        CompetetionTeamDataFragment fragment = new CompetetionTeamDataFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        teamId = requireArguments().getInt("teamId");
        sportId = requireArguments().getInt("sportId");
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void bindEvent() {
        // The base class's own event binding runs before the statistics observer is added.
        super.bindEvent();
        teamVM.teamStatisticsResult.observe(this, listObserver());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Only the label and the value are drawn, in the first and fourth columns, as on the
        // player detail screen.
        return new BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, CompetetionTeamInfoBean item, int position) {
                helper.setText(R.id.esports_c1, item.leftText).setText(R.id.esports_c4, item.rightText);
            }
        };
    }

    @Override
    protected void refreshData() {
        teamVM.getTeamStatistics(teamId, sportId);
    }
}
