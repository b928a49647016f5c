/*
 * Holds one row of a ranking list for a multi-type list adapter, which reads getItemType to choose
 * the row's layout. Every field is a plain value with its own getter and setter, so whoever builds
 * the list fills a row column by column. Nothing here checks that a row's values fit its item
 * type.
 */
package cn.dalrelia.com.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a ranking list: item type 2 is the column header, 3 a team with its rank, logo, name
 * and three values (value3 drawn in value3Color, a colour resource).
 */
public class MatchLibRankDataModel implements MultiItemEntity {

    private int itemType;
    private int index;
    private int sportId;
    private int teamId;
    private String logo;
    private String name;
    private String value1;
    private String value2;
    private String value3;
    /**
     * Holds a colour resource id that a view must resolve, not a ready colour value; it stays 0
     * when never set.
     */
    private int value3Color;

    /**
     * The adapter calls this for each row to pick its layout; a row whose itemType was never set
     * stays 0, which matches neither the header type 2 nor the team type 3.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public int getValue3Color() {
        return value3Color;
    }

    public void setValue3Color(int value3Color) {
        this.value3Color = value3Color;
    }
}
