package cn.dalrelia.com.lqd.data;

import java.io.Serializable;

/**
 * One match as the score server sends it (/qiutx-score/v5/match/match): teams, scores, status and
 * what the match offers (anchors, player stats, live streams). Read by the match detail pages and
 * the in-room guessing panel.
 */
public class MatchItemBean implements Serializable {

    private int matchId;
    public int sportId;
    public int matchStatus;
    public long matchTime;
    public String leagueId;
    private String leagueName;
    public String hostTeamLogo;
    public String guestTeamLogo;
    private String hostTeamFullName;
    private String guestTeamFullName;
    private int hostTeamScore;
    private int guestTeamScore;
    /** 1 when anchors stream this match. */
    private int hasAnchor;
    /** "1" when the match has player statistics (the lineup tab). */
    private String hasPlayerStat;
    private String liveFlvUrl;
    private String liveM3u8Url;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public String getHasPlayerStat() {
        return hasPlayerStat;
    }

    public String getLiveFlvUrl() {
        return liveFlvUrl;
    }

    public String getLiveM3u8Url() {
        return liveM3u8Url;
    }
}
