package cn.dalrelia.com.lqd2.model.entity;

import java.util.List;

/**
 * A match as the publish screen gets it: ids, league, teams, matchTime (epoch ms as a string),
 * status, labels, sportType ("1" football, "2" basketball) and the markets material can be
 * published on (odds; empty when the match has none).
 */
public class MatchInfoBean {

    private String matchId;
    private String sportType;
    private String leagueId;
    private String leagueName;
    private String hostTeamName;
    private String guestTeamName;
    private String matchTime;
    private String status;
    private String labels;
    private List<OddInfoBean> odds;

    public String getMatchId() {
        return matchId;
    }

    public String getSportType() {
        return sportType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getStatus() {
        return status;
    }

    public String getLabels() {
        return labels;
    }

    public List<OddInfoBean> getOdds() {
        return odds;
    }
}
