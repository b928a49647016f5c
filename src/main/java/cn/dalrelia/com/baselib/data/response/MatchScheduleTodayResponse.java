package cn.dalrelia.com.baselib.data.response;

import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer of the match list request: the matches of a sport, status and date.
 */
public class MatchScheduleTodayResponse {
    public List<MatchScheduleListItemBean> matchList = new ArrayList<>();

    public MatchScheduleTodayResponse() {
    }

    public MatchScheduleTodayResponse(List<MatchScheduleListItemBean> matchList) {
        this.matchList = matchList != null ? matchList : new ArrayList<>();
    }
}
