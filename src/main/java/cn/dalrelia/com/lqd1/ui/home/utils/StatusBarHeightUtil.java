package cn.dalrelia.com.lqd1.ui.home.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a placeholder view to the status bar's height.
 */
public class StatusBarHeightUtil {

    /**
     * Sets view's height to statusBarHeight (px).
     */
    public static void applyStatusBarHeight(View view, int statusBarHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = statusBarHeight;
        view.setLayoutParams(params);
    }

    /**
     * The same as applyStatusBarHeight.
     */
    public static void setHeight(View view, int statusBarHeight) {
        applyStatusBarHeight(view, statusBarHeight);
    }
}
