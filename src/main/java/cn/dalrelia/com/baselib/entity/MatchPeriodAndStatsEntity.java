package cn.dalrelia.com.baselib.entity;

/**
 * The period scores and stats of a match as stored: both as JSON.
 */
public class MatchPeriodAndStatsEntity {
    public int matchId;
    public String penaltyJson;
    public String periodJson;
}
