/*
 * Shows the posts of one circle. launch starts the screen with the circle's id in the extra
 * "circleId", initView binds PostAdapter to the list, and initData fetches the first page of that
 * circle's posts. The answer's circleName becomes the title and its posts fill the list. Tapping a
 * row opens that post in PlayDetailActivity. The placeholder view shows the loading, empty and
 * error states.
 */
package cn.dalrelia.com.circle.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd1.data.CommunityPost;
import cn.dalrelia.com.lqd1.ui.community.view.PlayDetailActivity;
import rxhttp.RxHttp;

/**
 * The posts of one circle (extra "circleId"), newest first; a tap opens the post. Written from its
 * caller (no first-commit code).
 * <p>
 * GET {@value #URL_CIRCLE_POSTS}?circleId=&pageNum=1&pageSize=20 : {"circleName":"..","list":[CommunityPost...]}
 */
public class BlockListActivity extends SystemBarActivity {

    /**
     * This is a bare path, so getApi puts the domain in front of it because it does not start with
     * "http".
     */
    static final String URL_CIRCLE_POSTS = "/qiutx-news/app/circle/post/list";

    private CommonTitleBar titleBar;
    private PlaceholderView placeholder;
    private PostAdapter adapter;
    private final BaseHttpApi httpApi = new BaseHttpApi();

    public static void launch(Context context, String circleId) {
        Intent intent = new Intent(context, BlockListActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.info2_activity_block_list;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.info2_block_title_bar);
        placeholder = findViewById(R.id.info2_block_placeholder);
        RecyclerView recyclerView = findViewById(R.id.info2_block_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostAdapter();
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The lambda's first parameter hides the field, so the field is reached through
        // this.adapter; getItem(position) is the tapped post, and its id opens the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) ->
                PlayDetailActivity.start(this, this.adapter.getItem(position).getId()));
        // Retry runs initData again, which shows loading and requests page 1 again.
        setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Only the first page of 20 posts is ever requested; no code here asks for a later
        // pageNum.
        httpApi.getApi(RxHttp.get(URL_CIRCLE_POSTS))
                .add("circleId", getIntent().getStringExtra("circleId"))
                .add("pageNum", 1)
                .add("pageSize", 20)
                .asResponse(CirclePosts.class)
                .as(RxLife.asOnMain(this))
                .subscribe(page -> {
                    hidePageLoading();
                    // The title comes from the answer, not from the intent, so the title bar stays
                    // without the circle's name until the request succeeds.
                    titleBar.setCenterTitle(page.circleName);
                    // The new data replaces the list first, so an empty answer also clears the
                    // rows before the empty placeholder is shown.
                    adapter.setNewData(page.list);
                    if (page.list == null || page.list.isEmpty()) {
                        showPageEmpty();
                    }
                }, (OnError) error -> showPageError(error.getErrorMsg()));
    }

    /**
     * The envelope's data is parsed into this holder: the circle's name and its posts.
     */
    static class CirclePosts {
        String circleName;
        List<CommunityPost> list;
    }

    static class PostAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {

        PostAdapter() {
            // The adapter starts with no data; rows arrive only through setNewData in initData.
            super(R.layout.info2_item_block_post, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
            // Each row shows the author's nickname and the post's content.
            helper.setText(R.id.info2_block_post_name, item.getNickname());
            helper.setText(R.id.info2_block_post_content, item.getContent());
        }
    }
}
