package cn.dalrelia.com.baselib.data.match;

/**
 * The odds of a match as a list push carries them: the handicap (_1) and the over/under (_121)
 * lines.
 */
public class MatchOdsBean {
    public int matchId;
    public MatchOdsItemBean _1;
    public MatchOdsItemBean _121;
}
