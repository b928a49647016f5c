package cn.dalrelia.com.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;

/**
 * Recommends an anchor to a new user: "sure" opens the anchor's room (or replay), "cancel" closes.
 */
public class AnchorRegisterDialog extends Dialog {

    public interface SureOrCancelListener {
        void cancel();

        void sure();
    }

    private SureOrCancelListener listener;

    public AnchorRegisterDialog(@NonNull Context context) {
        super(context);
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_sure_cancel);
        ((TextView) findViewById(R.id.live_dialog_message)).setText(R.string.live_anchor_register_tip);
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
