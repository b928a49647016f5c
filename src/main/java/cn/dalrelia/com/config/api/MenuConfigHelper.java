package cn.dalrelia.com.config.api;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The menu switches of the app's configuration, by ConfigId: kept in SpUtil under
 * {@link #KEY_MENU_CONFIG} as a JSON object {"351":false,"367":true,...}. A menu whose id the
 * configuration does not name is enabled.
 */
public class MenuConfigHelper {

    public static final String KEY_MENU_CONFIG = "SP_MENU_CONFIG";

    private static final MenuConfigHelper INSTANCE = new MenuConfigHelper();

    private MenuConfigHelper() {
    }

    public static MenuConfigHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String id) {
        String json = SpUtil.getString(KEY_MENU_CONFIG);
        if (TextUtils.isEmpty(json)) {
            return true;
        }
        JsonObject config = JsonParser.parseString(json).getAsJsonObject();
        JsonElement value = config.get(id);
        return value == null || value.isJsonNull() || value.getAsBoolean();
    }
}
