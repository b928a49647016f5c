package cn.dalrelia.com.lqd1.data;

import java.util.List;

import cn.dalrelia.com.common.webview.HtmlParseData;

/**
 * The detail of an article: the article itself (news, its HTML body in content) and the related
 * articles shown under it (currentNews).
 */
public class ArticleDetailBean {

    private ArticleBean news;
    private List<ArticleBean> currentNews;
    private transient HtmlParseData htmlParseData;

    public ArticleBean getNews() {
        return news;
    }

    public List<ArticleBean> getCurrentNews() {
        return currentNews;
    }

    /**
     * The article's title and body, parsed once.
     */
    public HtmlParseData getHtmlParseData() {
        if (htmlParseData == null && news != null) {
            htmlParseData = new HtmlParseData(news.getTitle(), news.getContent());
        }
        return htmlParseData;
    }
}
