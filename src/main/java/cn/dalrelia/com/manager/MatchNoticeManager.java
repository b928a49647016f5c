package cn.dalrelia.com.manager;

/**
 * Score notification settings shared by the score screens.
 */
public class MatchNoticeManager {

    private static boolean horizontalSport = true;

    /** Whether the e-sports list is laid out horizontally (KEY_change_esport_Typesetting). */
    public static void setHorizontalSport(boolean horizontal) {
        horizontalSport = horizontal;
    }
}
