/*
 * Holds one league search result: its name and its sport, tournament and season ids, all as
 * strings, plus a highlighted copy of the name filled on the client.
 */
package cn.dalrelia.com.baselib.api.data;

public class MatchSearch {
    private String cnName;
    private String sportId;
    /**
     * The ids are strings, while MatchLibVM compares MatchLib tournament ids as long numbers, so
     * matching a result to a followed league needs a parse first.
     */
    private String tournamentId;
    private String seasonId;
    /**
     * League name with the search key highlighted; filled on the client, not by the server.
     */
    private transient CharSequence tintName;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * Null until setTintName is called; being a CharSequence, the value can carry styled spans
     * that a plain String could not.
     */
    public CharSequence getTintName() {
        return tintName;
    }

    public void setTintName(CharSequence tintName) {
        this.tintName = tintName;
    }
}
