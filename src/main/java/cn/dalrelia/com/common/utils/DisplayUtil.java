package cn.dalrelia.com.common.utils;

import android.content.Context;

import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * dp to pixel conversion with the app's display density, and the screen width.
 */
public class DisplayUtil {

    /** dp in pixels, rounded to the nearest pixel. */
    public static int dp2px(float dp) {
        return Math.round(dp * AppUtils.getContext().getResources().getDisplayMetrics().density);
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
