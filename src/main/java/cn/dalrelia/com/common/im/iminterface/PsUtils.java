package cn.dalrelia.com.common.im.iminterface;

/**
 * Push-room naming for the score screens (IM stand-in: the push service is not part of this
 * build). Each sport type (1 football, 2 basketball, 3 baseball, 5 tennis, 101-104 e-sports) has
 * its own chat room; the current sport type is the one the score tab shows.
 */
public class PsUtils {

    private static final PsUtils INSTANCE = new PsUtils();

    private int sportType = 1;

    public static PsUtils getInstance() {
        return INSTANCE;
    }

    /** The chat room id of the score pushes of this sport type. */
    public String getRoomId(int sportType) {
        return "score_push_" + sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
