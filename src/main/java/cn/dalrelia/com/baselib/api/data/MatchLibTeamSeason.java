/*
 * Holds one season choice for a team: its year label, its season ids kept as one string, and a
 * flag that this class only stores and returns.
 */
package cn.dalrelia.com.baselib.api.data;

public class MatchLibTeamSeason {
    private String seasonIdArray;
    private String year;
    private boolean defaultActive;

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    public void setSeasonIdArray(String seasonIdArray) {
        this.seasonIdArray = seasonIdArray;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isDefaultActive() {
        return defaultActive;
    }

    public void setDefaultActive(boolean defaultActive) {
        this.defaultActive = defaultActive;
    }
}
