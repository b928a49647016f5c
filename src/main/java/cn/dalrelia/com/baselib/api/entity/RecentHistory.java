/*
 * Exposes a matches list of MatchTeamInfo through a getter only, without a setter.
 */
package cn.dalrelia.com.baselib.api.entity;

import java.util.List;

public class RecentHistory {
    private List<MatchTeamInfo> matches;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}
