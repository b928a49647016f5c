/*
 * Holds one published article parsed from the user's article list. Its id is the NEWS_ID opened on
 * tap.
 */
package cn.dalrelia.com.lqd1.ui.personal.view.info;

/**
 * One article (头条) a user published: {"id":"..","title":"..","createdDate":"2021-06-01 20:00"}.
 */
public class InfoZoneArticle {

    private String id;
    private String title;
    private String createdDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
