package cn.dalrelia.com.lqd1.ui.community.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.lifecycle.LifecycleOwner;

import com.bfw.util.ToastUtils;

import java.util.HashSet;
import java.util.Set;

import cn.dalrelia.com.baselib.R;

/**
 * The "more" menu of a comment row: blocking the comment, which hides it from this user from then
 * on (the blocked ids are kept in the app's SharedPreferences, per type of content: 3 =
 * information comments). While the menu is open the dim view (when given) is shown.
 */
public class NewsCommentBlockProvider {

    private static final String PREFS = "comment_block";

    private final Activity activity;
    private final LifecycleOwner owner;
    private final int type;

    public NewsCommentBlockProvider(Activity activity, LifecycleOwner owner, int type) {
        this.activity = activity;
        this.owner = owner;
        this.type = type;
    }

    public void showBlockMenu(ViewGroup root, View dimView, View anchor, String commentId) {
        if (anchor == null || activity.isFinishing()) {
            return;
        }
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(R.string.info3_block_comment);
        menu.setOnMenuItemClickListener(item -> {
            block(commentId);
            ToastUtils.showShort(R.string.info3_comment_blocked);
            return true;
        });
        if (dimView != null) {
            dimView.setVisibility(View.VISIBLE);
            menu.setOnDismissListener(m -> dimView.setVisibility(View.GONE));
        }
        menu.show();
    }

    /**
     * Same menu, opened from a comment's reply switch.
     */
    public void showReplies(ViewGroup root, View dimView, View anchor, String commentId) {
        showBlockMenu(root, dimView, anchor, commentId);
    }

    public boolean isBlocked(String commentId) {
        return blocked().contains(commentId);
    }

    private void block(String commentId) {
        Set<String> ids = new HashSet<>(blocked());
        ids.add(commentId);
        prefs().edit().putStringSet(key(), ids).apply();
    }

    private Set<String> blocked() {
        return prefs().getStringSet(key(), new HashSet<>());
    }

    private String key() {
        return "type_" + type;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
