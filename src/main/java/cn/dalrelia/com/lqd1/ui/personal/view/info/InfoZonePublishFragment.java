/*
 * Shows the articles a user published as a paged list, filtered by type. A refresh loads page 1
 * and a load-more loads pageNum + 1 through load. load passes userId, type and the page to
 * ZonePersonalHttApi with a pageCallback whose action records the page in pageNum. A tap routes to
 * the tapped article by its own id.
 */
package cn.dalrelia.com.lqd1.ui.personal.view.info;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.lqd1.api.ZonePersonalHttApi;

/**
 * The 头条 tab of a personal zone ("/INFORMATION/InfoZonePublishFragment"): the articles the user
 * published, newest first, a page at a time. Arguments: "personal_user_id" (whose articles),
 * "type" (the kind of article; -1 = every kind), "index" (the tab's index) and "parentHashCode"
 * (the hosting page). A tap opens the article ("/INFORMATION/InformationDetailActivity", NEWS_ID).
 */
@Route(path = "/INFORMATION/InfoZonePublishFragment")
public class InfoZonePublishFragment extends BaseRcvFragment {

    private final ZonePersonalHttApi httpApi = new ZonePersonalHttApi();
    private final ArticleAdapter articleAdapter = new ArticleAdapter();
    private String userId;
    /**
     * Stays -1 both when there are no arguments and when they lack "type".
     */
    private int type = -1;
    private int index;
    private int parentHashCode;
    private int pageNum = 1;

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("personal_user_id");
            // The default -1 matches the field's initial value, so both paths end up with the same
            // type.
            type = arguments.getInt("type", -1);
            // getInt returns 0 when the key is absent, so a missing "index" reads as 0.
            index = arguments.getInt("index");
            parentHashCode = arguments.getInt("parentHashCode");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setFooterNoMoreDataMsg(getString(R.string.info5_no_more));
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return articleAdapter;
    }

    @Override
    protected void refreshData() {
        load(1);
    }

    @Override
    protected void loadMoreData() {
        // For example, after page 3 was recorded, this asks for page 4.
        load(pageNum + 1);
    }

    private void load(int page) {
        // userId is null when there were no arguments. type is passed as read, -1 included.
        httpApi.getUserArticleList(userId, type, page, pageCallback(page, ZonePersonalHttApi.PAGE_SIZE, articleAdapter, getString(R.string.info5_article_empty), () -> pageNum = page));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position outside the list yields null, and the tap does nothing.
        InfoZoneArticle article = articleAdapter.getItem(position);
        if (article != null) {
            ARouter.getInstance().build("/INFORMATION/InformationDetailActivity")
                    .withString("NEWS_ID", article.getId())
                    .navigation(getContext());
        }
    }

    private static class ArticleAdapter extends BaseQuickAdapter<InfoZoneArticle, BaseViewHolder> {

        ArticleAdapter() {
            super(R.layout.info5_zone_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, InfoZoneArticle item, int position) {
            helper.setText(R.id.info5_zone_title, item.getTitle());
            // Articles fill only the title and time, so the recycled sub line is hidden on every
            // row.
            helper.setGone(R.id.info5_zone_sub, false);
            helper.setText(R.id.info5_zone_time, item.getCreatedDate());
        }
    }
}
