package cn.dalrelia.com.launcher.entity;

import java.io.Serializable;

/**
 * What opens a live room: the anchor, the tab to show first, where the user came from, and the
 * launch options (intent flags, request code, full screen).
 */
public class LiveParams implements Serializable {

    private String anchorId;
    private String tabName;
    private int from;
    private boolean openFullScreen;
    private int flag;
    private int isGreenLive;
    private String matchType;
    private int requestCode = -1;

    public LiveParams() {
    }

    public LiveParams(String anchorId) {
        this.anchorId = anchorId;
    }

    public LiveParams(String anchorId, String tabName) {
        this.anchorId = anchorId;
        this.tabName = tabName;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    /** The room tab to open first ("聊天", "主播", ...). */
    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /** Where the room is opened from (100 = from the picture-in-picture window). */
    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isOpenFullScreen() {
        return openFullScreen;
    }

    public void setOpenFullScreen(boolean openFullScreen) {
        this.openFullScreen = openFullScreen;
    }

    /** Intent flags added when the room is started. */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    /** Request code for starting the room for a result; -1 starts it without one. */
    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public String toString() {
        return "LiveParams{anchorId='" + anchorId + "', tabName='" + tabName + "', from=" + from + "}";
    }
}
