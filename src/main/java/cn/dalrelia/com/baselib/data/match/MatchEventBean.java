package cn.dalrelia.com.baselib.data.match;

/**
 * The latest event of a match that its list row shows (a goal, a card), as a list push carries
 * it: the minute, the kind, the player and the side (1 host, 2 guest).
 */
public class MatchEventBean {
    public int matchId;
    public String time;
    public String typeName;
    public String playerName;
    public int side;
}
