package cn.dalrelia.com.baselib.data.live.data.entity;

import java.util.List;

/**
 * A live room as the live detail request gives it (LiveHttpApi.LIVE_DETAIL_URL): the room and its
 * chat room, the live's title, notice and match, whether it is on air (liveStatus 1) with its play
 * addresses, how hot it is, the anchor, and the anchors recommended while it is off air. playAddr
 * holds the addresses by definition as a JSON object {"原画质":"..","高清":"..","标清":".."}.
 */
public class LiveDetailEntityV4 {

    private String anchorId;
    private String roomId;
    private String chatId;
    private long roomRecordId;
    private String roomDesc;
    private String liveTitle;
    private String matchId;
    private int sportId;
    private String leagueId;
    private int showImType;
    private boolean test;
    private String stb;
    private int liveStatus;
    private String playAddr;
    private String animUrl;
    private String isHide;
    private String vid;
    private String hasHighVideo;
    private String hotCount;
    private String anchorHot;
    private int isGreenLive;
    private AnchorDetailBean anchorDetail;
    private List<RecommendAnchorBean> noPlayRecommendList;

    /** Whether the room is on air with something to play. */
    public boolean canPlay() {
        return liveStatus == 1 && playAddr != null && !playAddr.isEmpty();
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getChatId() {
        return chatId;
    }

    public long getRoomRecordId() {
        return roomRecordId;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public int getShowImType() {
        return showImType;
    }

    public boolean isTest() {
        return test;
    }

    public String getStb() {
        return stb;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getVid() {
        return vid;
    }

    public String getHasHighVideo() {
        return hasHighVideo;
    }

    public String getHotCount() {
        return hotCount;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public List<RecommendAnchorBean> getNoPlayRecommendList() {
        return noPlayRecommendList;
    }

    /** The anchor of the room; fansType 1 when the signed-in user follows the anchor, isRobot "1" for a relayed stream. */
    public static class AnchorDetailBean {
        private String userId;
        private String nickname;
        private String headImageUrl;
        private String levelImg;
        private String roomId;
        private String fans;
        private String fansType;
        private String isRobot;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getFans() {
            return fans;
        }

        public String getFansType() {
            return fansType;
        }

        public String getIsRobot() {
            return isRobot;
        }
    }

    /** An anchor on air that an off-air room recommends. */
    public static class RecommendAnchorBean {
        private String anchorId;
        private String nickname;
        private String liveTitle;
        private String headImageUrl;

        public String getAnchorId() {
            return anchorId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }
    }
}
