/*
 * Bundles a count, a type code and a league id into one event object; leagueId has no getter and
 * is read through its field.
 */
package cn.dalrelia.com.lqd.common.event;

public class AttentionCountEvent {
    public int count;
    public int type;
    public int leagueId;

    public AttentionCountEvent(int count, int type, int leagueId) {
        this.count = count;
        this.type = type;
        this.leagueId = leagueId;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
