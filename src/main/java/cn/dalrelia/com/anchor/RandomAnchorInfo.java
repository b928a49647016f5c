/*
 * Read-only holder: every field is private with a getter and no setter, so values arrive only by
 * reflection, such as a JSON parser, and no method here chooses between live and replay.
 */
package cn.dalrelia.com.anchor;

/**
 * An anchor picked for a new user: {"anchorId":"..","userId":"..","isLive":"1","title":"..",
 * "thumbUrl":"..","recordId":"..","leagueId":"..","playUrl":{"canPlayUrl":".."}}; isLive "1" is on air,
 * otherwise the replay (recordId, playUrl) is offered.
 */
public class RandomAnchorInfo {

    private String anchorId;
    private String userId;
    /**
     * A string, so the on-air check compares text such as "1"; an absent value stays null.
     */
    private String isLive;
    private String title;
    private String thumbUrl;
    private String recordId;
    private String leagueId;
    private PlayUrl playUrl;

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public PlayUrl getPlayUrl() {
        return playUrl;
    }

    /**
     * Holds just the replay address.
     */
    public static class PlayUrl {
        private String canPlayUrl;

        public String getCanPlayUrl() {
            return canPlayUrl;
        }
    }
}
