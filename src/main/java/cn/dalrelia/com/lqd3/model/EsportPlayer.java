package cn.dalrelia.com.lqd3.model;

/**
 * An e-sports player (server JSON, parsed with Gson): a row of a match's players or lineup, of a
 * team's players, of a league's data ranking, or the player's detail, e.g.
 * {"playerId":"901","name":"选手A","teamName":"战队A","heroName":"英雄","position":"中单",
 * "countryName":"中国","age":"22","kills":"8","deaths":"2","assists":"11"}.
 */
public class EsportPlayer {

    public String playerId;
    public String name;
    public String teamName;
    /** The hero played in the match (empty in CS:GO). */
    public String heroName;
    public String position;
    public String countryName;
    public String age;
    /** Kills, deaths and assists (per match, or averages in a ranking or a detail). */
    public String kills;
    public String deaths;
    public String assists;

    /** "8/2/11". */
    public String getKda() {
        return kills + "/" + deaths + "/" + assists;
    }
}
