package cn.dalrelia.com.common.sharesdk;

/**
 * What a share carries: title, the page address (url), the text (content), the icon / cover
 * image, the address the receiver opens (shareUrl), and the id and type of the shared thing
 * ("1" article, "2" post).
 */
public class ShareSdkParamBean {

    private String title;
    private String url;
    private String content;
    private String iconUrl;
    private String shareUrl;
    private String id;
    private String type;
    private boolean loggedIn;
    private int shareFrom;

    public ShareSdkParamBean(String title, String url, String content, String iconUrl, String shareUrl) {
        this.title = title;
        this.url = url;
        this.content = content;
        this.iconUrl = iconUrl;
        this.shareUrl = shareUrl;
    }

    public ShareSdkParamBean(String title, String url, String content, String iconUrl, String shareUrl,
                             String id, String type) {
        this(title, url, content, iconUrl, shareUrl);
        this.id = id;
        this.type = type;
    }

    public ShareSdkParamBean(String title, String url, String content, String iconUrl, String shareUrl,
                             int id, String type) {
        this(title, url, content, iconUrl, shareUrl, String.valueOf(id), type);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * The cover shown with the share: the icon image.
     */
    public String getCoverUrl() {
        return iconUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /** Whether the sharer is signed in (set by the micro video page). */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** Where the share comes from (1 = the micro video page). */
    public void setShareFrom(int shareFrom) {
        this.shareFrom = shareFrom;
    }

    /** The id of the shared thing. */
    public void setId(String id) {
        this.id = id;
    }
}
