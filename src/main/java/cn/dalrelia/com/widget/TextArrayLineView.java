package cn.dalrelia.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A line of texts side by side. Laid out by R.layout.kmo (KmoBinding); nothing calls more of it. */
public class TextArrayLineView extends LinearLayout {

    public TextArrayLineView(Context context) {
        super(context);
    }

    public TextArrayLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
