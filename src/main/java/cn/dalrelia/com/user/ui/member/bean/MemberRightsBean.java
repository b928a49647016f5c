package cn.dalrelia.com.user.ui.member.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the privilege rules: a privilege title (item type 1) or its description (item type 2).
 */
public class MemberRightsBean implements MultiItemEntity {

    private int itemType;
    private String name;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
