/*
 * The setters only store values in fields and return this, so calls can be chained, for example
 * new PromptDialog().setTitle(msg).setConfirmText(ok). initData copies those fields into the
 * views, so values set after it has run do not appear. The confirm listener is different: it is
 * read on each tap, so replacing it later still takes effect. Each button's handler ends by
 * calling dismiss, so the dialog closes whichever button is tapped.
 */
package cn.dalrelia.com.common.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.BaseDialogFragment;

/**
 * A dialog in the middle of the screen with a message and two buttons: cancel closes it, confirm
 * tells the {@link OnConfirmClickListener} and closes it. Button texts default to 确定 / 取消.
 */
public class PromptDialog extends BaseDialogFragment {

    /** Told when the confirm button is tapped. */
    public interface OnConfirmClickListener {
        void onConfirm();
    }

    private String title;
    private String confirmText;
    private String cancelText;
    private OnConfirmClickListener confirmClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.photoviewer_prompt_dialog;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        TextView titleView = findView(R.id.photoviewer_prompt_title);
        // A null title leaves the message view empty, because TextView shows null as empty text.
        titleView.setText(title);
        // When a text is empty the layout's own button text stays, so each button can be
        // overridden on its own.
        if (!TextUtils.isEmpty(confirmText)) {
            TextView confirmView = findView(R.id.photoviewer_prompt_confirm);
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            TextView cancelView = findView(R.id.photoviewer_prompt_cancel);
            cancelView.setText(cancelText);
        }
    }

    @Override
    protected void setListener() {
        findView(R.id.photoviewer_prompt_cancel).setOnClickListener(v -> dismiss());
        findView(R.id.photoviewer_prompt_confirm).setOnClickListener(v -> {
            if (confirmClickListener != null) {
                // Runs before dismiss, so the listener acts while the fragment is still attached.
                confirmClickListener.onConfirm();
            }
            dismiss();
        });
    }

    /** The message. */
    public PromptDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PromptDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public PromptDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public PromptDialog setConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }
}
