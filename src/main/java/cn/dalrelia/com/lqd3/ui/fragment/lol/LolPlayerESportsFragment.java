/*
 * Reuses the Dota players tab for this game by swapping only the view model class, so the
 * inherited steps request and draw players through LolDetailVM.
 */
package cn.dalrelia.com.lqd3.ui.fragment.lol;

import androidx.fragment.app.Fragment;

import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.lqd3.ui.activity.MatchDetailESportsActivity;
import cn.dalrelia.com.lqd3.ui.fragment.dota.DotaPlayerESportsFragment;
import cn.dalrelia.com.lqd3.vm.dota.DotaDetailVM;
import cn.dalrelia.com.lqd3.vm.lol.LolDetailVM;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The players (选手) tab of a 英雄联盟 match (see DotaPlayerESportsFragment). */
@Route(path = "/E_MATCH/LOL_PLAYER_FRAGMENT")
public class LolPlayerESportsFragment extends DotaPlayerESportsFragment {

    /**
     * Sets only the activity's shared tab arguments, which is all that the inherited getIntentData
     * reads (matchId).
     */
    public static Fragment newInstance(MatchInfo matchInfo) {
        LolPlayerESportsFragment fragment = new LolPlayerESportsFragment();
        fragment.setArguments(MatchDetailESportsActivity.tabArguments(matchInfo));
        return fragment;
    }

    /**
     * Called by the inherited initVM, so this choice decides which view model getPlayers runs on.
     */
    @Override
    protected Class<? extends DotaDetailVM> getDetailVMClass() {
        return LolDetailVM.class;
    }
}
