package cn.dalrelia.com.baselib.entity;

/**
 * What does not change about a match that the list rows show: the two teams' logos.
 */
public class MatchStaticInfoEntity {
    public long matchId;
    public String hostTeamLogo;
    public String guestTeamLogo;
}
