package cn.dalrelia.com.baselib.data;

/**
 * An e-sports team (server JSON, parsed with Gson): its detail, or a row of a league's teams, a
 * league's standings or a game's team ranking, e.g. {"id":"31","teamName":"战队A","logoUrl":"...",
 * "worldRank":3,"tournamentRank":1,"countryName":"中国","establishDate":"2015-06-01",
 * "region":"LPL","playerAge":"21.5","totalEarnings":"$1,200,000","isFollow":0,"win":5,"lose":1,
 * "points":15}.
 */
public class CompetetionDataBean {

    public String id;
    public String teamName;
    public String logoUrl;
    /** 0 when the team has no world rank. */
    public int worldRank;
    /** 0 when the team has no rank in the league. */
    public int tournamentRank;
    public String countryName;
    /** "yyyy-MM-dd..."; empty when unknown. */
    public String establishDate;
    public String region;
    public String playerAge;
    public String totalEarnings;
    /** 1 when the user follows the team, else 0. */
    public int isFollow;
    /** Matches won and lost, and the points, in a league's standings. */
    public int win;
    public int lose;
    public int points;

    public String getCompetetionTeamName() {
        return teamName;
    }
}
