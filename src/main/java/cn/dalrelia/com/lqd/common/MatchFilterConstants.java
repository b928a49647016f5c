package cn.dalrelia.com.lqd.common;

import cn.dalrelia.com.baselib.data.match.MatchFilterConfig;
import cn.dalrelia.com.baselib.utils.JsonUtils;
import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The match filters chosen on the filter screen, kept in the preferences per sport type and list
 * status, and the filter screen's own types (1 football, 2 basketball, 5 tennis, 3 baseball: the
 * sport types).
 */
public class MatchFilterConstants {

    private static final String KEY_FULL = "KEY_MATCH_FILTER_FULL_";
    private static final String KEY_CONFIG = "KEY_MATCH_FILTER_CONFIG_";

    public static int covert2FilterType(int sportType) {
        return sportType;
    }

    public static int covert2SportType(int filterType) {
        return filterType;
    }

    /** Keeps the name of the filter in force ("全部" when every match is kept, else "筛选"). */
    public static void saveFullFlag(int sportType, int status, String name) {
        SpUtil.putString(KEY_FULL + sportType + "_" + status, name);
    }

    /** Keeps config as the filter of the list of sportType and status. */
    public static void saveFilterConfig(int sportType, int status, MatchFilterConfig config) {
        SpUtil.putString(KEY_CONFIG + sportType + "_" + status, JsonUtils.toJson(config));
    }

    /** The filter of the list of sportType and status; null when none was chosen. */
    public static MatchFilterConfig getFilterConfig(int sportType, int status) {
        String json = SpUtil.getString(KEY_CONFIG + sportType + "_" + status, "");
        return json == null || json.isEmpty() ? null : JsonUtils.fromJson(json, MatchFilterConfig.class);
    }
}
