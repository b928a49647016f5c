/*
 * Shows the comments a user wrote as a paged list. Refresh and load-more both go through load,
 * which asks ZonePersonalHttApi for page 1 or pageNum + 1. pageCallback gets the page size, the
 * adapter, the empty-list text and an action that records the page in pageNum. Each row shows the
 * comment with its article title beneath, and a tap routes to that article.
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
import cn.dalrelia.com.information.data.ZoneParams;
import cn.dalrelia.com.lqd1.api.ZonePersonalHttApi;

/**
 * The 评论 tab of a personal zone ("/INFORMATION/InfoZoneCommentFragment"; argument "params" =
 * {@link ZoneParams}): the comments the user wrote, each under the title of its article, newest
 * first, a page at a time. A tap opens the article ("/INFORMATION/InformationDetailActivity",
 * NEWS_ID).
 */
@Route(path = "/INFORMATION/InfoZoneCommentFragment")
public class InfoZoneCommentFragment extends BaseRcvFragment {

    private final ZonePersonalHttApi httpApi = new ZonePersonalHttApi();
    private final CommentAdapter commentAdapter = new CommentAdapter();
    private ZoneParams params;
    private int pageNum = 1;

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            params = (ZoneParams) arguments.getSerializable("params");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setFooterNoMoreDataMsg(getString(R.string.info5_no_more));
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return commentAdapter;
    }

    @Override
    protected void refreshData() {
        load(1);
    }

    @Override
    protected void loadMoreData() {
        // For example, after the action recorded page 2, this asks for page 3. pageNum changes
        // only through that action.
        load(pageNum + 1);
    }

    private void load(int page) {
        // Without arguments, params is null and userId goes out as null.
        String userId = params == null ? null : params.getUserId();
        httpApi.getUserCommentList(userId, page, pageCallback(page, ZonePersonalHttApi.PAGE_SIZE, commentAdapter, getString(R.string.info5_comment_empty), () -> pageNum = page));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem yields null for a position outside the list, and such a tap is ignored.
        InfoZoneComment comment = commentAdapter.getItem(position);
        if (comment != null) {
            ARouter.getInstance().build("/INFORMATION/InformationDetailActivity")
                    .withString("NEWS_ID", comment.getNewsId())
                    .navigation(getContext());
        }
    }

    private static class CommentAdapter extends BaseQuickAdapter<InfoZoneComment, BaseViewHolder> {

        CommentAdapter() {
            super(R.layout.info5_zone_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, InfoZoneComment item, int position) {
            helper.setText(R.id.info5_zone_title, item.getContent());
            // Rows are recycled with the post and article tabs' layout, so the sub line is shown
            // here explicitly before its text is set.
            helper.setGone(R.id.info5_zone_sub, true);
            helper.setText(R.id.info5_zone_sub, item.getNewsTitle());
            helper.setText(R.id.info5_zone_time, item.getCreatedDate());
        }
    }
}
