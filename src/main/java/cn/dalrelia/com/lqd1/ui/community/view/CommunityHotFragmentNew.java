/*
 * Shows the hot posts in a paged list run by BaseRcvFragment. A refresh asks for page 1, and a
 * load-more asks for the page after the last one loaded. Both go through getHotPostList with a
 * pageCallback that fills postAdapter. pageNum changes only through the action handed to
 * pageCallback, not when a request is sent.
 */
package cn.dalrelia.com.lqd1.ui.community.view;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.lqd1.data.CommunityPost;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

/**
 * The community's hot posts ("/INFORMATION/CommunityHotFragmentNew"), a page at a time. A tap opens
 * the post in "/INFORMATION/PlayDetailActivity" (extra "topicId").
 */
@Route(path = "/INFORMATION/CommunityHotFragmentNew")
public class CommunityHotFragmentNew extends BaseRcvFragment {

    private final InforMationHttpApi httpApi = new InforMationHttpApi();
    private final PostAdapter postAdapter = new PostAdapter();
    /**
     * Last page loaded. It starts at 1, so a load-more before any refresh asks for page 2.
     */
    private int pageNum = 1;

    public static CommunityHotFragmentNew newInstance() {
        return new CommunityHotFragmentNew();
    }

    @Override
    protected void initView() {
        super.initView();
        setFooterNoMoreDataMsg(getString(R.string.info1_no_more));
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return postAdapter;
    }

    @Override
    protected void refreshData() {
        load(1);
    }

    @Override
    protected void loadMoreData() {
        // Example: after pages 1 and 2 have loaded, pageNum is 2 and this asks for page 3.
        load(pageNum + 1);
    }

    private void load(int page) {
        // The lambda captures page, so when pageCallback runs it, pageNum becomes this request's
        // page. A refresh therefore resets it to 1.
        httpApi.getHotPostList(page, pageCallback(page, InforMationHttpApi.PAGE_SIZE, postAdapter, getString(R.string.info1_post_empty), () -> pageNum = page));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityPost item = postAdapter.getItem(position);
        // getItem gives null for a position outside the data; such taps are ignored.
        if (item == null) {
            return;
        }
        ARouter.getInstance().build("/INFORMATION/PlayDetailActivity")
                .withString("topicId", item.getId())
                .navigation(getContext());
    }

    private static class PostAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {

        PostAdapter() {
            super(R.layout.info1_post_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
            helper.setText(R.id.info1_post_author, item.getNickname());
            helper.setText(R.id.info1_post_content, item.getContent());
            // Both counts go into one formatted string: likes first, then replies (getSonNum).
            helper.setText(R.id.info1_post_count,
                    mContext.getString(R.string.info1_post_count, item.getLikeCount(), item.getSonNum()));
        }
    }
}
