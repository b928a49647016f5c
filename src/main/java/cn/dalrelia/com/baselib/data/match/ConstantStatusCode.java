package cn.dalrelia.com.baselib.data.match;

/**
 * The status label of a match in the score lists, from its status (1 not started, 2 being played,
 * 3 finished) and, while it is played, its main status (3 half time) and time played.
 */
public class ConstantStatusCode {

    /**
     * "未开", the minute being played ("45", "90+" past 90 minutes), "中场", "完", or "" for other
     * statuses. sportType is kept for the callers' form; the minutes are football's.
     */
    public static String getSCString(long matchTime, int status, int statusCode, int timePlayed, int sportType) {
        switch (status) {
            case 1:
                return "未开";
            case 2:
                if (statusCode == 3) {
                    return "中场";
                }
                int minute = timePlayed / 60 + 1;
                return minute > 90 ? "90+" : String.valueOf(minute);
            case 3:
                return "完";
            default:
                return "";
        }
    }

    /** Whether a match with this status label can be watched: not before it starts nor after it ends. */
    public static boolean isCanPlayVideo(String scString) {
        return !"未开".equals(scString) && !"完".equals(scString);
    }

    /**
     * The status of a status code: 0 (and 10) not started, 100 and above finished, 1 being played
     * otherwise.
     */
    public static int getMatchStatus(int statusCode) {
        if (statusCode == 0 || statusCode == 10) {
            return 1;
        }
        return statusCode >= 100 ? 3 : 2;
    }

    /** Status codes 20 to 29 are those of a match played in two halves, not four quarters. */
    public static boolean isHalfPlayType(int statusCode) {
        return statusCode >= 20 && statusCode < 30;
    }
}
