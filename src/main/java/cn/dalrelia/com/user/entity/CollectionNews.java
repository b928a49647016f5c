package cn.dalrelia.com.user.entity;

import cn.dalrelia.com.lqd1.data.ArticleBean;
import rxhttp.wrapper.entity.PageList;

/**
 * One page of the user's news articles (favourites or reading history), as CollectionVM loads it:
 * {"totalCount":n,"totalPage":n,"list":[...]}.
 */
public class CollectionNews extends PageList<ArticleBean> {
}
