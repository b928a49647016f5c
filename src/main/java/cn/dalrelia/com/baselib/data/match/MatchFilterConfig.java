package cn.dalrelia.com.baselib.data.match;

import java.util.List;

/**
 * The filter a score list applies: its display name, the filter type sent with the list request
 * (0 = all matches) and the leagues or the matches it keeps (null = every one).
 */
public class MatchFilterConfig {
    private String name;
    private int filterType;
    private List<Integer> leagueIds;
    private List<Integer> matchIds;

    public MatchFilterConfig() {
    }

    public MatchFilterConfig(String name, int filterType) {
        this.name = name;
        this.filterType = filterType;
    }

    public MatchFilterConfig(String name, int filterType, List<Integer> leagueIds, List<Integer> matchIds) {
        this(name, filterType);
        this.leagueIds = leagueIds;
        this.matchIds = matchIds;
    }

    public String getName() {
        return name;
    }

    public int getFilterType() {
        return filterType;
    }

    public List<Integer> getLeagueIds() {
        return leagueIds;
    }

    public List<Integer> getMatchIds() {
        return matchIds;
    }
}
