package cn.dalrelia.com.baselib.data.live.data.entity;

import java.util.List;

/**
 * Result of the live search (/anonymous/v1/search). The news list is rebuilt by
 * LiveSearchNewsHandler after parsing.
 */
public class LiveSearch {
    private List<?> newsList;

    public List<?> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<?> newsList) {
        this.newsList = newsList;
    }
}
