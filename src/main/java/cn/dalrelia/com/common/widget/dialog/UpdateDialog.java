/*
 * Prompts for an app update built from a PkgInfo. The constructor fixes the package info and the
 * force flag and, when forced, blocks closing by the back key or an outside touch. onCreate, on
 * the first show, fills in the title and message, applies any confirm text stored by setSureText,
 * hides the later button when forced, and wires both buttons to the listener read at click time.
 * setSureText works before or after show because it both stores the text and updates the button
 * once it exists.
 */
package cn.dalrelia.com.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.update.PkgInfo;

/**
 * The new-version prompt: title, text, and "update" / "later" buttons. A forced update has no
 * "later" button and cannot be dismissed.
 */
public class UpdateDialog extends Dialog {

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }

    private final PkgInfo pkgInfo;
    private final boolean force;
    private SureOrCancelListener listener;
    private TextView tvSure;
    /**
     * Kept so that text set before onCreate is applied when the view is built.
     */
    private String sureText;

    public UpdateDialog(@NonNull Context context, PkgInfo pkgInfo, boolean force) {
        super(context);
        this.pkgInfo = pkgInfo;
        this.force = force;
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update);
        TextView tvTitle = findViewById(R.id.tv_update_title);
        TextView tvMsg = findViewById(R.id.tv_update_msg);
        TextView tvCancel = findViewById(R.id.tv_update_cancel);
        tvSure = findViewById(R.id.tv_update_sure);
        // A null pkgInfo leaves the layout's own title and message; an empty title likewise keeps
        // the default title.
        if (pkgInfo != null) {
            if (!TextUtils.isEmpty(pkgInfo.getTitle())) {
                tvTitle.setText(pkgInfo.getTitle());
            }
            tvMsg.setText(pkgInfo.getMsg());
        }
        if (sureText != null) {
            tvSure.setText(sureText);
        }
        // A forced update offers no way out: there is no later button, and the constructor has
        // already made the dialog non-cancelable.
        tvCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        // Dismisses before notifying, so the listener runs after the dialog has closed.
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        tvSure.setOnClickListener(v -> {
            // When forced, the dialog stays on screen after the tap while the listener is told;
            // otherwise it closes first.
            if (!force) {
                dismiss();
            }
            if (listener != null) {
                listener.sure();
            }
        });
    }

    /**
     * The text of the confirm button.
     */
    public void setSureText(String text) {
        sureText = text;
        if (tvSure != null) {
            tvSure.setText(text);
        }
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }
}
