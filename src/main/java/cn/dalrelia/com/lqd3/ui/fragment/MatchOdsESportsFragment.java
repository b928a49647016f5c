/*
 * Lists a match's odds: the matchId comes from the match-tab arguments built by
 * MatchDetailESportsActivity.tabArguments, refreshData passes it to MatchDetailVM.getOdds, and
 * oddsResult fills the rows through listObserver(). The @Route path lets ARouter create the
 * fragment as well as newInstance.
 */
package cn.dalrelia.com.lqd3.ui.fragment;


import androidx.fragment.app.Fragment;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.model.EsportOdds;
import cn.dalrelia.com.lqd3.ui.activity.MatchDetailESportsActivity;
import cn.dalrelia.com.lqd3.vm.MatchDetailVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** The odds (指数) tab of an e-sports match: each bookmaker's odds on either team (argument "matchId"). */
@Route(path = "/E_MATCH/EMATCH_ODS_FRAGMENT")
public class MatchOdsESportsFragment extends BaseRcvFragment {

    private String matchId;
    private MatchDetailVM detailVM;

    public static Fragment newInstance(MatchInfo matchInfo) {
        MatchOdsESportsFragment fragment = new MatchOdsESportsFragment();
        // Uses the same argument set as the other match tabs, so each of them reads the match id
        // under "matchId".
        fragment.setArguments(MatchDetailESportsActivity.tabArguments(matchInfo));
        return fragment;
    }

    @Override
    protected void getIntentData() {
        // Without arguments, matchId stays null and is still passed to getOdds.
        matchId = getArguments() == null ? null : getArguments().getString("matchId");
    }

    @Override
    protected void initVM() {
        detailVM = getViewModel(MatchDetailVM.class);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        detailVM.oddsResult.observe(this, listObserver());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<EsportOdds, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, EsportOdds item, int position) {
                // Each row shows the bookmaker and the two odds texts. Column c4 is not set.
                helper.setText(R.id.esports_c1, item.company).setText(R.id.esports_c2, item.hostOdds).setText(R.id.esports_c3, item.guestOdds);
            }
        };
    }

    @Override
    protected void refreshData() {
        detailVM.getOdds(matchId);
    }
}
