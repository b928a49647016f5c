/*
 * Sets on an Android RemoteAction whether its icon should be shown, as a static helper that takes
 * the action as its first argument.
 */
package com.meltetor;

import android.app.RemoteAction;

/**
 * RemoteAction 相关的工具方法
 */
public final class RemoteActionUtils {

    /**
     * 设置远程操作是否应该显示图标
     * @param shouldShowIcon 是否显示图标
     */
    public static void setActionShouldShowIcon(
            RemoteAction action,
            boolean shouldShowIcon) {
        action.setShouldShowIcon(shouldShowIcon);
    }
}
