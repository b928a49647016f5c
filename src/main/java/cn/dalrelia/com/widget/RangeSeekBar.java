package cn.dalrelia.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A bar of a range. Laid out by R.layout.kmo (KmoBinding); nothing calls more of it. */
public class RangeSeekBar extends View {

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
