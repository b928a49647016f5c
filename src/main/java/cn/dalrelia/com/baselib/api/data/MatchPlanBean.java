/*
 * Pairs a match id with whether the user has an appointment for that match, as a plain bean with a
 * getter and setter per field.
 */
package cn.dalrelia.com.baselib.api.data;

public class MatchPlanBean {
    private String matchId;
    private boolean userIsAppointment;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
