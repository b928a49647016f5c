package cn.dalrelia.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of period results. Laid out by R.layout.kmo (KmoBinding); nothing calls more of it. */
public class PeriodResultView extends LinearLayout {

    public PeriodResultView(Context context) {
        super(context);
    }

    public PeriodResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
