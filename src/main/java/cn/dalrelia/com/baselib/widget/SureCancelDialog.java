/*
 * Keeps the message resource from the constructor and the listener set afterwards, then builds its
 * view in onCreate. The listener is read at tap time, so it may be set before or after show.
 */
package cn.dalrelia.com.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;

/**
 * A message with "sure" and "cancel" buttons; each tells the listener, or closes the dialog when none
 * is set.
 */
public class SureCancelDialog extends Dialog {

    public interface SureOrCancelListener {
        void cancel();

        void sure();
    }

    private final int messageRes;
    private SureOrCancelListener listener;

    /**
     * Protected: the dialog is made through a subclass that fixes the message, as
     * AppointmentDialog does.
     */
    protected SureCancelDialog(@NonNull Context context, int messageRes) {
        super(context);
        this.messageRes = messageRes;
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_sure_cancel);
        ((TextView) findViewById(R.id.live_dialog_message)).setText(messageRes);
        findViewById(R.id.live_dialog_cancel).setOnClickListener(v -> {
            // A listener takes over closing: after its cancel or sure the dialog stays open unless
            // the listener calls dismiss.
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
        findViewById(R.id.live_dialog_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            } else {
                dismiss();
            }
        });
    }
}
