/*
 * Builds the micro video share panel in code when the dialog is created. It is a vertical stack of
 * full-width rows pinned to the bottom of the screen. Every row closes the dialog on click. The
 * share row then calls ShareSdkUtils.share with the bean, the cancel row does nothing more, and
 * each numbered action row passes its type to the listener.
 */
package cn.dalrelia.com.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * The share panel of a micro video, at the bottom of the screen: 分享 (the system share sheet),
 * then the other actions, each handed to the listener by type: 6 收藏 / 取消收藏, 7 保存到本地,
 * 8 举报 (not on the user's own video), 9 删除 (only on the user's own video).
 */
public class MicroVideoShareDialog extends Dialog {

    /**
     * Only types 6 to 9 reach the listener; the share row (-1) and the cancel row (0) never do.
     */
    public static final int TYPE_FAVORITE = 6;
    public static final int TYPE_SAVE = 7;
    public static final int TYPE_REPORT = 8;
    public static final int TYPE_DELETE = 9;

    private final Activity activity;
    private final ShareSdkParamBean bean;
    private final boolean isSelf;
    private final boolean isAdmin;
    /**
     * This only picks the favourite row's label; the listener gets type 6 for both 收藏 and 取消收藏.
     */
    private final boolean isFavorite;
    private final OnOtherItemClickLister listener;

    public MicroVideoShareDialog(Activity activity, ShareSdkParamBean bean, boolean isSelf, boolean isAdmin,
                                 boolean isFavorite, OnOtherItemClickLister listener) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        this.isSelf = isSelf;
        this.isAdmin = isAdmin;
        this.isFavorite = isFavorite;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is added, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        addItem(root, activity.getString(R.string.info4_share_share), -1);
        addItem(root, activity.getString(isFavorite ? R.string.info4_share_unfavorite : R.string.info4_share_favorite), TYPE_FAVORITE);
        addItem(root, activity.getString(R.string.info4_share_save), TYPE_SAVE);
        // This condition and the next are exact opposites, so a panel shows exactly one of 举报 and
        // 删除. An admin viewing someone else's video gets 删除.
        if (!isSelf && !isAdmin) {
            addItem(root, activity.getString(R.string.info4_share_report), TYPE_REPORT);
        }
        if (isSelf || isAdmin) {
            addItem(root, activity.getString(R.string.info4_share_delete), TYPE_DELETE);
        }
        addItem(root, activity.getString(R.string.info4_dialog_cancel), 0);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** type -1 shares, 0 only closes, others go to the listener. */
    private void addItem(LinearLayout root, String text, int type) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(0xFF333333);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Converts 48 dp to pixels for this screen; at a density of 3 a row is 144 px high.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getContext().getResources().getDisplayMetrics());
        item.setOnClickListener(v -> {
            // The panel closes first on every row, whether or not an action follows.
            dismiss();
            if (type == -1) {
                ShareSdkUtils.share(activity, bean);
            } else if (type > 0 && listener != null) {
                listener.a(type, v);
            }
        });
        root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** The actions other than sharing: shareType 6 favourite, 7 save, 8 report, 9 delete. */
    public interface OnOtherItemClickLister {
        void a(int shareType, View v);
    }
}
