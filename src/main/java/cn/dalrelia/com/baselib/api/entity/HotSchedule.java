/*
 * Stores a tag's id, name, sport, selection state and edit flag, all set at once by the
 * constructor.
 */
package cn.dalrelia.com.baselib.api.entity;

/**
 * A hot-match tag (/qiutx-score/v1/app/match/hotTag).
 */
public class HotSchedule {
    private String id;
    private String name;
    private int sportId;
    private int isSelect;
    private int unEditableFlag;

    /**
     * Sets all five values at once; with no setters, they stay fixed after construction.
     */
    public HotSchedule(String id, String name, int sportId, int isSelect, int unEditableFlag) {
        this.id = id;
        this.name = name;
        this.sportId = sportId;
        this.isSelect = isSelect;
        this.unEditableFlag = unEditableFlag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUnEditableFlag() {
        return unEditableFlag;
    }
}
