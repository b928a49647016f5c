package cn.dalrelia.com.baselib.utils.utils;

import cn.dalrelia.com.baselib.R;

/**
 * The icon in front of a section title of the live pages, by the section's type ("14" = rookie anchors).
 */
public class AnchorTitleBuilder {

    public static int getTitleIcon(String type) {
        if ("14".equals(type)) {
            return R.drawable.live_title_icon_rookie;
        }
        return R.drawable.live_title_icon;
    }
}
