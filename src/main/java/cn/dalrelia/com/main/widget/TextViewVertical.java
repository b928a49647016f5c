package cn.dalrelia.com.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The line of the live room's bar that shows the room's short notices one below the other.
 */
public class TextViewVertical extends AppCompatTextView {

    public TextViewVertical(Context context) {
        super(context);
    }

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
