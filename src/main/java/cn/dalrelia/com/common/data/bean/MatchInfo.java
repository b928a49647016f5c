package cn.dalrelia.com.common.data.bean;

import java.io.Serializable;

/**
 * An e-sports match (server JSON, parsed with Gson): the header of its detail screen and a row of
 * the match lists, e.g. {"matchId":"7001","sportId":2,"leagueId":"501","leagueName":"LPL",
 * "matchTime":"2024-06-01 18:00","status":1,"bo":3,"hostTeamName":"战队A",
 * "hostTeamScore":1,"guestTeamName":"战队B","guestTeamScore":0,
 * "animUrl":"...","videoUrl":"..."}.
 */
public class MatchInfo implements Serializable {

    /** status: not started, live, finished. */
    public static final int STATUS_NOT_STARTED = 0;
    public static final int STATUS_LIVE = 1;
    public static final int STATUS_FINISHED = 2;

    private String matchId;
    /** The game (MatchEnum code). */
    private int sportId;
    private String leagueId;
    private String leagueName;
    private String matchTime;
    private int status;
    /** Best of how many games. */
    private int bo;
    private String hostTeamName;
    private int hostTeamScore;
    private String guestTeamName;
    private int guestTeamScore;
    /** The match's animation and video pages; empty when it has none. */
    private String animUrl;
    private String videoUrl;

    public String getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getStatus() {
        return status;
    }

    public int getBo() {
        return bo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** "未开始", "进行中" or "已结束". */
    public String getStatusText() {
        return status == STATUS_LIVE ? "进行中" : status == STATUS_FINISHED ? "已结束" : "未开始";
    }

    /** "1 : 0" once the match has begun, "VS" before. */
    public String getScoreText() {
        return status == STATUS_NOT_STARTED ? "VS" : hostTeamScore + " : " + guestTeamScore;
    }
}
