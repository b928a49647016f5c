package cn.dalrelia.com.lqd3.ui.fragment.cs;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.lqd3.ui.fragment.MatchIntegralFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The league (联赛) tab of a CS:GO match: its league's standings (argument "leagueId"). */
@Route(path = "/E_MATCH/CSGO_LEAGUE_FRAGMENT")
public class CsgoLeagueESportsFragment extends MatchIntegralFragment {

    @Override
    protected int getDefaultSportId() {
        return MatchEnum.CS.code;
    }
}
