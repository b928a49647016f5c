package cn.dalrelia.com.common.api.bean;

/**
 * A league choice of the score tab's league row: its title and league id (-1 = all leagues).
 */
public class ScoreLeagueTabBean {
    private String name;
    private int leagueId = -1;

    public ScoreLeagueTabBean() {
    }

    public ScoreLeagueTabBean(String name, int leagueId) {
        this.name = name;
        this.leagueId = leagueId;
    }

    public String getName() {
        return name;
    }

    public int getLeagueId() {
        return leagueId;
    }
}
