package cn.dalrelia.com.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * The chat input over a full-screen live video: a text box at the bottom and a send button; the
 * text sent goes to the OnTextSendListener and the box is emptied.
 */
public class InputTextMsgDialog extends Dialog {

    private final EditText input;
    private OnTextSendListener onTextSendListener;

    public InputTextMsgDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.liveroom_input_dialog);
        input = findViewById(R.id.liveroom_input_text);
        TextView send = findViewById(R.id.liveroom_input_send);
        send.setOnClickListener(v -> send());
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        onTextSendListener = listener;
    }

    /** Shows the box; keyboard true opens the soft keyboard at once (false: the emoji side). */
    public void showInput(boolean keyboard) {
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(keyboard ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        show();
        input.requestFocus();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (onTextSendListener != null) {
            onTextSendListener.onTextSend(text);
        }
        input.setText("");
        dismiss();
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
