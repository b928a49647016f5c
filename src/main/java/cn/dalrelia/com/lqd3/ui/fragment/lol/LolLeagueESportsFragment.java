package cn.dalrelia.com.lqd3.ui.fragment.lol;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.lqd3.ui.fragment.MatchIntegralFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The league (联赛) tab of a 英雄联盟 match: its league's standings (argument "leagueId"). */
@Route(path = "/E_MATCH/LOL_LEAGUE_FRAGMENT")
public class LolLeagueESportsFragment extends MatchIntegralFragment {

    @Override
    protected int getDefaultSportId() {
        return MatchEnum.LOL.code;
    }
}
