package cn.dalrelia.com.lqd.ui.i.vm;

import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.entity.MatchExtendsEntity;

/**
 * Puts what the list pushes keep about a match into the match row.
 */
public class MergeDataUtil {

    /** Copies the stored extras of a match into its row. */
    public static void fillExtendsToMatchItem(MatchExtendsEntity entity, MatchScheduleListItemBean match) {
        match.setExtends(entity.leagueColor, entity.hasTips, entity.hasHot, entity.hotValue);
    }
}
