package cn.dalrelia.com.baselib.data.live.data.entity;

import cn.dalrelia.com.common.data.bean.LevelComparable;

/**
 * A special entry of the live recommend page's head (item type 12): {"type":"1","title":"..","imgUrl":"..",
 * "anchorId":"..","matchId":"..","matchType":"1","newsId":"..","newsType":"3","url":".."}; type "1" opens an
 * anchor's room, "2" a match, "3" news (newsType "1" article, "2" app score, "3" web page).
 */
public class AnchorSpecial implements LevelComparable {

    public static final int ITEM_TYPE = 12;

    private String type;
    private String title;
    private String imgUrl;
    private String anchorId;
    private String matchId;
    private String matchType;
    private String newsId;
    private String newsType;
    private String url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
