package cn.dalrelia.com.lqd.ui.g.adapter;

import android.content.Context;

/**
 * The odds detail of basketball: the column titles of its plays.
 */
public class BBIndexDetailStrategy extends IndexDetailStrategy {

    public BBIndexDetailStrategy(Context context, String odsType, boolean unused, long matchTime) {
        super(context, odsType, unused, matchTime, new String[][]{{"主队", "让分", "客队"}, {"主胜", "", "客胜"}, {"大分", "总分", "小分"}});
    }
}
