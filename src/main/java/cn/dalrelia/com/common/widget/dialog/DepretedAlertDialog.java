package cn.dalrelia.com.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;

/**
 * The prompt of a version the server no longer serves: a text (where to get the current version)
 * and one button. It cannot be dismissed by the user.
 */
public class DepretedAlertDialog extends Dialog {

    private TextView tvContent;
    private String content;
    private View.OnClickListener listener;

    public DepretedAlertDialog(@NonNull Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info6_dialog_deprecated);
        tvContent = findViewById(R.id.info6_deprecated_content);
        if (content != null) {
            tvContent.setText(content);
        }
        findViewById(R.id.info6_deprecated_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    public void setSureOrCancelListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
