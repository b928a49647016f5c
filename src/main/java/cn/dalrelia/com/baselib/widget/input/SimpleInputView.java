/*
 * A bar inflated from a layout holds an edit field and a send button, hands the text to an
 * OnSendListener, and opens or closes the soft keyboard on the field. A tap on send trims the text
 * and ignores it when nothing is left. Otherwise it passes the text to the listener if one is set
 * and then clears the field. showKeyboard and hideKeyboard only call showInput and hideInput.
 */
package cn.dalrelia.com.baselib.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.dalrelia.com.baselib.R;

/**
 * The comment input bar: a text field and a send button. Send hands the trimmed, non-empty text
 * to the OnSendListener and clears the field.
 */
public class SimpleInputView extends LinearLayout {

    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText editText;
    private OnSendListener onSendListener;

    public SimpleInputView(Context context) {
        this(context, null);
    }

    public SimpleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.info3_simple_input, this, true);
        editText = findViewById(R.id.info3_input_edit);
        findViewById(R.id.info3_input_send).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            // Whitespace-only text counts as empty because it was trimmed first, and the field
            // then keeps what was typed.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (onSendListener != null) {
                onSendListener.onSend(text);
            }
            // Cleared even when no listener is set, so the text is then dropped.
            editText.setText("");
        });
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    /**
     * Focuses the field and opens the soft keyboard.
     */
    public void showInput() {
        // The field must hold focus for showSoftInput to open the keyboard on it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the soft keyboard.
     */
    public void hideInput() {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 closes the keyboard however it was opened, implicitly or not.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        showInput();
    }

    public void hideKeyboard() {
        hideInput();
    }
}
