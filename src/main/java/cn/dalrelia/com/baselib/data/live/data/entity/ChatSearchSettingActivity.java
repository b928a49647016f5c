package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * The match of a bet in the guessing records (BtingInfo.getMatch()): its teams, league and start
 * time ("yyyy-MM-dd HH:mm:ss").
 */
public class ChatSearchSettingActivity {

    private String leagueName;
    private String hostTeamName;
    private String guestTeamName;
    private String matchTime;

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getMatchTime() {
        return matchTime;
    }
}
