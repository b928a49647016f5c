package cn.dalrelia.com.baselib.utils.utils;

/**
 * Addresses of the anchor application pages.
 */
public class AnchorConstant {

    /** Path of the H5 anchor application form, appended to BaseHttpApi.getH5url(). */
    public static final String CHECK_IN_PATH = "/h5/anchorApply.html";

    public static String getCheckInPath() {
        return CHECK_IN_PATH;
    }
}
