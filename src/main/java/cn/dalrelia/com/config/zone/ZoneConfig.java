package cn.dalrelia.com.config.zone;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The configuration of the users' home pages (QaActivity).
 */
public class ZoneConfig {

    /** SpUtil key of the switch; the app's configuration may turn the home pages off. */
    public static final String KEY_ZONE_OPEN = "SP_ZONE_OPEN";

    /** Whether a tap on a user may open the user's home page: on unless the configuration turned it off. */
    public static boolean b() {
        return SpUtil.getBoolean(KEY_ZONE_OPEN, true);
    }
}
