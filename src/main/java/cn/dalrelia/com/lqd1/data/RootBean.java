package cn.dalrelia.com.lqd1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A non-content row of the information detail lists: its item type says which (3 the related-news
 * heading, 5 the footer of the comment block, 6 the comment heading); state 1 means the block has
 * content, 0 that it is empty or unavailable; count is the number the heading shows.
 */
public class RootBean implements MultiItemEntity {

    private int itemType;
    private int state;
    private int count;

    public RootBean(int itemType, int state) {
        this.itemType = itemType;
        this.state = state;
    }

    public RootBean(int itemType, int state, int count) {
        this(itemType, state);
        this.count = count;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getState() {
        return state;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
