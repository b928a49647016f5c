package cn.dalrelia.com.information.data;

import java.io.Serializable;

/**
 * What a personal-zone tab shows: whose content (userId), the tab's index, and the hashCode of the
 * page hosting it (parentHashCode). Passed as the fragment argument "params".
 */
public class ZoneParams implements Serializable {

    private String userId;
    private int index;
    private int parentHashCode;

    public String getUserId() {
        return userId;
    }

    public ZoneParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public ZoneParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public ZoneParams setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
        return this;
    }
}
