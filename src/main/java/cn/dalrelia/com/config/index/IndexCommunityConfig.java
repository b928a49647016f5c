package cn.dalrelia.com.config.index;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the community pages, kept in the app's preferences.
 */
public class IndexCommunityConfig {

    public static final String KEY_SHOW_ALL_CIRCLES = "index_community_config_all_circles";

    /**
     * Whether the circle lists show every circle; off unless set, and then circles whose name holds
     * the filter keyword (StringChartConstant.getFilterKeyword) are left out.
     */
    public static boolean isShowAllCircles() {
        return SpUtil.getBoolean(KEY_SHOW_ALL_CIRCLES, false);
    }
}
