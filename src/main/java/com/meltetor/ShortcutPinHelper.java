package com.meltetor;

import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

/**
 * 桌面快捷方式 Pin 工具类。
 */
public final class ShortcutPinHelper {

    /**
     * 请求将快捷方式固定到桌面。
     *
     * @param shortcutManager 系统快捷方式管理器
     * @param info 待固定的快捷方式信息
     * @param callback 固定成功后的系统回调
     * @return 系统是否接受了请求
     */
    public static boolean requestPinnedShortcut(ShortcutManager shortcutManager,
                                                ShortcutInfo info,
                                                IntentSender callback) {
        // Needs API 26 or later. It returns false when the launcher cannot pin, and a null
        // callback means no notification is sent.
        return shortcutManager.requestPinShortcut(info, callback);
    }
}
