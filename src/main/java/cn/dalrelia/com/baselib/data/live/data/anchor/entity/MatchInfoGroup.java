package cn.dalrelia.com.baselib.data.live.data.anchor.entity;

import java.util.List;

/**
 * The matches with anchors of some days (LiveHttpApi.MATCH_INFO_PATH); when none fall in the days
 * asked, startTime ("yyyy-MM-dd") names the nearest earlier day that has some.
 */
public class MatchInfoGroup {

    private String startTime;
    private List<MatchInfo> matchInfos;

    public String getStartTime() {
        return startTime;
    }

    public List<MatchInfo> getMatchInfos() {
        return matchInfos;
    }
}
