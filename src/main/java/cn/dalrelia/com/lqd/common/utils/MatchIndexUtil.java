package cn.dalrelia.com.lqd.common.utils;

/**
 * Type ids of the odds plays. Before the match: 1 handicap (让球, 让分), 2 1x2 (胜平负, 胜负),
 * 3 over/under (大小, 总分), 9 corners; live: 121, 128, 122 (ids of 100 and above). The first
 * half's play has its own id (13 the handicap, 132 the live one); other plays have no half form.
 */
public class MatchIndexUtil {

    private static final String[][] HALF = {{"1", "13"}, {"121", "132"}};

    /** The id of the first half's play of typeId (typeId itself when it has none). */
    public static String getHalfTypeId(String typeId) {
        for (String[] pair : HALF) {
            if (pair[0].equals(typeId)) {
                return pair[1];
            }
        }
        return typeId;
    }

    /** The whole match's play of a type id ("13" gives "1"); "" for none. */
    public static String getTypeIdHalfToAll(String typeId) {
        if (typeId == null) {
            return "";
        }
        for (String[] pair : HALF) {
            if (pair[1].equals(typeId)) {
                return pair[0];
            }
        }
        return typeId;
    }

    /**
     * The id of play type (1, 2, 3, 9): of the first half when half and forParams (the id the
     * screen keeps), else the whole match's (the play a table is laid out for).
     */
    public static String getType(int type, boolean half, boolean forParams) {
        String typeId = String.valueOf(type);
        return half && forParams ? getHalfTypeId(typeId) : typeId;
    }

    /** Whether odsType (a type id) is play type, of the whole match or its first half. */
    public static boolean hasType(String odsType, int type) {
        return String.valueOf(type).equals(getTypeIdHalfToAll(odsType));
    }

    /** Whether odds of this type id were given before the match (the live ids are 100 and above). */
    public static boolean matchBefore(int typeId) {
        return typeId < 100;
    }
}
