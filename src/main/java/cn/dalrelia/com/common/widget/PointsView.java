package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text of points (a score). Laid out by R.layout.kmo (KmoBinding); nothing calls more of it. */
public class PointsView extends AppCompatTextView {

    public PointsView(Context context) {
        super(context);
    }

    public PointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
