package cn.dalrelia.com.config.index;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the information pages, kept in the app's preferences (on unless set off).
 */
public class IndexInfoConfig {

    public static final String KEY_SHOW_COLLECT = "index_info_config_collect";

    /** Whether the information home page shows the "my collection" button. */
    public static boolean isShowCollect() {
        return SpUtil.getBoolean(KEY_SHOW_COLLECT, true);
    }
}
