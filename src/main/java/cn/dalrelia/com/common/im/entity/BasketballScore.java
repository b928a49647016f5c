package cn.dalrelia.com.common.im.entity;

import cn.dalrelia.com.baselib.data.match.MatchScheduleTodayPeriodItemBean;

/**
 * Basketball score of one match (contrast API and the "matchScoreBasketball_single" push), with
 * the scores of its first two periods.
 */
public class BasketballScore {
    private int matchId;
    public long updateTimestamp;
    private MatchScheduleTodayPeriodItemBean period1;
    private MatchScheduleTodayPeriodItemBean period2;

    public int getMatchId() {
        return matchId;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod1() {
        return period1;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod2() {
        return period2;
    }

    @Override
    public String toString() {
        return "BasketballScore{" +
                "matchId=" + matchId +
                ", updateTimestamp=" + updateTimestamp +
                ", period1=" + period1 +
                ", period2=" + period2 +
                '}';
    }
}
