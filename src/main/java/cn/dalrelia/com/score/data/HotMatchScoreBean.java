package cn.dalrelia.com.score.data;

import cn.dalrelia.com.baselib.data.match.SearchScheduleListItemBean;

/**
 * A match of the hot search results, wrapping the searched match.
 */
public class HotMatchScoreBean {
    public SearchScheduleListItemBean match;

    public HotMatchScoreBean(SearchScheduleListItemBean match) {
        this.match = match;
    }

    public long getMatchTime() {
        return match != null ? match.matchTime : 0;
    }
}
