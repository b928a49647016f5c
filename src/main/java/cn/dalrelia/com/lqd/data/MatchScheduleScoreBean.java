/*
 * Wraps one scheduled match so a multi-type list adapter can show it as a row.
 */
package cn.dalrelia.com.lqd.data;

import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One match row of a score list.
 */
public class MatchScheduleScoreBean implements MultiItemEntity {

    public static final int TYPE_MATCH = 1;

    public MatchScheduleListItemBean match;

    public MatchScheduleScoreBean(MatchScheduleListItemBean match) {
        this.match = match;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    @Override
    public int getItemType() {
        // Constant regardless of the wrapped match, so the adapter lays out every wrapper as a
        // match row.
        return TYPE_MATCH;
    }
}
