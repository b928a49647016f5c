/*
 * Holds one match of the carousel as parsed from the push-match answer: league, teams with their
 * logos, kick-off time, information count and odds markets, all read-only.
 */
package cn.dalrelia.com.lqd2.model.entity;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.lqd2.entity.OdsBean;

/**
 * A match of the material tab's match carousel. matchTime in epoch ms.
 */
public class MatchItemWholeBean {

    private String matchId;
    private String leagueName;
    private String hostTeamName;
    private String hostTeamLogo;
    private String guestTeamName;
    private String guestTeamLogo;
    private long matchTime;
    private int informationCount;
    private List<OdsBean> ods;

    public String getMatchId() {
        return matchId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public List<OdsBean> getOds() {
        // A missing ods gives a new empty list on each call, so callers can loop without a null
        // check, but anything added to that list is lost.
        return ods == null ? new ArrayList<>() : ods;
    }
}
