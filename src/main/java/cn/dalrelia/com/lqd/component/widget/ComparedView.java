/*
 * Inflates its layout into itself once and keeps the three labels and two bars. Each setData call
 * writes the texts, then turns the two values into LinearLayout weights on the bars, so the bars
 * share the row's width in the ratio of the values.
 */
package cn.dalrelia.com.lqd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.lqd.R;

/**
 * One row comparing a statistic of two teams: the left value, the statistic's name and the right
 * value, over a bar split in proportion to the two values.
 */
public class ComparedView extends LinearLayout {

    private final TextView leftText;
    private final TextView middleText;
    private final TextView rightText;
    private final View leftBar;
    private final View rightBar;

    public ComparedView(Context context) {
        this(context, null);
    }

    public ComparedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is attached to this view, so its children become this view's own children,
        // and the five ids looked up next must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.scoregrp4_compared_view, this, true);
        leftText = findViewById(R.id.scoregrp4_compared_left);
        middleText = findViewById(R.id.scoregrp4_compared_middle);
        rightText = findViewById(R.id.scoregrp4_compared_right);
        leftBar = findViewById(R.id.scoregrp4_compared_left_bar);
        rightBar = findViewById(R.id.scoregrp4_compared_right_bar);
    }

    public void setData(Model model) {
        leftText.setText(model.leftText);
        middleText.setText(model.middleText);
        rightText.setText(model.rightText);
        // A sum of zero or less gives both bars weight 1, an even split, instead of two bars of
        // weight 0; values 3 and 1 give weights 3 and 1, so the left bar takes three quarters of
        // the width.
        boolean none = model.leftValue + model.rightValue <= 0;
        setWeight(leftBar, none ? 1 : model.leftValue);
        setWeight(rightBar, none ? 1 : model.rightValue);
    }

    private static void setWeight(View bar, float weight) {
        // The cast needs each bar's parent in the layout to be a LinearLayout.
        LayoutParams params = (LayoutParams) bar.getLayoutParams();
        // A negative value is clamped to 0: left -2 and right 5 sum to 3, so the left bar gets no
        // width and the right bar all of it.
        params.weight = Math.max(0, weight);
        bar.setLayoutParams(params);
    }

    /** What a row shows. */
    public static class Model {
        public String leftText;
        public String middleText;
        public String rightText;
        /**
         * The values only weight the bars, so the texts shown need not match them.
         */
        public float leftValue;
        public float rightValue;
    }
}
