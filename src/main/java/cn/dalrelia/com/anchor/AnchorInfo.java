/*
 * Plain holder of one card's values: private fields read through getters, setters only for
 * nickName, title, roomImg, headImageUrl and anchorHot, and four public fields read and written
 * directly. No method derives or checks a value.
 */
package cn.dalrelia.com.anchor;

/**
 * One anchor (live room) card of the live lists: {"anchorId":"1001","nickName":"...","title":"英超 曼联-切尔西",
 * "roomImg":"...","headImageUrl":"...","anchorHot":"1234","liveType":"1","isGreenLive":0,...}.
 * The live* fields and nickname come with the sport-tab lists and, when set, replace the display fields.
 */
public class AnchorInfo {

    /**
     * Fields without setters, such as anchorId, userId and screenShotUrl, can be filled from
     * outside only by reflection, as a JSON parser does.
     */
    private String anchorId;
    private String userId;
    private String nickName;
    private String title;
    private String roomImg;
    private String screenShotUrl;
    private String headImageUrl;
    private String anchorHot;
    private String liveType;
    /**
     * isGreenLive is an int while liveType, isEnvelope and isGsing are strings, so checks on it
     * compare numbers and checks on those compare text.
     */
    private int isGreenLive;
    private String leagueId;
    private String isEnvelope;
    private String isGsing;
    /**
     * Stays null when no tag was set.
     */
    private MarkItem mark;

    public String liveImage;
    public String liveHeadImage;
    public String liveTitle;
    /**
     * Separate from nickName, differing only in case; nothing here copies one into the other.
     */
    public String nickname;

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public String getLiveType() {
        return liveType;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getIsEnvelope() {
        return isEnvelope;
    }

    public String getIsGsing() {
        return isGsing;
    }

    public MarkItem getMark() {
        return mark;
    }
}
