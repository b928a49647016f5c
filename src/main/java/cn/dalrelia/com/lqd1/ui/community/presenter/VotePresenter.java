package cn.dalrelia.com.lqd1.ui.community.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.data.bean.VoteItem;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.data.CommunityPost;
import cn.dalrelia.com.lqd1.ui.community.adapter.TopicDetailAdapter;
import cn.dalrelia.com.lqd1.widget.VoteLayout;
import rxhttp.RxHttp;

/**
 * Votes on the vote of a post in the list of a {@link TopicDetailAdapter}. A signed-out user is
 * sent to login first (request code {@link #REQUEST_CODE_LOGIN}); the vote is sent when the login
 * comes back with RESULT_OK (the screen hands its results to {@link #onActivityResult}).
 * <p>
 * POST {@value #URL_VOTE} {"postId":"12","voteItemId":"3"}.
 */
public class VotePresenter<T extends CommunityPost> {

    public static final int REQUEST_CODE_LOGIN = 10086;
    static final String URL_VOTE = "/qiutx-news/app/post/vote";

    private final FragmentActivity activity;
    private final TopicDetailAdapter adapter;
    private final BaseHttpApi httpApi = new BaseHttpApi();

    private VoteLayout pendingLayout;
    private T pendingData;
    private VoteItem pendingItem;

    public VotePresenter(FragmentActivity activity, TopicDetailAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /** The screen's onActivityResult: sends the vote that waited for the login. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK
                && pendingItem != null && LoginManager.isLogin()) {
            vote(pendingLayout, pendingData, pendingItem);
        }
        pendingLayout = null;
        pendingData = null;
        pendingItem = null;
    }

    /** A tap on the option item of data's vote, shown in voteLayout. */
    public void onVoteItemClick(VoteLayout voteLayout, T data, VoteItem item) {
        if (voteLayout.hasVoted()) {
            return;
        }
        if (!LoginManager.isLogin()) {
            pendingLayout = voteLayout;
            pendingData = data;
            pendingItem = item;
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, REQUEST_CODE_LOGIN);
            return;
        }
        vote(voteLayout, data, item);
    }

    private void vote(VoteLayout voteLayout, T data, VoteItem item) {
        httpApi.getApi(RxHttp.postJson(URL_VOTE))
                .add("postId", data.getId())
                .add("voteItemId", item.getId())
                .asResponse(String.class)
                .as(RxLife.asOnMain(activity))
                .subscribe(result -> {
                    item.setVoted(true);
                    item.setCount(item.getCount() + 1);
                    voteLayout.refresh();
                }, (OnError) error -> ToastUtils.showShort(error.getErrorMsg()));
    }
}
