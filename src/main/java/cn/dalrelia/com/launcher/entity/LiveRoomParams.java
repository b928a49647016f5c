/*
 * Carries a live room's details as plain fields behind getters and setters, and being Serializable
 * it can travel in an Intent extra or a fragment argument. No setter checks or derives a value, so
 * each field holds exactly what the last call stored: an unset String reads null, an unset int
 * reads 0 and an unset boolean reads false.
 */
package cn.dalrelia.com.launcher.entity;

import java.io.Serializable;

/**
 * What the fragments of a live room are created from: the room and its chat room, the anchor, the
 * match it shows, and the sizes the page measured. The live room fills it from the room's detail
 * before it creates its fragments.
 */
public class LiveRoomParams implements Serializable {

    /**
     * anchorId and anchorUserId are separate fields, and the code never derives one from the
     * other, so each must be set on its own.
     */
    private String anchorId;
    private String anchorUserId;
    private String anchorName;
    private String anchorHeadUrl;
    private String anchorLevelUrl;
    /**
     * The heat count is kept as a String, so any formatting it arrives with is passed on
     * unchanged.
     */
    private String anchorHot;
    /** The id of the room's chat room. */
    private String chatId;
    private String roomId;
    private String roomRecordId;
    /** The notice the anchor wrote for the room. */
    private String roomNotice;
    /**
     * An unset matchId is null while an unset sportId reads 0, so these two fields show absence in
     * different ways.
     */
    private String matchId;
    private int sportId;
    private int showImType;
    private String title;
    /**
     * Stays false unless setTest is called.
     */
    private boolean test;
    private String stb;
    private String randomUserId;
    /** The id the live room page registered itself under (BaseLiveActivity.providerMap). */
    private int liveUUID;
    /**
     * Both sizes read 0 until the page measures and sets them, so code that scales by them should
     * expect 0 before that.
     */
    private int screenWidth;
    private int videoHeight;

    /**
     * Creates the object with every field unset, and the setters then fill it one field at a time.
     */
    public LiveRoomParams() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorHeadUrl() {
        return anchorHeadUrl;
    }

    public void setAnchorHeadUrl(String anchorHeadUrl) {
        this.anchorHeadUrl = anchorHeadUrl;
    }

    public String getAnchorLevelUrl() {
        return anchorLevelUrl;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setShowImType(int showImType) {
        this.showImType = showImType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public String getStb() {
        return stb;
    }

    public void setStb(String stb) {
        this.stb = stb;
    }

    public void setRandomUserId(String randomUserId) {
        this.randomUserId = randomUserId;
    }

    public int getLiveUUID() {
        return liveUUID;
    }

    /**
     * Stores the id as given, so a reader that looks up the page by this id gets 0 if it was never
     * set.
     */
    public void setLiveUUID(int liveUUID) {
        this.liveUUID = liveUUID;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
