/*
 * Builds a centred confirm dialog from the shared confirm layout, with the title hidden and only
 * the constructor's text shown. Taps on the two buttons are forwarded to the listener. Neither
 * click handler calls dismiss, so the caller's listener has to close the dialog itself.
 */
package cn.dalrelia.com.lqd1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;

/**
 * A message dialog in the middle of the screen with a cancel and a sure button. The buttons
 * only tell the {@link SureOrCancelListener}; the listener decides whether the dialog closes.
 */
public class ComInfoDialog extends Dialog {

    /** Told which button was tapped. */
    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }

    /**
     * Set once in the constructor and copied into the content view in onCreate, so the text can't
     * change after the dialog is built.
     */
    private final String content;
    private SureOrCancelListener listener;

    protected TextView contentView;
    protected TextView cancelView;
    protected View dividerView;
    protected TextView sureView;

    public ComInfoDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materialgrp_dialog_confirm);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own shape show in place of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The shared confirm layout has a title view; this dialog hides it and shows only the
        // message.
        findViewById(R.id.materialgrp_dialog_title).setVisibility(View.GONE);
        contentView = findViewById(R.id.materialgrp_dialog_content);
        cancelView = findViewById(R.id.materialgrp_dialog_cancel);
        dividerView = findViewById(R.id.materialgrp_dialog_divider);
        sureView = findViewById(R.id.materialgrp_dialog_sure);
        contentView.setText(content);
        // With no listener set, a tap on either button does nothing and the dialog stays open.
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

    /**
     * Can be called before or after show, because the click handlers read the field only when a
     * button is tapped.
     */
    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }
}
