package cn.dalrelia.com.common.im;

/**
 * Parser of the score push messages (IM stand-in: the push service is not part of this build).
 * It keeps the sport type of the page in front, which the push handling reads to pick its room.
 */
public class ImPsParser {

    private static int sportType = 1;

    public static void setSportType(int type) {
        sportType = type;
    }
}
