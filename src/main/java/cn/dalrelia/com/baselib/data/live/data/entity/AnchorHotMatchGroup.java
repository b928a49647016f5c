/*
 * Wraps the hot-match list as a single head item; level 2 places it after the special entries
 * (level 1) and before today's hot anchors (level 3).
 */
package cn.dalrelia.com.baselib.data.live.data.entity;

import java.util.List;

import cn.dalrelia.com.common.data.bean.LevelComparable;

/**
 * The hot-matches section of the live recommend page's head (item type 13).
 */
public class AnchorHotMatchGroup implements LevelComparable {

    public static final int ITEM_TYPE = 13;

    /**
     * The reference is final, but the list is the caller's and is not copied.
     */
    private final List<AnchorHotMatch> hotMatchs;

    public AnchorHotMatchGroup(List<AnchorHotMatch> hotMatchs) {
        this.hotMatchs = hotMatchs;
    }

    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
