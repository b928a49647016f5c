package cn.dalrelia.com.base;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {

    /** The width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The width of the screen in pixels, from the system's display (no context at hand). */
    public static int b() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The height of the screen in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
