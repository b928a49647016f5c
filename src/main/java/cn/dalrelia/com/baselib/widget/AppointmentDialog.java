package cn.dalrelia.com.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;

/**
 * Asks a signed-out user to sign in before booking a match: "sure" goes on to sign in, "cancel" stays.
 */
public class AppointmentDialog extends Dialog {

    public interface SureOrCancelListener {
        void cancel();

        void sure();
    }

    private SureOrCancelListener listener;

    public AppointmentDialog(@NonNull Context context) {
        super(context);
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_sure_cancel);
        ((TextView) findViewById(R.id.live_dialog_message)).setText(R.string.live_appointment_login_tip);
        findViewById(R.id.live_dialog_cancel).setOnClickListener(v -> {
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
