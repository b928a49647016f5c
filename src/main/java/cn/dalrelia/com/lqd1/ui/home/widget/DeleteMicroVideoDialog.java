/*
 * Presents a no-title delete confirmation with an optional heading and a question, both fixed at
 * construction. Cancel and delete taps go to the listener when one is present and otherwise just
 * close the dialog.
 */
package cn.dalrelia.com.lqd1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dalrelia.com.lqd1.R;

/**
 * Asks whether to delete a micro video: a title (hidden when empty), the question, and 取消 / 删除,
 * which go to the listener set by {@link #f}.
 */
public class DeleteMicroVideoDialog extends Dialog {

    /**
     * A null or empty value hides the heading view, leaving only the question.
     */
    private final String title;
    private final String content;
    private SureOrCancelListener listener;

    public DeleteMicroVideoDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    /** The listener of the two buttons. */
    public void f(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because the no-title feature has to
        // be set before any content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info4_dialog_delete_micro_video);
        TextView tvTitle = findViewById(R.id.info4_delete_title);
        tvTitle.setText(title);
        // TextUtils.isEmpty is true for both null and "", so either value collapses the heading
        // with GONE instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.info4_delete_content)).setText(content);
        // With a listener set, closing the dialog is left to it; the dialog only dismisses itself
        // when no listener exists.
        findViewById(R.id.info4_delete_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
        findViewById(R.id.info4_delete_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            } else {
                dismiss();
            }
        });
    }

    /**
     * Declared apart from the other dialogs' listeners of the same shape, so an implementation of
     * one of those can't be passed to f.
     */
    public interface SureOrCancelListener {
        void cancel();

        void sure();
    }
}
