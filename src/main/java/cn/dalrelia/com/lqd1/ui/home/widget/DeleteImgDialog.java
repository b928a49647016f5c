/*
 * Shows a no-title confirm dialog whose message is the constructor's text and whose confirm button
 * is relabelled with the delete string. Each button calls the matching listener method when a
 * listener is set; otherwise the tap only dismisses the dialog.
 */
package cn.dalrelia.com.lqd1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * Asks to confirm a deletion (the question is title); the buttons report to the listener, which
 * closes the dialog.
 */
public class DeleteImgDialog extends Dialog {

    public interface SureOrCancelListener {
        void cancel();

        void sure();
    }

    private final String title;
    private SureOrCancelListener listener;

    public DeleteImgDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info3_dialog_tip);
        ((TextView) findViewById(R.id.info3_tip_content)).setText(title);
        ((TextView) findViewById(R.id.info3_tip_sure)).setText(R.string.info3_delete);
        // When a listener is set the dialog stays open until the listener dismisses it; without
        // one, either tap just closes it.
        findViewById(R.id.info3_tip_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            } else {
                dismiss();
            }
        });
        findViewById(R.id.info3_tip_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
    }
}
