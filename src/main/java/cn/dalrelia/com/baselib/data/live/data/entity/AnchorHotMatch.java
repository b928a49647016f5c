/*
 * Holds one hot-match card of the live recommend page. Only userIsAppointment has a setter, so a
 * card's booking state can change in place while every other field keeps what was parsed.
 */
package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * A hot match of the live recommend page: {"matchId":"3001","sportType":"1","status":"1","leagueName":"英超",
 * "hostTeamName":"..","guestTeamName":"..","hostTeamLogo":"..","guestTeamLogo":"..","matchTime":1700000000000,
 * "userIsAppointment":false}; status "1" = not started (can be booked).
 */
public class AnchorHotMatch {

    /**
     * Ids and status are strings, so compare them with equals, for example "1".equals(status),
     * never with ==.
     */
    private String matchId;
    private String sportType;
    private String status;
    private String leagueName;
    private String hostTeamName;
    private String guestTeamName;
    private String hostTeamLogo;
    private String guestTeamLogo;
    private long matchTime;
    private boolean userIsAppointment;

    public String getMatchId() {
        return matchId;
    }

    public String getSportType() {
        return sportType;
    }

    public String getStatus() {
        return status;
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

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    /**
     * The only mutator; it changes this shared object, so every list holding the same instance
     * sees the new booking state.
     */
    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
