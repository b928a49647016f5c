package cn.dalrelia.com.lqd3.ui.fragment.kog;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.lqd3.ui.fragment.MatchIntegralFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The league (联赛) tab of a 王者荣耀 match: its league's standings (argument "leagueId"). */
@Route(path = "/E_MATCH/KOG_LEAGUE_FRAGMENT")
public class KogLeagueESportsFragment extends MatchIntegralFragment {

    @Override
    protected int getDefaultSportId() {
        return MatchEnum.KOG.code;
    }
}
