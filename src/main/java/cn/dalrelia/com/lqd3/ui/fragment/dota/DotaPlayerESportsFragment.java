/*
 * Lists a match's players one row each: initVM builds the view model named by getDetailVMClass,
 * bindEvent feeds its player answers to the base list observer, and refreshData asks for the
 * players of matchId.
 */
package cn.dalrelia.com.lqd3.ui.fragment.dota;


import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.model.EsportPlayer;
import cn.dalrelia.com.lqd3.vm.dota.DotaDetailVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The players (选手) tab of a DOTA2 match: each player with team, hero and kills / deaths /
 * assists (argument "matchId"). The other games' player tabs ask their own view model
 * ({@link #getDetailVMClass()}).
 */
@Route(path = "/E_MATCH/DOTA_PLAYER_FRAGMENT")
public class DotaPlayerESportsFragment extends BaseRcvFragment {

    private String matchId;
    private DotaDetailVM detailVM;

    /**
     * Subclasses return their own game's view model here, which must extend DotaDetailVM because
     * both the field and getPlayers come from that type.
     */
    protected Class<? extends DotaDetailVM> getDetailVMClass() {
        return DotaDetailVM.class;
    }

    @Override
    protected void getIntentData() {
        // Without arguments matchId stays null, and that null is still passed to getPlayers on
        // each refresh.
        matchId = getArguments() == null ? null : getArguments().getString("matchId");
    }

    @Override
    protected void initVM() {
        detailVM = getViewModel(getDetailVMClass());
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // The answer is already a list of EsportPlayer rows, so it goes to the base observer
        // without any reshaping.
        detailVM.playerResult.observe(this, listObserver());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<EsportPlayer, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, EsportPlayer item, int position) {
                helper.setText(R.id.esports_c1, item.name)
                        .setText(R.id.esports_c2, item.teamName)
                        .setText(R.id.esports_c3, item.heroName)
                        .setText(R.id.esports_c4, item.getKda());
            }
        };
    }

    @Override
    protected void refreshData() {
        detailVM.getPlayers(matchId);
    }
}
