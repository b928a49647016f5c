package cn.dalrelia.com.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import cn.dalrelia.com.lqd.data.MatchIndex;

/**
 * One row of the in-room guessing list: the play's name (让球, 全场大/小, 独赢) and its row type,
 * with the odds of that play once they have arrived (null before).
 */
public class DetailsIndexItem implements MultiItemEntity {

    public String playName;
    public MatchIndex data;
    private final int itemType;

    public DetailsIndexItem(String playName, int itemType) {
        this.playName = playName;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
