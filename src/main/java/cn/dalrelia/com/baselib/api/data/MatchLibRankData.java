/*
 * Declares a class holding three nested classes, none with any fields.
 */
package cn.dalrelia.com.baselib.api.data;

public class MatchLibRankData {

    public static class Extend {
    }

    public static class PlayerRank {
    }

    public static class FifaRank {
    }
}
