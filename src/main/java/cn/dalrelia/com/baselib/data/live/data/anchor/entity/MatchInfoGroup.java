package cn.dalrelia.com.baselib.data.live.data.anchor.entity;

import java.util.List;

/**
 * The matches of a date range of the live lists by sport: {"matchInfos":[MatchInfo...],
 * "startTime":"2024-05-01"}; with no matches, startTime is the day before which the server has more.
 */
public class MatchInfoGroup {

    private List<MatchInfo> matchInfos;
    private String startTime;

    public List<MatchInfo> getMatchInfos() {
        return matchInfos;
    }

    public String getStartTime() {
        return startTime;
    }
}
