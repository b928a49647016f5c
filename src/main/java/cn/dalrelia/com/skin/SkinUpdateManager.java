package cn.dalrelia.com.skin;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.github.skin.support.SkinCompatManager;
import com.github.skin.support.utils.SkinPreference;
import com.google.gson.Gson;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The app's look: day, night or following the system (SkinModeType, chosen in ChangeSkinDialog),
 * and the skin pack chosen in the skin list (SkinInfo). The night look and a skin pack are skins of
 * skin-support: loading one sets it as the current skin there, and SkinCompatManager's
 * restoreDefaultTheme goes back to the app's own resources. The mode, the chosen skin pack and
 * the skin setting switch are kept in SpUtil.
 */
public class SkinUpdateManager {

    /** skin-support's name of the night skin. */
    public static final String NIGHT_SKIN = "night";

    private static final String KEY_SKIN_MODE = "SP_SKIN_MODE";
    private static final String KEY_SKIN_INFO = "SP_SKIN_INFO";
    private static final String KEY_SKIN_ENABLED = "SP_SKIN_ENABLED";

    private static final SkinUpdateManager INSTANCE = new SkinUpdateManager();

    private SkinUpdateManager() {
    }

    public static SkinUpdateManager getInstance() {
        return INSTANCE;
    }

    /** The chosen mode; DAY until one is chosen. */
    public SkinModeType getSkinMode() {
        return SkinModeType.Companion.fromCode(SpUtil.getInt(KEY_SKIN_MODE, SkinModeType.DAY.getCode()));
    }

    /** Keeps mode as the chosen one. The caller loads the matching skin (loadNightSkin(), loadSystemSkin(), restoreDefaultTheme). */
    public void setSkinMode(SkinModeType mode) {
        SpUtil.putInt(KEY_SKIN_MODE, mode.getCode());
    }

    /** Loads the night skin. */
    public void loadNightSkin() {
        SkinPreference.getInstance().setSkinName(NIGHT_SKIN);
    }

    /** Loads the skin the system's dark setting in context asks for: night when it is dark, else the app's own. */
    public void loadSystemSkin(Context context) {
        if (isSystemDark(context)) {
            loadNightSkin();
        } else {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }
    }

    /** True when the app looks dark: night mode, or following a system that is dark. */
    public boolean isDarkSkin() {
        switch (getSkinMode()) {
            case NIGHT:
                return true;
            case SYSTEM:
                return isSystemDark(AppUtils.getContext());
            default:
                return false;
        }
    }

    public boolean isNightSkin() {
        return isDarkSkin();
    }

    public boolean isNightMode() {
        return isDarkSkin();
    }

    public boolean isDarkMode() {
        return isDarkSkin();
    }

    /** True while a skin other than the app's own resources (the night skin or a skin pack) is loaded. */
    public boolean isSkinApplied() {
        return !SkinPreference.getInstance().getSkinName().isEmpty();
    }

    /** The skin pack chosen in the skin list, or null when none is. */
    public SkinInfo getSkinInfo() {
        String json = SpUtil.getString(KEY_SKIN_INFO);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, SkinInfo.class);
    }

    /** Chooses skinInfo as the skin pack and loads it; null chooses none and goes back to the app's own look. */
    public void setSkinInfo(SkinInfo skinInfo) {
        SpUtil.putString(KEY_SKIN_INFO, skinInfo == null ? "" : new Gson().toJson(skinInfo));
        if (skinInfo == null) {
            restoreDefaultSkin();
        } else {
            SkinPreference.getInstance().setSkinName(skinInfo.skinName);
        }
    }

    /** The skin setting switch: whether the chosen skin pack is used. */
    public void setSkinEnabled(boolean enabled) {
        SpUtil.putBoolean(KEY_SKIN_ENABLED, enabled);
    }

    /**
     * Loads the chosen skin pack, if one is chosen; with onlyIfEnabled, only while the skin
     * setting switch is on.
     */
    public void loadSkin(boolean onlyIfEnabled) {
        if (onlyIfEnabled && !SpUtil.getBoolean(KEY_SKIN_ENABLED, false)) {
            return;
        }
        SkinInfo skinInfo = getSkinInfo();
        if (skinInfo != null) {
            SkinPreference.getInstance().setSkinName(skinInfo.skinName);
        }
    }

    /** Goes back to the app's own resources; the chosen skin pack stays chosen. */
    public void restoreDefaultSkin() {
        SkinCompatManager.getInstance().restoreDefaultTheme();
    }

    private static boolean isSystemDark(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
