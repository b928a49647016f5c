/*
 * Ranks a league's players: refreshData passes the league and game ids from the arguments to
 * RankingVM.getDataRanking, and rankingResult fills the rows through listObserver(). It overrides
 * no item click handler.
 */
package cn.dalrelia.com.lqd3.ui.fragment;

import android.os.Bundle;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.model.EsportPlayer;
import cn.dalrelia.com.lqd3.vm.RankingVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** The data ranking (数据榜) tab of a league's detail: its players, best first, with team and average kills / deaths / assists. */
public class DataRankingFragment extends BaseRcvFragment {

    private long leagueId;
    private int sportId;
    private RankingVM rankingVM;

    public static DataRankingFragment newInstance(long leagueId, int sportId) {
        DataRankingFragment fragment = new DataRankingFragment();
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        // leagueId is stored with putLong, so it must be read with getLong; requireArguments()
        // throws when the fragment was not built by newInstance.
        leagueId = requireArguments().getLong("leagueId");
        sportId = requireArguments().getInt("sportId");
    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(RankingVM.class);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        rankingVM.rankingResult.observe(this, listObserver());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<EsportPlayer, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, EsportPlayer item, int position) {
                // The rank is the row position plus one, so row 0 shows "1" and the ranking order
                // comes only from the list the view model returns. getKda() supplies the averages
                // text.
                helper.setText(R.id.esports_c1, String.valueOf(position + 1))
                        .setText(R.id.esports_c2, item.name)
                        .setText(R.id.esports_c3, item.teamName)
                        .setText(R.id.esports_c4, item.getKda());
            }
        };
    }

    @Override
    protected void refreshData() {
        rankingVM.getDataRanking(leagueId, sportId);
    }
}
