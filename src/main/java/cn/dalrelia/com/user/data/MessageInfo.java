package cn.dalrelia.com.user.data;

/**
 * The user's messages (UserHttpApi.getMessageList, getUserMessageList), paged as MessageBean rows.
 */
public class MessageInfo {

    /**
     * One message: who (nickName, headImg) liked or commented (content) on what (the article or
     * post id of type and mediaType, titled title), and when (createdDate).
     * type 2 is a community post (id = its topic); else id is an article, mediaType 1 a news
     * article, another a video.
     */
    public static class MessageBean {
        private String id;
        private int type;
        private int mediaType;
        private String nickName;
        private String headImg;
        private String content;
        private String title;
        private String createdDate;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
