package cn.dalrelia.com.micro_video.util;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import cn.dalrelia.com.micro_video.bean.MicroVideo;

/**
 * The extras of the micro video detail page (a Map&lt;String, String&gt; "params"): "userId", the
 * author whose videos are shown (empty = all), and "position", the index to start playing. The
 * list the opener showed may be kept in memory, so the detail page starts without loading.
 */
public class MicroVideoParams {

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_POSITION = "position";

    /** The list the opening page showed, or null when none is kept. */
    private static List<MicroVideo> cacheList;

    /** The kept list of the opening page (null or empty = load from the server). */
    public static List<MicroVideo> getCacheList() {
        return cacheList;
    }

    /** The index to start playing at, 0 when absent or not a number. */
    public static int getPosition(Map<String, String> params) {
        String position = params == null ? null : params.get(KEY_POSITION);
        if (TextUtils.isEmpty(position)) {
            return 0;
        }
        try {
            return Integer.parseInt(position);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The author whose videos are shown, "" when absent. */
    public static String getUserId(Map<String, String> params) {
        String userId = params == null ? null : params.get(KEY_USER_ID);
        return userId == null ? "" : userId;
    }
}
