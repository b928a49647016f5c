package cn.dalrelia.com.baselib.data.live.data.entity;

import java.util.List;

import cn.dalrelia.com.anchor.AnchorInfo;

/**
 * Result of the live search (/anonymous/v1/search): the lives found ("anchorList") and the news.
 * The news list is rebuilt by LiveSearchNewsHandler after parsing.
 */
public class LiveSearch {
    private List<AnchorInfo> anchorList;
    private List<?> newsList;

    public List<AnchorInfo> getAnchorList() {
        return anchorList;
    }

    public List<?> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<?> newsList) {
        this.newsList = newsList;
    }
}
