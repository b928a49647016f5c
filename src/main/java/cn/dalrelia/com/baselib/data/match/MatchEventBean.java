package cn.dalrelia.com.baselib.data.match;

/**
 * The events of a match that its list row shows (red and yellow cards, corners) as a list push
 * carries them.
 */
public class MatchEventBean {
    public int matchId;
}
