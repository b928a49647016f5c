/*
 * Shows a comment and its replies in a pull-to-refresh list. initVM reads the comment or its id
 * from the Intent and passes the id to TopicDetailVM. bindEvent observes that ViewModel's
 * commentData, so the ViewModel must already exist by then. initData shows the loading page and
 * starts the first load. Every reply page, from refresh or from load-more, arrives through the
 * same observer and is appended, so onRefreshData first resets both the list and the ViewModel's
 * paging.
 */
package cn.dalrelia.com.lqd1.ui.detail;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd1.data.CommunityPost;
import cn.dalrelia.com.lqd1.ui.community.presenter.TopicDetailVM;

/**
 * The replies of a post comment (route /INFORMATION/PreLiveSettingsActivity): the comment
 * ("TOPIC", or by id "TOPIC_ID" under post "MAIN_TOPIC_ID") on top and its replies below, a page
 * at a time, loaded through TopicDetailVM. Written from its callers (no first-commit code).
 */
@Route(path = "/INFORMATION/PreLiveSettingsActivity")
public class PreLiveSettingsActivity extends BaseRefreshActivity {

    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private TopicDetailVM topicDetailVM;
    private BaseQuickAdapter<CommunityPost, BaseViewHolder> adapter;
    /**
     * The comment passed whole under "TOPIC". It is null when only an id was passed, and the list
     * then has no head row.
     */
    private CommunityPost topic;

    @Override
    public int getLayoutId() {
        return R.layout.info3_post_replies;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(R.id.info3_post_replies_placeholder);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initVM() {
        super.initVM();
        topicDetailVM = getViewModel(TopicDetailVM.class);
        Intent intent = getIntent();
        topic = (CommunityPost) intent.getSerializableExtra("TOPIC");
        // -1 when absent, so with neither extra the ViewModel is given the id "-1".
        int topicId = intent.getIntExtra("TOPIC_ID", -1);
        topicDetailVM.setTopicId(topic != null ? topic.getId() : String.valueOf(topicId));
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.info3_post_replies_title);
        refreshLayout = findViewById(R.id.info3_post_replies_refresh);
        RecyclerView recyclerView = findViewById(R.id.info3_post_replies_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The head comment is a CommunityPost like the replies, so it is drawn with the same reply
        // layout: head image, nickname and content.
        adapter = new BaseQuickAdapter<CommunityPost, BaseViewHolder>(R.layout.info3_item_post_reply, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
                ImgLoadUtil.loadCircleImage(mContext, item.getHeadImgUrl(), helper.getView(R.id.info3_reply_head));
                helper.setText(R.id.info3_reply_name, item.getNickname());
                helper.setText(R.id.info3_reply_content, item.getContent());
            }
        };
        recyclerView.setAdapter(adapter);
        initRefreshView();
        enableRefresh(true);
        // Load-more stays off until a loaded page reports more replies.
        enableLoadMore(false);
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        topicDetailVM.commentData.observe(this, new LiveDataObserver<List<CommunityPost>>() {
            @Override
            public void onSuccess(List<CommunityPost> data) {
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                // Appended rather than replaced, because after a refresh the list already holds
                // only the head comment.
                adapter.addData(data);
                enableLoadMore(topicDetailVM.hasMore());
            }

            @Override
            public void onFailed(int code, String msg) {
                stopRefresh();
                stopLoadMore();
                // The list is empty only when no head comment was passed and nothing has loaded,
                // and only then does the error page show. With a head comment present, a failed
                // load just hides the loading view and keeps the list.
                if (adapter.getData().isEmpty()) {
                    showPageError(msg);
                } else {
                    hidePageLoading();
                }
            }
        });
        // Retry runs the full refresh, so the list and the paging are reset before asking again.
        setPageErrorRetryListener(v -> onRefreshData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        List<CommunityPost> first = new ArrayList<>();
        if (topic != null) {
            first.add(topic);
        }
        // The list is cut back to the head row and the paging reset before the request; otherwise
        // the refreshed replies would be appended after the old ones.
        adapter.setNewData(first);
        topicDetailVM.resetPageStatus();
        topicDetailVM.getTopicComment(null);
    }

    @Override
    protected void onLoadMoreData() {
        // No reset here: the ViewModel continues from the page it reached, and the observer
        // appends the result.
        topicDetailVM.getTopicComment(null);
    }
}
