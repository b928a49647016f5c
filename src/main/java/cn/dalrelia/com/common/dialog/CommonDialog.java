package cn.dalrelia.com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;

/**
 * A dialog in the middle of the screen with a title (hidden when empty), a message and the
 * buttons cancel and sure. The buttons only tell the {@link SureOrCancelListener}; the listener
 * decides whether the dialog closes. The texts may be changed before or after show().
 */
public class CommonDialog extends Dialog {

    /** Told which button was tapped. */
    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }

    private final TextView titleView;
    private final TextView cancelView;
    private final TextView sureView;
    private SureOrCancelListener listener;

    public CommonDialog(@NonNull Context context, String title, String content) {
        this(context, title, content, false);
    }

    /**
     * @param singleButton true shows only the sure button
     */
    public CommonDialog(@NonNull Context context, String title, String content, boolean singleButton) {
        super(context);
        setContentView(R.layout.materialgrp_dialog_confirm);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleView = findViewById(R.id.materialgrp_dialog_title);
        TextView contentView = findViewById(R.id.materialgrp_dialog_content);
        cancelView = findViewById(R.id.materialgrp_dialog_cancel);
        sureView = findViewById(R.id.materialgrp_dialog_sure);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        if (singleButton) {
            cancelView.setVisibility(View.GONE);
            findViewById(R.id.materialgrp_dialog_divider).setVisibility(View.GONE);
        }
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
        });
        sureView.setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            }
        });
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    public void setSureText(String text) {
        sureView.setText(text);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }
}
