package cn.dalrelia.com.baselib.widget;

import android.content.Context;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** The text field of the app's forms (phone number, invitation code). */
public class CommonEditText extends AppCompatEditText {

    public CommonEditText(Context context) {
        super(context);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the icon resId at the field's right end; a tap on it clears the field. */
    @SuppressLint("ClickableViewAccessibility")
    public void setRightIcon(int resId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
        setOnTouchListener((v, event) -> {
            Drawable icon = getCompoundDrawablesRelative()[2];
            if (icon != null && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= getWidth() - getPaddingEnd() - icon.getBounds().width()) {
                setText("");
            }
            return false;
        });
    }
}
