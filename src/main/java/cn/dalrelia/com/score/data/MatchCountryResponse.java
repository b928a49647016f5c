package cn.dalrelia.com.score.data;

import java.util.List;

/**
 * The countries and regions whose leagues have matches in a score list, for the filter screen.
 */
public class MatchCountryResponse {
    public List<Country> countryList;

    /** A country or region and its leagues in the list. */
    public static class Country {
        public String countryName;
        public List<MatchEventFilterResponse.League> leagueList;
    }
}
