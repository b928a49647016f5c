/*
 * Builds a confirm/cancel prompt from values fixed at construction. onCreate, on the first show,
 * inflates the tip layout, sets the question and relabels the confirm button when a label was
 * given. Both buttons go through report, which hands the dialog and the chosen answer to the
 * listener, or simply dismisses when there is none.
 */
package cn.dalrelia.com.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * Asks to confirm something: the question (content), a confirm button (labelled sureText) and a
 * cancel button. Either button reports to the listener (isSure true for confirm); the listener
 * closes the dialog.
 */
public class ConfirmCancleDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean isSure);
    }

    private final String content;
    private final String sureText;
    private final OnCloseListener listener;

    public ConfirmCancleDialog(Context context, String content, String sureText, OnCloseListener listener) {
        super(context);
        this.content = content;
        this.sureText = sureText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info3_dialog_tip);
        ((TextView) findViewById(R.id.info3_tip_content)).setText(content);
        TextView sure = findViewById(R.id.info3_tip_sure);
        // A null or empty sureText keeps the label from the layout.
        if (!TextUtils.isEmpty(sureText)) {
            sure.setText(sureText);
        }
        sure.setOnClickListener(v -> report(true));
        findViewById(R.id.info3_tip_cancel).setOnClickListener(v -> report(false));
    }

    /**
     * Passes this dialog so the listener can dismiss it; with a null listener the tap closes the
     * dialog instead.
     */
    private void report(boolean isSure) {
        if (listener != null) {
            listener.onClick(this, isSure);
        } else {
            dismiss();
        }
    }
}
