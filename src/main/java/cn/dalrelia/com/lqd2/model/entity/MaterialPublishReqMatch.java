/*
 * Collects, through independent setters, the data for one match in a publish request. It covers
 * the match description copied from the server, the chosen market and one or two picks. Nothing is
 * checked or defaulted, so a field that is never set stays null. Keeping ods with ptResult, and
 * bothOds with bothPtResult, consistent is left to the caller.
 */
package cn.dalrelia.com.lqd2.model.entity;

/**
 * One match of a publish request: the match as the server described it (matchTime
 * "yyyy-MM-dd HH:mm:ss"), the play type and line hp, the first pick (ods = its odds, ptResult
 * = the predicted result) and an optional second pick (bothOds / bothPtResult), and the odds
 * of the market (matchOdd).
 */
public class MaterialPublishReqMatch {

    private String matchId;
    private String sportId;
    private String leagueId;
    private String leagueName;
    private String hostTeamName;
    private String guestTeamName;
    private String matchTime;
    private String matchStatus;
    private String labels;
    /**
     * The market being picked on; matchOdd carries its own playType and hp, so the caller has to
     * keep both copies in agreement.
     */
    private String playType;
    private String hp;
    private String ods;
    /**
     * A result code in the form MaterialOddViewModel.getPtResult produces. For football ("1"), a
     * home pick gives "3", a draw "1" and an away pick "0". For other sports, home gives "1" and
     * away "2".
     */
    private String ptResult;
    /**
     * Stays null when only one outcome is picked. MaterialPublishMatchViewModel.getSelectOdd can
     * return two outcomes, for example home and draw, and the second one goes here.
     */
    private String bothOds;
    private String bothPtResult;
    /**
     * Nested odds object for the market; its draw slot can hold the line rather than odds, as its
     * own class describes.
     */
    private MaterialPublishReqMatchOdd matchOdd;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getOds() {
        return ods;
    }

    public void setOds(String ods) {
        this.ods = ods;
    }

    public String getPtResult() {
        return ptResult;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }

    public String getBothOds() {
        return bothOds;
    }

    public void setBothOds(String bothOds) {
        this.bothOds = bothOds;
    }

    public String getBothPtResult() {
        return bothPtResult;
    }

    public void setBothPtResult(String bothPtResult) {
        this.bothPtResult = bothPtResult;
    }

    public MaterialPublishReqMatchOdd getMatchOdd() {
        return matchOdd;
    }

    public void setMatchOdd(MaterialPublishReqMatchOdd matchOdd) {
        this.matchOdd = matchOdd;
    }
}
