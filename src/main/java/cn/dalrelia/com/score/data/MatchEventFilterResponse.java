package cn.dalrelia.com.score.data;

import java.util.List;

/**
 * The leagues that have matches in a score list (a sport, status and day), for the filter screen.
 */
public class MatchEventFilterResponse {
    public List<League> leagueList;

    /** A league and how many matches it has in the list. */
    public static class League {
        public int leagueId;
        public String leagueName;
        public int matchCount;
    }
}
