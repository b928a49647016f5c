/*
 * Wraps a single match type code as an event payload.
 */
package cn.dalrelia.com.lqd.common.event;

public class MatchAttentionEvent {
    public int matchType;

    public MatchAttentionEvent(int matchType) {
        this.matchType = matchType;
    }

    public int getMatchType() {
        return matchType;
    }
}
