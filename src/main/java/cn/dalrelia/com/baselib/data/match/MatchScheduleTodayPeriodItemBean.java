package cn.dalrelia.com.baselib.data.match;

/**
 * The score of one period of a match, as the basketball pushes name it.
 */
public class MatchScheduleTodayPeriodItemBean extends MatchScheduleTodayPeriodItemScoreBean {
}
