package cn.dalrelia.com.lqd.ui.g.adapter;

import android.content.Context;

/**
 * The odds detail of tennis and baseball: the column titles of its plays.
 */
public class TBIndexDetailStrategy extends IndexDetailStrategy {

    public TBIndexDetailStrategy(Context context, String odsType, boolean unused, long matchTime) {
        super(context, odsType, unused, matchTime, new String[][]{{"主队", "让盘", "客队"}, {"主胜", "", "客胜"}, {"大", "总局", "小"}});
    }
}
