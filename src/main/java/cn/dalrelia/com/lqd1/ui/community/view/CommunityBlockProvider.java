package cn.dalrelia.com.lqd1.ui.community.view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd1.ui.community.data.CommunityBlockBean;
import rxhttp.RxHttp;

/**
 * A community admin's actions on a post: {@link #setBlockBean} sets the post,
 * {@link #showDeleteDialog} asks to delete it.
 * A deleted post is announced on LiveEventBus "KEY_COMMUNITY_ADMIN_POST_DELETE" with its id.
 * <p>
 * POST {@value #URL_ADMIN_DELETE} {"postId":"12","userId":"34"}.
 */
public class CommunityBlockProvider {

    static final String URL_ADMIN_DELETE = "/qiutx-news/app/admin/post/delete";

    private final LifecycleOwner owner;
    private final BaseHttpApi httpApi = new BaseHttpApi();
    private CommunityBlockBean blockBean;

    /** context: the screen (its dialogs are shown on the activity given to {@link #showDeleteDialog}). */
    public CommunityBlockProvider(Activity context, LifecycleOwner owner) {
        this.owner = owner;
    }

    /** The post the next action is on. */
    public void setBlockBean(CommunityBlockBean blockBean) {
        this.blockBean = blockBean;
    }

    /** Asks on activity whether to delete the post, and deletes it. */
    public void showDeleteDialog(Activity activity) {
        if (blockBean == null) {
            return;
        }
        CommunityBlockBean bean = blockBean;
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.info2_admin_delete_confirm, bean.getNickName()))
                .setNegativeButton(R.string.info2_cancel, null)
                .setPositiveButton(R.string.info2_confirm, (dialog, which) -> delete(bean))
                .show();
    }

    private void delete(CommunityBlockBean bean) {
        httpApi.getApi(RxHttp.postJson(URL_ADMIN_DELETE))
                .add("postId", bean.getPostId())
                .add("userId", bean.getUserId())
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(message -> {
                    ToastUtils.showShort(message);
                    LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).post(bean.getPostId());
                }, (OnError) error -> ToastUtils.showShort(error.getErrorMsg()));
    }
}
