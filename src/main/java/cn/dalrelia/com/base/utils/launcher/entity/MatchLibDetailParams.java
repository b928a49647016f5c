package cn.dalrelia.com.base.utils.launcher.entity;

import java.io.Serializable;

/**
 * What the league detail page opens with: sport (1 football, 2 basketball), league, season and
 * the tab to show first.
 */
public class MatchLibDetailParams implements Serializable {

    private final int sportType;
    private final String tournamentId;
    private final String seasonId;
    private int tabIndex;

    public MatchLibDetailParams(int sportType, String tournamentId, String seasonId) {
        this.sportType = sportType;
        this.tournamentId = tournamentId;
        this.seasonId = seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
