/*
 * Row model for CategoryAlbumActivity's list. Entries are filled from JSON by Gson through the
 * countryName and areaCode fields, while letter header rows are built with the setters.
 * getItemType, which the multi-type adapter reads, and getType both return itemType.
 */
package cn.dalrelia.com.user.ui.areacode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserAreaCode implements MultiItemEntity {

    private String countryName;
    private int areaCode;
    private int itemType;

    public int getAreaCode() {
        return areaCode;
    }

    public int getType() {
        return itemType;
    }


    public String getCountryName() {
        return countryName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
