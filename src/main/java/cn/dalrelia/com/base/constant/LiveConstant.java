package cn.dalrelia.com.base.constant;

/**
 * Texts of the live side shown in more than one place.
 */
public class LiveConstant {

    /** Title of the register-gift activity page (PhotoViewerActivity). */
    public static final String f = "注册有礼";

    /** Tab title of the in-room guessing page (LiveGsFragment), beside "记录". */
    public static final String g = "竞猜";
}
