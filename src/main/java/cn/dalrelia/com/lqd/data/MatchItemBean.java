package cn.dalrelia.com.lqd.data;

import java.io.Serializable;

/**
 * One match as the score server sends it (/qiutx-score/v5/match/match): teams, scores, status and
 * what the match offers (anchors, player stats, live streams). Read by the match detail pages and
 * the in-room guessing panel.
 * matchStatus: 1 not started, 2 being played, 3 finished, 4 cancelled; matchStatusCode the stage
 * (ConstantStatusCode). focus is 1 when the user follows the match.
 */
public class MatchItemBean implements Serializable {

    private int matchId;
    public int sportId;
    public int matchStatus;
    public long matchTime;
    public String leagueId;
    public int matchStatusCode;
    private String matchStatusDesc;
    private long timePlayed;
    private String leagueNick;
    private String groupName;
    private int focus;
    public String hostTeamId;
    public String guestTeamId;
    private String hostRank;
    private String guestRank;
    private Integer hostTeamNormalScore;
    private Integer guestTeamNormalScore;
    private Integer hostHalfScore;
    private Integer guestHalfScore;
    private long updateTimestamp;
    private boolean hasAnimLive;
    private boolean hasVideoLive;
    private String animUrl;
    private String obliqueAnimUrl;
    /** 1 when the animation page is drawn at 45 degrees. */
    private int animAngle;
    /** The streams: the match's own flv/m3u8 addresses (line 0) and a relayed video by its vid (line 1). */
    private String vid;
    private String m3u8Uri;
    private String leagueName;
    public String hostTeamLogo;
    public String guestTeamLogo;
    private String hostTeamFullName;
    private String guestTeamFullName;
    private Integer hostTeamScore;
    private Integer guestTeamScore;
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
        return hostTeamScore == null ? 0 : hostTeamScore;
    }

    public void setHostTeamScore(Integer hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore == null ? 0 : guestTeamScore;
    }

    public void setGuestTeamScore(Integer guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public boolean isMatchUnStarted() {
        return matchStatus == 1;
    }

    public boolean isMatchLiving() {
        return matchStatus == 2;
    }

    public boolean isMatchFinished() {
        return matchStatus == 3;
    }

    public boolean isMatchCanceled() {
        return matchStatus == 4;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public String getLeagueNick() {
        return leagueNick;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public int getFocus() {
        return focus;
    }

    public String getHostRank() {
        return hostRank;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public Integer getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public Integer getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public Integer getHostHalfScore() {
        return hostHalfScore;
    }

    public Integer getGuestHalfScore() {
        return guestHalfScore;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public boolean isHasAnimLive() {
        return hasAnimLive;
    }

    public boolean isHasVideoLive() {
        return hasVideoLive;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getObliqueAnimUrl() {
        return obliqueAnimUrl;
    }

    public boolean is45AnimUrl() {
        return animAngle == 1;
    }

    public String getVid() {
        return vid;
    }

    public String getM3u8Uri() {
        return m3u8Uri;
    }

    /** How many lines the match can be watched on: its own stream, and a relayed video. */
    public int getVideoSources() {
        int sources = 0;
        if (hasOwnStream()) {
            sources++;
        }
        if (vid != null && !vid.isEmpty()) {
            sources++;
        }
        return sources;
    }

    /** The only line of a match with one (0 its own stream, 1 the relayed video), else -1. */
    public int whichOneVideoSource() {
        if (getVideoSources() != 1) {
            return -1;
        }
        return hasOwnStream() ? 0 : 1;
    }

    private boolean hasOwnStream() {
        return (liveFlvUrl != null && !liveFlvUrl.isEmpty()) || (liveM3u8Url != null && !liveM3u8Url.isEmpty());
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
