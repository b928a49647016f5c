/*
 * Holds one match as the match-picker request returns it, parsed from the JSON answer into these
 * fields. Every field except selected is read-only, and selected is the only state a caller
 * changes, marking whether the match is picked.
 */
package cn.dalrelia.com.lqd2.entity;

import java.util.List;

/**
 * A match a piece of material predicts, or a match of the match picker. matchTime in epoch ms;
 * sportType "1" football, "2" basketball.
 */
public class MaterialMatch {

    private String matchId;
    private String sportType;
    private String leagueName;
    private String leagueColor;
    private String hostTeamName;
    private String guestTeamName;
    private String hostTeamRank;
    private String guestTeamRank;
    private String jcRound;
    private long matchTime;
    private int informationCount;
    /**
     * This is the only field with a setter, so it holds the picker's own mark. It starts from the
     * parsed answer, and is false when the answer lacks it.
     */
    private boolean selected;
    private List<OdsBean> ods;

    public String getMatchId() {
        return matchId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public String getJcRound() {
        return jcRound;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public String getSportType() {
        return sportType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the parsed list as it is, so this is null when the answer carries no ods and callers
     * must check, unlike MatchItemWholeBean.getOds.
     */
    public List<OdsBean> getOds() {
        return ods;
    }
}
