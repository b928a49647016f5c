/*
 * Shows a message with a cancel and a confirm button. The constructor keeps the message, and
 * onCreate, which runs on the first show, inflates the layout, fills in the message and wires both
 * buttons. Each click reads the listener field at click time, so a listener set by
 * setSureOrCancelListener after the dialog is shown is still used.
 */
package cn.dalrelia.com.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * A question with "取消" and "确定" buttons; the buttons call the SureOrCancelListener (which
 * dismisses the dialog itself).
 */
public class ChoiceDialog extends Dialog {

    /** The two answers. */
    public interface SureOrCancelListener {
        void cancel();

        void sure();
    }

    private final String message;
    /**
     * Optional; while null, both buttons only close the dialog.
     */
    private SureOrCancelListener listener;

    public ChoiceDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scoregrp2_dialog_choice);
        ((TextView) findViewById(R.id.scoregrp2_tv_choice_message)).setText(message);
        findViewById(R.id.scoregrp2_tv_choice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the dialog stays open unless the listener closes it; without one
                // the tap just dismisses it.
                if (listener != null) {
                    listener.cancel();
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.scoregrp2_tv_choice_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the cancel button: when a listener is set, it alone decides whether
                // the dialog closes.
                if (listener != null) {
                    listener.sure();
                } else {
                    dismiss();
                }
            }
        });
    }
}
