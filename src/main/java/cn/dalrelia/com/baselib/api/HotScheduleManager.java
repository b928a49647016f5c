package cn.dalrelia.com.baselib.api;

import android.text.TextUtils;

import cn.dalrelia.com.baselib.entity.MatchLib;
import cn.dalrelia.com.common.utils.SpUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The followed leagues kept on the device (JSON in the settings), for users who are not signed in
 * and as the last list the server confirmed.
 */
public class HotScheduleManager {

    private static final String KEY_SELECT_CACHE = "match_lib_select_cache";

    public static void saveSelectCache(List<MatchLib> list) {
        SpUtil.putString(KEY_SELECT_CACHE, new Gson().toJson(list == null ? new ArrayList<MatchLib>() : list));
    }

    /** The kept list; empty when nothing is kept. */
    public static List<MatchLib> getSelectCacheList() {
        String json = SpUtil.getString(KEY_SELECT_CACHE);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<MatchLib> list = new Gson().fromJson(json, new TypeToken<List<MatchLib>>() {
        }.getType());
        return list == null ? new ArrayList<MatchLib>() : list;
    }
}
