package cn.dalrelia.com.lqd.ui.g.adapter;

import android.content.Context;

/**
 * The odds detail of football: the column titles of its plays.
 */
public class FBIndexDetailStrategy extends IndexDetailStrategy {

    public FBIndexDetailStrategy(Context context, String odsType, boolean unused, long matchTime) {
        super(context, odsType, unused, matchTime, new String[][]{{"主队", "让球", "客队"}, {"主胜", "平", "客胜"}, {"大球", "盘口", "小球"}});
    }
}
