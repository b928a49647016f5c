package cn.dalrelia.com.lqd1.ui.community;

/**
 * A post of the community's best (精品) posts: {"id":"12","title":"..","imgUrl":"https://.."}.
 */
public class CommunityBestPost {

    private String id;
    private String title;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
