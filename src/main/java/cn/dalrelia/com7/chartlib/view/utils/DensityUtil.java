package cn.dalrelia.com7.chartlib.view.utils;

import android.content.Context;

/**
 * Unit conversions for the chart views.
 */
public class DensityUtil {

    /** dp in pixels of the context's display. */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
