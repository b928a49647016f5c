/*
 * Carries selected and unselected counts with a filter type, a filter id and a fragment hash code,
 * all as plain ints with getters and setters.
 */
package cn.dalrelia.com.lqd.common.event;

public class MatchFilterEvent {
    /**
     * These are the values meant for type, but no constructor or setter checks that type is one of
     * them.
     */
    public static final int TYPE_MATCH = 0;
    public static final int TYPE_ODS1 = 1;
    public static final int TYPE_ODS2 = 2;
    public static final int TYPE_COUNTRY = 3;
    private int sltCount;
    private int unsltCount;
    private int type;
    private int fitlerId;
    private int fragmentHashCode;

    /**
     * This short form leaves the unselected count, filter id and fragment hash at 0, which cannot
     * be told apart from real zeros.
     */
    public MatchFilterEvent(int sltCount, int type) {
        this.sltCount = sltCount;
        this.type = type;
    }

    public MatchFilterEvent(int sltCount, int unsltCount, int type, int fitlerId, int fragmentHashCode) {
        this.sltCount = sltCount;
        this.unsltCount = unsltCount;
        this.type = type;
        this.fitlerId = fitlerId;
        this.fragmentHashCode = fragmentHashCode;
    }

    public int getFitlerId() {
        return fitlerId;
    }

    /**
     * Hash codes are not unique, so matching on this value alone can confuse two fragments that
     * share one.
     */
    public int getFragmentHashCode() {
        return fragmentHashCode;
    }

    public int getSltCount() {
        return sltCount;
    }

    public int getType() {
        return type;
    }

    public int getUnsltCount() {
        return unsltCount;
    }

    public void setFitlerId(int fitlerId) {
        this.fitlerId = fitlerId;
    }

    public void setFragmentHashCode(int fragmentHashCode) {
        this.fragmentHashCode = fragmentHashCode;
    }

    public void setSltCount(int sltCount) {
        this.sltCount = sltCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnsltCount(int unsltCount) {
        this.unsltCount = unsltCount;
    }
}
