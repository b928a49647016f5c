/*
 * Builds a dialog in code with a title, a numeric password field and a row of two equal halves,
 * "忘记密码" and "确定". Neither button dismisses the dialog. "确定" hands the typed text to the
 * listener's a exactly as typed, even when empty, and "忘记密码" calls onCancel. The caller decides
 * when to dismiss, and can call clearPassword to empty the field while the dialog stays open.
 */
package cn.dalrelia.com.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Asks for the withdrawal password: "确定" hands the typed password to the listener, "忘记密码"
 * calls its onCancel. The listener decides whether the dialog closes.
 */
public class WdPasswordDialog extends Dialog {

    /** Told the password typed, or that the user forgot it. */
    public interface onSelectListener {
        void a(String pass);

        void onCancel();
    }

    private final EditText passwordView;
    private onSelectListener listener;

    public WdPasswordDialog(@NonNull Context context) {
        super(context);
        // 16dp in pixels, truncated, used as the padding on all four sides.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("请输入提现密码");
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        passwordView = new EditText(context);
        // The number class with the password variation gives a digit keyboard and masks the typed
        // characters.
        passwordView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        root.addView(passwordView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        TextView forget = new TextView(context);
        forget.setText("忘记密码");
        forget.setTextColor(Color.parseColor("#A5A5A5"));
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setTextColor(Color.parseColor("#CB9A66"));
        sure.setGravity(Gravity.END);
        // Zero width with weight 1 on both texts splits the row in half: "忘记密码" on the left, "确定"
        // right-aligned in the right half.
        buttons.addView(forget, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        forget.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        sure.setOnClickListener(v -> {
            if (listener != null) {
                // The text is neither trimmed nor checked, so an empty field passes "".
                listener.a(passwordView.getText().toString());
            }
        });
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public void clearPassword() {
        passwordView.setText("");
    }
}
