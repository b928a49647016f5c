/*
 * Builds the detail page share sheet in the constructor, as a vertical list of rows inflated from
 * one item layout, shown full width at the bottom of the screen. Each row dismisses the dialog
 * first and then acts. The actions are: share through ShareSdkUtils.share, copy the bean's share
 * url to the clipboard with a toast, or, only when showReport is true, pass TYPE_REPORT to the
 * listener.
 */
package cn.dalrelia.com.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfw.util.ToastUtils;

import cn.dalrelia.com.baselib.R;

/**
 * The bottom share sheet of a detail page: share through the system, copy the link, and (when
 * allowed) report, which is handed to the OnOtherItemClickLister as type 7.
 */
public class TopicDetailShareDialog extends Dialog {

    /** Type passed to the listener for the report entry. */
    public static final int TYPE_REPORT = 7;

    public interface OnOtherItemClickLister {
        void onClick(int type);
    }

    private final Activity activity;
    private final ShareSdkParamBean bean;
    /**
     * ShareSdkUtils.shareWithReport sets this true only when the content is neither the user's own
     * nor one the user is admin of.
     */
    private final boolean showReport;
    private final OnOtherItemClickLister listener;

    public TopicDetailShareDialog(Activity activity, ShareSdkParamBean bean, boolean showReport,
                                  OnOtherItemClickLister listener) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        this.showReport = showReport;
        this.listener = listener;
        // Requested before setContentView below, because the window feature must be set before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.info3_dialog_bg);
        addEntry(root, R.string.info3_share_system, v -> {
            dismiss();
            ShareSdkUtils.share(activity, bean);
        });
        addEntry(root, R.string.info3_share_copy_link, v -> {
            dismiss();
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the receiver's address (shareUrl), not the page address (url); "Label" is
            // only the clip's description.
            cm.setPrimaryClip(ClipData.newPlainText("Label", bean.getShareUrl()));
            ToastUtils.showShort(R.string.info3_link_copied);
        });
        if (showReport) {
            addEntry(root, R.string.info3_report, v -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(TYPE_REPORT);
                }
            });
        }
        addEntry(root, R.string.info3_cancel, v -> dismiss());
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addEntry(LinearLayout root, int text, View.OnClickListener click) {
        // Inflated with root as parent but not attached, so the item gets LinearLayout params from
        // its XML; addView then attaches it once.
        TextView item = (TextView) getLayoutInflater().inflate(R.layout.info3_dialog_item, root, false);
        item.setText(text);
        item.setOnClickListener(click);
        root.addView(item);
    }
}
