/*
 * Builds a dialog anchored to the bottom whose content is a vertical list filled by fill. The list
 * holds an optional heading from getTitle, one row per reason showing getReason, and a cancel row.
 * setData can run before or after creation, because onCreate fills the list itself. A subclass can
 * supply the heading by overriding getTitle.
 */
package cn.dalrelia.com.lqd1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.widget.DialogInterface;
import cn.dalrelia.com.lqd1.ui.personal.bean.community.ReportAuthorReason;

/**
 * Bottom sheet listing entries (each entry's reason is its text) with a cancel row; a tap on an
 * entry goes to the listener with its index.
 */
public class TopicCommentDialog extends Dialog {

    /**
     * getData returns this internal list, so changes made through it appear at the next fill.
     */
    private final List<ReportAuthorReason> data = new ArrayList<>();
    private DialogInterface<ReportAuthorReason> listener;
    private LinearLayout list;

    public TopicCommentDialog(Context context) {
        super(context);
    }

    public void setData(List<ReportAuthorReason> reasons) {
        data.clear();
        if (reasons != null) {
            data.addAll(reasons);
        }
        // list stays null until onCreate, which calls fill itself. So this only rebuilds a dialog
        // that has already been created.
        if (list != null) {
            fill();
        }
    }

    public List<ReportAuthorReason> getData() {
        return data;
    }

    public void setOnItemClickListener(DialogInterface<ReportAuthorReason> listener) {
        this.listener = listener;
    }

    /**
     * Text shown above the entries; none by default.
     */
    protected String getTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView adds content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.drawable.info3_dialog_bg);
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window spans the full width, takes the height of its content and sits at the
            // bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        fill();
    }

    private void fill() {
        list.removeAllViews();
        String title = getTitle();
        if (!TextUtils.isEmpty(title)) {
            TextView head = newItem();
            head.setText(title);
            head.setTextColor(getContext().getResources().getColor(R.color.info3_text_sub));
            list.addView(head);
        }
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            final ReportAuthorReason reason = data.get(i);
            TextView item = newItem();
            item.setText(reason.getReason());
            // When a listener is set, the dialog stays open unless the listener dismisses it. With
            // no listener, a tap just closes it.
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(reason, index);
                } else {
                    dismiss();
                }
            });
            list.addView(item);
        }
        TextView cancel = newItem();
        cancel.setText(R.string.info3_cancel);
        cancel.setOnClickListener(v -> dismiss());
        list.addView(cancel);
    }

    private TextView newItem() {
        // Each row is inflated against list without being attached, so its params resolve for the
        // LinearLayout. The root of the item layout must be a TextView.
        return (TextView) getLayoutInflater().inflate(R.layout.info3_dialog_item, list, false);
    }
}
