package cn.dalrelia.com.lqd3.ui.fragment.dota;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.lqd3.ui.fragment.MatchIntegralFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The league (联赛) tab of a DOTA2 match: its league's standings (argument "leagueId"). */
@Route(path = "/E_MATCH/DOTA_LEAGUE_FRAGMENT")
public class DotaLeagueESportsFragment extends MatchIntegralFragment {

    @Override
    protected int getDefaultSportId() {
        return MatchEnum.DOTA.code;
    }
}
