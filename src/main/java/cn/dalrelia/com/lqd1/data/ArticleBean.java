/*
 * Holds one information article as it is read from the server, for lists that choose a row layout
 * by item type. The server fields can only be read through getters. Only itemType and
 * htmlParseData can be set, and both are transient, so neither is part of the serialized form.
 * itemType therefore stays at 4 after parsing until a list sets it.
 */
package cn.dalrelia.com.lqd1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import cn.dalrelia.com.common.webview.HtmlParseData;
import cn.dalrelia.com.lqd1.ui.home.bean.IndexLableDetailBean;

/**
 * An information article: the detail screen's article (item type 2) or a related-news row
 * (item type 4, the default). mediaType 1 is a video article. commentStatus 1 means comments are
 * open.
 */
public class ArticleBean implements MultiItemEntity {

    /**
     * The id is an int; the screens that open an article send it on as a String.
     */
    private int id;
    private String title;
    private String preview;
    private String content;
    private String imgUrl;
    private String coverPicture;
    private String webShareUrl;
    private String keywords;
    private List<IndexLableDetailBean> labels;
    private int userId;
    private String nickName;
    private String headImgUrl;
    private String createdDate;
    private int likeCount;
    /**
     * The count that the news list shows in each row's subtitle.
     */
    private int commentCount;
    private int commentStatus;
    private int mediaType;
    private boolean like;
    private boolean favorites;
    private boolean attention;
    /**
     * The parsed title and body, kept with the bean; it stays null until setHtmlParseData is
     * called.
     */
    private transient HtmlParseData htmlParseData;
    /**
     * The row type, 4 unless a list sets 2 for the article itself.
     */
    private transient int itemType = 4;

    /**
     * Returns the current row type, which is 4 for any bean that has not been given another.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPreview() {
        return preview;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<IndexLableDetailBean> getLabels() {
        return labels;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    /**
     * Compared with 1 to choose the route when an article is opened.
     */
    public int getMediaType() {
        return mediaType;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public boolean isAttention() {
        return attention;
    }

    public HtmlParseData getHtmlParseData() {
        return htmlParseData;
    }

    public void setHtmlParseData(HtmlParseData htmlParseData) {
        this.htmlParseData = htmlParseData;
    }
}
