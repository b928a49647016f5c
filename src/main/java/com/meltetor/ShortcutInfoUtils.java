package com.meltetor;

import android.content.pm.ShortcutInfo;

/**
 * Shortcut 相关的工具方法
 */
public final class ShortcutInfoUtils {

    /**
     * 检查快捷方式是否已缓存
     * @return true 如果已缓存
     */
    public static boolean isShortcutCached(ShortcutInfo shortcutInfo) {
        // A null shortcutInfo throws NullPointerException, and nothing is caught here.
        return shortcutInfo.isCached();
    }
}
