/*
 * Wraps a list of ScheduleMatch objects behind a getter and setter; the list is null until set.
 */
package cn.dalrelia.com.baselib.api.data;

import java.util.List;

public class ScheduleMatchResponse {
    private List<ScheduleMatch> matches;

    public List<ScheduleMatch> getMatches() {
        return matches;
    }

    public void setMatches(List<ScheduleMatch> matches) {
        this.matches = matches;
    }
}
