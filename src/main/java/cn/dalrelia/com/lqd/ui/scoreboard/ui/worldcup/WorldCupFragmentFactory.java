package cn.dalrelia.com.lqd.ui.scoreboard.ui.worldcup;

import cn.dalrelia.com.baselib.api.data.WorldCupBean;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.lqd.ui.i.ui.football.MatchTopFootballLeagueFragment;

/**
 * Builds the page of a special-event tab of the score screen.
 */
public class WorldCupFragmentFactory {

    /**
     * A football event (sport type 1) gets a football league page; other sport types have no page
     * in this build, so null (the score tab skips the entry).
     */
    public static BaseFragment buildWorldCupFragment(WorldCupBean bean) {
        if (bean != null && bean.getSportType() == 1) {
            return MatchTopFootballLeagueFragment.newInstance();
        }
        return null;
    }
}
