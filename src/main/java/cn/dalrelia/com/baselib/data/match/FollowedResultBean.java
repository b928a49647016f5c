package cn.dalrelia.com.baselib.data.match;

/**
 * Answer of following a match: the match and its sport type.
 */
public class FollowedResultBean {
    public int matchId;
    public int sportType;
}
