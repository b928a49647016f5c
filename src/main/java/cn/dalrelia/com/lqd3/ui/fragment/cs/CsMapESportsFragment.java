/*
 * Lists the games of a CS:GO match: refreshData passes the matchId from the match-tab arguments to
 * CsMatchDetailVM.getBattles, and battleResult fills one row per game through listObserver().
 */
package cn.dalrelia.com.lqd3.ui.fragment.cs;


import androidx.fragment.app.Fragment;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.model.EsportBattle;
import cn.dalrelia.com.lqd3.ui.activity.MatchDetailESportsActivity;
import cn.dalrelia.com.lqd3.vm.cs.CsMatchDetailVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** The maps (地图) tab of a CS:GO match: each game's map, rounds won and winner (argument "matchId"). */
@Route(path = "/E_MATCH/CS_MAP_FRAGMENT")
public class CsMapESportsFragment extends BaseRcvFragment {

    private String matchId;
    private CsMatchDetailVM detailVM;

    public static Fragment newInstance(MatchInfo matchInfo) {
        // Takes the same arguments as every other match tab, including the matchId.
        CsMapESportsFragment fragment = new CsMapESportsFragment();
        fragment.setArguments(MatchDetailESportsActivity.tabArguments(matchInfo));
        return fragment;
    }

    @Override
    protected void getIntentData() {
        // matchId is null when the fragment has no arguments.
        matchId = getArguments() == null ? null : getArguments().getString("matchId");
    }

    @Override
    protected void initVM() {
        detailVM = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Uses the same view model class as the log tab, but observes only its battleResult.
        detailVM.battleResult.observe(this, listObserver());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<EsportBattle, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, EsportBattle item, int position) {
                // getTitle() heads the row, followed by the map, the rounds as host : guest (for
                // example 16 and 12 give "16 : 12") and the winner's name.
                helper.setText(R.id.esports_c1, item.getTitle())
                        .setText(R.id.esports_c2, item.mapName)
                        .setText(R.id.esports_c3, item.hostScore + " : " + item.guestScore)
                        .setText(R.id.esports_c4, item.winnerName);
            }
        };
    }

    @Override
    protected void refreshData() {
        detailVM.getBattles(matchId, "");
    }
}
