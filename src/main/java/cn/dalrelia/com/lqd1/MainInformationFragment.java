/*
 * Shows a paged list of news articles and opens one on a tap. BaseRcvFragment calls refreshData
 * and loadMoreData, and both go through load. load passes pageCallback the adapter, the page size,
 * the empty-list text and a step that sets pageNum to the requested page. A tap picks the route
 * from the article's mediaType.
 */
package cn.dalrelia.com.lqd1;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd1.data.ArticleBean;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

/**
 * The 资讯 tab of the information home page ("/INFORMATION/MainInformationFragment"): the news
 * articles, newest first, a page at a time. A tap opens the article: a video article
 * (mediaType 1) in "/INFORMATION/InformationDetailActivity", others in
 * "/INFORMATION/AppScoreDialogActivity" (extra "NEWS_ID").
 */
@Route(path = "/INFORMATION/MainInformationFragment")
public class MainInformationFragment extends BaseRcvFragment {

    private static final int MEDIA_TYPE_VIDEO = 1;

    private final InforMationHttpApi httpApi = new InforMationHttpApi();
    private final NewsAdapter newsAdapter = new NewsAdapter();
    /**
     * The page last recorded by load's callback; it starts at 1, and loadMoreData asks for the
     * page after it.
     */
    private int pageNum = 1;

    public static MainInformationFragment newInstance() {
        return new MainInformationFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        setFooterNoMoreDataMsg(getString(R.string.info1_no_more));
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return newsAdapter;
    }

    @Override
    protected void refreshData() {
        // A refresh always starts again from page 1.
        load(1);
    }

    @Override
    protected void loadMoreData() {
        // For example, after pages 1 and 2 pageNum is 2, so this asks for page 3.
        load(pageNum + 1);
    }

    private void load(int page) {
        // pageNum changes only when pageCallback runs the last argument, not when the request is
        // made. A load that never runs it leaves the next load-more asking for the same page.
        httpApi.getNewsList(page, pageCallback(page, InforMationHttpApi.PAGE_SIZE, newsAdapter, getString(R.string.info1_news_empty), () -> pageNum = page));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArticleBean item = newsAdapter.getItem(position);
        // There is no article at this position, so the tap does nothing.
        if (item == null) {
            return;
        }
        // Only mediaType 1 takes the detail route; any other value, including the default 0, takes
        // the other route.
        String path = item.getMediaType() == MEDIA_TYPE_VIDEO
                ? "/INFORMATION/InformationDetailActivity" : "/INFORMATION/AppScoreDialogActivity";
        // The int id goes out as a String extra under "NEWS_ID".
        ARouter.getInstance().build(path)
                .withString("NEWS_ID", String.valueOf(item.getId()))
                .navigation(getContext());
    }

    /**
     * Binds each article to an info1_news_item row.
     */
    private static class NewsAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

        NewsAdapter() {
            super(R.layout.info1_news_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArticleBean item, int position) {
            helper.setText(R.id.info1_news_title, item.getTitle());
            // The subtitle joins the nickname, the date and the formatted comment count, separated
            // by two spaces.
            helper.setText(R.id.info1_news_sub, item.getNickName() + "  " + item.getCreatedDate() + "  "
                    + mContext.getString(R.string.info1_comment_count, item.getCommentCount()));
            ImgLoadUtil.loadImage(mContext, item.getImgUrl(), helper.getView(R.id.info1_news_image));
        }
    }
}
