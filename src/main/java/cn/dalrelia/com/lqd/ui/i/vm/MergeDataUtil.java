package cn.dalrelia.com.lqd.ui.i.vm;

import cn.dalrelia.com.baselib.data.match.MatchOdsBean;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.baselib.entity.MatchExtendsEntity;
import cn.dalrelia.com.lqd.ui.i.bean.MatchListOdsResponse;
import cn.dalrelia.com.lqd.ui.i.bean.MatchListPeriodAndStatsResponse;
import cn.dalrelia.com.lqd.ui.i.bean.MatchPeriodAndStatsBean;

/**
 * Puts what the list pushes keep about a match (extras, odds, period scores and stats) into the
 * match row.
 */
public class MergeDataUtil {

    /** Copies the stored extras of a match into its row. */
    public static void fillExtendsToMatchItem(MatchExtendsEntity entity, MatchScheduleListItemBean match) {
        match.setExtends(entity.leagueColor, entity.hasTips, entity.hasHot, entity.hotValue);
    }

    /** Gives each match of the schedule the odds the push holds for it. */
    public static void mergeOdsResponse(MatchScheduleTodayResponse schedule, MatchListOdsResponse ods) {
        if (schedule == null || ods == null || ods.dataList == null) {
            return;
        }
        for (MatchScheduleListItemBean match : schedule.matchList) {
            MatchOdsBean bean = ods.dataList.get(match.matchId);
            if (bean != null) {
                match.ods = bean;
            }
        }
    }

    /** Gives each match of the schedule the stats and period scores the push holds for it. */
    public static void mergePeriodAndStatsResponse(MatchScheduleTodayResponse schedule, MatchListPeriodAndStatsResponse response) {
        if (schedule == null || response == null || response.dataList == null) {
            return;
        }
        for (MatchScheduleListItemBean match : schedule.matchList) {
            MatchPeriodAndStatsBean bean = response.dataList.get(match.matchId);
            if (bean != null) {
                if (bean.penalty != null) {
                    match.penalty = bean.penalty;
                }
                if (bean.period != null) {
                    match.period = bean.period;
                }
            }
        }
    }
}
