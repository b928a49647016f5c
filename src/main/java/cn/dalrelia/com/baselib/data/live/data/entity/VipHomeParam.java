package cn.dalrelia.com.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * What the VIP home opens on: the name of its first tab (empty: the user's own rank).
 */
public class VipHomeParam implements Serializable {

    private String tabName;

    public VipHomeParam(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }
}
