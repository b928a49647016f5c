/*
 * Describes one filter item with a String id, a refresh-type code, a filter id, a size and a
 * selected flag, plus getters, setters and a toString that lists all five.
 */
package cn.dalrelia.com.lqd.common.event;

public class MatchFilterSingleEvent {
    private String id;
    private int isRefreshType;
    private int fitlerId;
    private int size;
    private boolean isSelected;

    public MatchFilterSingleEvent(String id, int isRefreshType,int fitlerId, int size, boolean isSelected) {
        this.id = id;
        this.isRefreshType = isRefreshType;
        this.fitlerId = fitlerId;
        this.size = size;
        this.isSelected = isSelected;
    }

    /**
     * This overload never sets fitlerId, so it stays 0 until setFitlerId is called.
     */
    public MatchFilterSingleEvent(String id, int isRefreshType, int size, boolean isSelected) {
        this.id = id;
        this.isRefreshType = isRefreshType;
        this.size = size;
        this.isSelected = isSelected;
    }

    public int getFitlerId() {
        return fitlerId;
    }

    public String getId() {
        return id;
    }

    public int getIsRefreshType() {
        return isRefreshType;
    }

    public int getSize() {
        return size;
    }

    /**
     * The getter uses the isX form, so bean-style tools see a boolean property called selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setFitlerId(int fitlerId) {
        this.fitlerId = fitlerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRefreshType(int isRefreshType) {
        this.isRefreshType = isRefreshType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // The id is wrapped in single quotes, and a null id prints as null rather than throwing.
        return "MatchFilterSingleEvent{" +
                "id='" + id + '\'' +
                ", isRefreshType=" + isRefreshType +
                ", fitlerId=" + fitlerId +
                ", size=" + size +
                ", isSelected=" + isSelected +
                '}';
    }
}
