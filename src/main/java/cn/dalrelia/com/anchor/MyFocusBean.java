package cn.dalrelia.com.anchor;

import rxhttp.wrapper.entity.PageList;

/**
 * The followed anchors and the recommended ones of the "my follows" section; either page may be null
 * when its request failed.
 */
public class MyFocusBean {

    private final PageList<AnchorInfo> myFocus;
    private final PageList<AnchorInfo> recommend;

    public MyFocusBean(PageList<AnchorInfo> myFocus, PageList<AnchorInfo> recommend) {
        this.myFocus = myFocus;
        this.recommend = recommend;
    }

    public PageList<AnchorInfo> getMyFocus() {
        return myFocus;
    }

    public PageList<AnchorInfo> getRecommend() {
        return recommend;
    }
}
