package cn.dalrelia.com.baselib.api.data;

/**
 * The AI prediction of a match: the predicted score and corners, the handicap tip and the
 * analysis text.
 */
public class PtMatchBean {
    public int homeTeamScore;
    public int awayTeamScore;
    public int homeTeamCorner;
    public int awayTeamCorner;
    /** The handicap tip, e.g. "主队 -0.5". */
    public String adHText;
    public String analysis;

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public int getHomeTeamCorner() {
        return homeTeamCorner;
    }

    public int getAwayTeamCorner() {
        return awayTeamCorner;
    }

    public String getAdHText() {
        return adHText;
    }

    public String getAnalysis() {
        return analysis;
    }
}
