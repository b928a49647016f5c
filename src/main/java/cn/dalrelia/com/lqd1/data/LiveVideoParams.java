/*
 * Carries the values for replaying a recorded show as a Serializable bean, so an instance can
 * travel in an Intent or Bundle as an extra. Every field is a String with a plain getter and
 * setter, and no value is checked.
 */
package cn.dalrelia.com.lqd1.data;

import java.io.Serializable;

/**
 * What the replay screen needs to play an anchor's recorded live show.
 */
public class LiveVideoParams implements Serializable {

    private String anchorId;
    private String userId;
    private String title;
    private String thumbUrl;
    private String recordId;
    private String leagueId;
    /**
     * Like the other fields, stays null until its setter is called; no setter checks or trims what
     * it is given.
     */
    private String playUrl;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
