package cn.dalrelia.com.common.im.entity;

/**
 * A pushed event of a match (a card or a goal), as the score animations read it.
 */
public class EventBean {
    private int matchId;

    public int getMatchId() {
        return matchId;
    }
}
