package cn.dalrelia.com.baselib.data;

/**
 * Codes of the match kinds the score screens switch on: the e-sports games and the home/away
 * filters of a team's schedule. Each constant carries its code and its display name.
 */
public enum MatchEnum {
    CS(1, "CS:GO"),
    LOL(2, "英雄联盟"),
    KOG(3, "王者荣耀"),
    DOTA(4, "DOTA2"),
    MATCH_FOOTBALL_ALL(10, "全部"),
    MATCH_FOOTBALL_HOST(11, "主场"),
    MATCH_FOOTBALL_AWAY(12, "客场"),
    MATCH_BASKETBALL_ALL(20, "全部"),
    MATCH_BASKETBALL_HOST(21, "主场"),
    MATCH_BASKETBALL_AWAY(22, "客场");

    public final int code;
    public final String desc;

    MatchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
