package cn.dalrelia.com.baselib.entity;

/**
 * What the list pushes add to a match beside its score: the league colour and the tips and hot
 * marks.
 */
public class MatchExtendsEntity {
    public int matchId;
    public String leagueColor;
    public int hasTips;
    public int hasHot;
    public int hotValue;
}
