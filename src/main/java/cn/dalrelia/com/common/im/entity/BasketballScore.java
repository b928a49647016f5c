package cn.dalrelia.com.common.im.entity;

/**
 * Basketball score of one match (contrast API and the "matchScoreBasketball_single" push), with
 * the scores of its first two periods.
 */
public class BasketballScore {
    private int matchId;
    public long updateTimestamp;
    // Period scores (MatchScheduleTodayPeriodItemBean in ExternalWebViewActivityV2); typed as
    // Object until that class exists.
    private Object period1;
    private Object period2;

    public int getMatchId() {
        return matchId;
    }

    public Object getPeriod1() {
        return period1;
    }

    public Object getPeriod2() {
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
