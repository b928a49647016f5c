package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of record details. Laid out by R.layout.kmo (KmoBinding); nothing calls more of it. */
public class RecordDetails extends LinearLayout {

    public RecordDetails(Context context) {
        super(context);
    }

    public RecordDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
