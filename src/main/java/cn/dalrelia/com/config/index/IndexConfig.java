package cn.dalrelia.com.config.index;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the information home page's tabs. Each switch is a setting in the app's preferences,
 * so a run or a config answer can turn a tab on or off: 资讯 and 社区 are on unless set off, the
 * extra match-library tab is off unless set on (the first tab already shows the match library).
 */
public class IndexConfig {

    public static final String KEY_SHOW_INFORMATION = "index_config_information";
    public static final String KEY_SHOW_COMMUNITY = "index_config_community";
    public static final String KEY_SHOW_MATCH_LIB = "index_config_match_lib";

    public static boolean isShowInformation() {
        return SpUtil.getBoolean(KEY_SHOW_INFORMATION, true);
    }

    public static boolean isShowCommunity() {
        return SpUtil.getBoolean(KEY_SHOW_COMMUNITY, true);
    }

    public static boolean isShowMatchLib() {
        return SpUtil.getBoolean(KEY_SHOW_MATCH_LIB, false);
    }
}
