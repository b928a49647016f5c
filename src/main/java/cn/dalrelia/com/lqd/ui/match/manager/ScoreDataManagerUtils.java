package cn.dalrelia.com.lqd.ui.match.manager;

import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the score lists made from a list answer.
 */
public class ScoreDataManagerUtils {

    /** One row per basketball match of the answer, in the answer's order. */
    public static List<MultiItemEntity> getBasketAllDataList(MatchScheduleTodayResponse response) {
        List<MultiItemEntity> rows = new ArrayList<>();
        if (response != null && response.matchList != null) {
            for (MatchScheduleListItemBean match : response.matchList) {
                if (match != null) {
                    rows.add(new MatchScheduleScoreBean(match));
                }
            }
        }
        return rows;
    }
}
