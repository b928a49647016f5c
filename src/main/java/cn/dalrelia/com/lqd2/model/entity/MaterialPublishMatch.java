package cn.dalrelia.com.lqd2.model.entity;

import java.io.Serializable;

/**
 * A match handed to the publish screen: its id, sport ("1" football, "2" basketball) and the
 * teams' league ranks when the caller knows them.
 */
public class MaterialPublishMatch implements Serializable {

    private String matchId;
    private String sportType;
    private String hostTeamRank;
    private String guestTeamRank;

    public MaterialPublishMatch(String matchId, String sportType) {
        this.matchId = matchId;
        this.sportType = sportType;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSportType() {
        return sportType;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }
}
