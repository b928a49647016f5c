package cn.dalrelia.com.baselib.data.live;

/**
 * A banner / activity entry: its image and the link it opens.
 */
public class CommonBannerInfo {
    private String imgUrl;
    private String link;
    // Set by the screens before BannerClickManager opens the banner's web page.
    private boolean showWebViewRightView;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public boolean isShowWebViewRightView() {
        return showWebViewRightView;
    }

    public void setShowWebViewRightView(boolean showWebViewRightView) {
        this.showWebViewRightView = showWebViewRightView;
    }
}
