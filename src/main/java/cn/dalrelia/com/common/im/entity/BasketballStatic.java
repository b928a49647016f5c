/*
 * Holds one match's team statistics as host and guest pairs: public int fields read directly, plus
 * four boxed Integer values read through getters.
 */
package cn.dalrelia.com.common.im.entity;

/**
 * Basketball team statistics of one match (/qiutx-score/v7/queryBasketballTeamStat), host against
 * guest.
 */
public class BasketballStatic {
    /**
     * Primitive ints read 0 when never set, so a statistic that never arrived looks the same as a
     * real zero.
     */
    public int hostPoint;
    public int guestPoint;
    public int hostThrow;
    public int guestThrow;
    public int hostThrowPoint;
    public int guestThrowPoint;
    public int hostThrPntMade;
    public int guestThrPntMade;
    public int hostPnltyPoint;
    public int guestPnltyPoint;
    public int hostRbnd;
    public int guestRbnd;
    public int hostOffensiveRebound;
    public int guestOffensiveRebound;
    public int hostDefensiveRebound;
    public int guestDefensiveRebound;
    public int hostAssist;
    public int guestAssist;
    public int hostSteal;
    public int guestSteal;
    public int hostBlckSht;
    public int guestBlckSht;
    public int hostTurnover;
    public int guestTurnover;
    public int hostPossessionRate;
    public int guestPossessionRate;
    /**
     * Boxed unlike the fields above, so these stay null when never set and a reader can tell a
     * missing value from 0.
     */
    private Integer hostThrPnt;
    private Integer guestThrPnt;
    private Integer hostPnlty;
    private Integer guestPnlty;

    public Integer getHostThrPnt() {
        return hostThrPnt;
    }

    public Integer getHostPnlty() {
        return hostPnlty;
    }

    public Integer getGuestThrPnt() {
        return guestThrPnt;
    }

    public Integer getGuestPnlty() {
        return guestPnlty;
    }
}
