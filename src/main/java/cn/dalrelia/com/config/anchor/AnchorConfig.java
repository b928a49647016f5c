package cn.dalrelia.com.config.anchor;

import android.text.TextUtils;

import com.google.gson.Gson;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the live (anchor) module, as the server's live config last gave them
 * (LiveHttpApi.loadConfig stores them): {"enabled":true,"showAllTab":true,"showGroup1":true,...}.
 * A switch the server never sent is on.
 */
public class AnchorConfig {

    private static final String KEY_ANCHOR_CONFIG = "key_anchor_config";

    /** The live config as the server sends it; a missing switch is null (= on). */
    public static class Data {
        public Boolean enabled;
        public Boolean showAllTab;
        public Boolean showGroup1;
        public Boolean showGroup2;
        public Boolean showGroup3;
        public Boolean showGroup5;
        public Boolean showGroup7;
    }

    private static Data data;

    /** Keeps the server's live config (also across restarts). */
    public static synchronized void save(Data config) {
        data = config;
        SpUtil.putString(KEY_ANCHOR_CONFIG, config == null ? "" : new Gson().toJson(config));
    }

    private static synchronized Data get() {
        if (data == null) {
            String json = SpUtil.getString(KEY_ANCHOR_CONFIG);
            data = TextUtils.isEmpty(json) ? new Data() : new Gson().fromJson(json, Data.class);
        }
        return data;
    }

    private static boolean on(Boolean value) {
        return value == null || value;
    }

    /** Whether the live module (its main tab and activities) is on. */
    public static boolean isEnabled() {
        return on(get().enabled);
    }

    public static boolean isShowAllTab() {
        return on(get().showAllTab);
    }

    public static boolean isShowGroup1() {
        return on(get().showGroup1);
    }

    public static boolean isShowGroup2() {
        return on(get().showGroup2);
    }

    public static boolean isShowGroup3() {
        return on(get().showGroup3);
    }

    public static boolean isShowGroup5() {
        return on(get().showGroup5);
    }

    public static boolean isShowGroup7() {
        return on(get().showGroup7);
    }
}
