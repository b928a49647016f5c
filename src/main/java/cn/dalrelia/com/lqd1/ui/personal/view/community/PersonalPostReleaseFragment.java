/*
 * Shows a user's published posts as a paged list. A refresh loads page 1 and a load-more loads
 * pageNum + 1 through load. load calls ZonePersonalHttApi with the user id, the page and a
 * pageCallback whose action records the page in pageNum. Tapping a row looks up its post in the
 * adapter and routes to the post's detail page with the post id as topicId.
 */
package cn.dalrelia.com.lqd1.ui.personal.view.community;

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
 * The 帖子 tab of a personal zone ("/INFORMATION/PersonalPostReleaseFragment"; argument "params" =
 * {@link ZoneParams}): the posts the user published, newest first, a page at a time. A tap opens the
 * post ("/INFORMATION/PlayDetailActivity", topicId).
 */
@Route(path = "/INFORMATION/PersonalPostReleaseFragment")
public class PersonalPostReleaseFragment extends BaseRcvFragment {

    private final ZonePersonalHttApi httpApi = new ZonePersonalHttApi();
    private final PostAdapter postAdapter = new PostAdapter();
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
        return postAdapter;
    }

    @Override
    protected void refreshData() {
        load(1);
    }

    @Override
    protected void loadMoreData() {
        // For example, after page 4 was recorded, this asks for page 5.
        load(pageNum + 1);
    }

    private void load(int page) {
        // Missing arguments leave params null, and the request is built with a null userId.
        String userId = params == null ? null : params.getUserId();
        httpApi.getUserPostList(userId, page, pageCallback(page, ZonePersonalHttApi.PAGE_SIZE, postAdapter, getString(R.string.info5_post_empty), () -> pageNum = page));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's getItem returns null for a position outside its list. The check keeps such
        // a tap from navigating.
        PersonalPost post = postAdapter.getItem(position);
        if (post != null) {
            ARouter.getInstance().build("/INFORMATION/PlayDetailActivity")
                    .withString("topicId", post.getId())
                    .navigation(getContext());
        }
    }

    private static class PostAdapter extends BaseQuickAdapter<PersonalPost, BaseViewHolder> {

        PostAdapter() {
            super(R.layout.info5_zone_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalPost item, int position) {
            helper.setText(R.id.info5_zone_title, item.getContent());
            // Posts have no article title, so the sub line is hidden. Rows are recycled, so each
            // row sets this visibility itself, the opposite of the comment tab.
            helper.setGone(R.id.info5_zone_sub, false);
            helper.setText(R.id.info5_zone_time, item.getCreatedDate());
        }
    }
}
