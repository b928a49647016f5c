/*
 * The message is fixed at construction and put into the layout in onCreate, which hides the
 * layout's cancel button. The listener is read only when the button is tapped, so it may be set
 * any time before that.
 */
package cn.dalrelia.com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * A notice with a single confirm button; the button closes it and reports confirm = true.
 */
public class CommonTipSingleDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private OnCloseListener listener;

    public CommonTipSingleDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info3_dialog_tip);
        ((TextView) findViewById(R.id.info3_tip_content)).setText(content);
        findViewById(R.id.info3_tip_cancel).setVisibility(android.view.View.GONE);
        findViewById(R.id.info3_tip_sure).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener sees a closing
            // dialog and may show another one.
            dismiss();
            if (listener != null) {
                // Passes this dialog itself, and always true because no other button can close it.
                listener.onClick(this, true);
            }
        });
    }
}
