package cn.dalrelia.com.anchor;

/**
 * One anchor's live room for a match (an entry of MatchAnchorGroup.matchList): the anchor, the
 * room's title and cover, the recording once the match is over, and whether the viewer booked it.
 */
public class MatchLiveAnchor {

    private String anchorId;
    private String userId;
    private String nickname;
    private String headImageUrl;
    private String liveTitle;
    private String screenShotUrl;
    private String recordId;
    private boolean userIsAppointment;
    private AnchorRecordBean.RecordAddrBean playAddr;

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    /** The recording's addresses, once the match is over. */
    public AnchorRecordBean.RecordAddrBean getPlayAddr() {
        return playAddr;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
