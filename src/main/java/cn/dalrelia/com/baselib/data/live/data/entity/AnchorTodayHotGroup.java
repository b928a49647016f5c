package cn.dalrelia.com.baselib.data.live.data.entity;

import java.util.List;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.common.data.bean.LevelComparable;

/**
 * Today's hot anchors (item type 14), last in the head; the recommend page takes it out of the head and
 * shows its anchors in the main list.
 */
public class AnchorTodayHotGroup implements LevelComparable {

    public static final int ITEM_TYPE = 14;

    private final List<AnchorInfo> hotAnchors;

    public AnchorTodayHotGroup(List<AnchorInfo> hotAnchors) {
        this.hotAnchors = hotAnchors;
    }

    public List<AnchorInfo> getHotAnchors() {
        return hotAnchors;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLevel() {
        return 3;
    }
}
