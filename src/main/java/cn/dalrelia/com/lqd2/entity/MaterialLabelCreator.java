package cn.dalrelia.com.lqd2.entity;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * The tags of an author: the platform tag (e.g. "平台认证") and the expert level tag, each null when
 * the author has none ("" or "null").
 */
public class MaterialLabelCreator {

    public static MaterialLabel platform(String label) {
        if (isNone(label)) {
            return null;
        }
        return new MaterialLabel(label, Color.WHITE, Color.parseColor("#F97062"));
    }

    public static MaterialLabel level(String label) {
        if (isNone(label)) {
            return null;
        }
        return new MaterialLabel(label, Color.WHITE, Color.parseColor("#FEAE2B"));
    }

    private static boolean isNone(String label) {
        return TextUtils.isEmpty(label) || "null".equals(label);
    }
}
