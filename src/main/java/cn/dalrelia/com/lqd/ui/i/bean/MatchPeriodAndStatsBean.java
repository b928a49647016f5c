package cn.dalrelia.com.lqd.ui.i.bean;

import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

/**
 * The period scores and the stats (corners, cards) of a match as a list push carries them.
 */
public class MatchPeriodAndStatsBean {
    public int matchId;
    public MatchScheduleTodayStatsResponseItemBean penalty;
    public MatchScheduleListItemBean.Period period;
}
