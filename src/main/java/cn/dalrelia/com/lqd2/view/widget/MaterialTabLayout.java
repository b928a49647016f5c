package cn.dalrelia.com.lqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dalrelia.com.lqd1.R;

/**
 * The date-range tabs of a ranking page (近7天 / 近10场) with the ranking's rule button at the end.
 * A tab tap is reported with the tab's code: {@link #CODE_WEEK} or {@link #CODE_TEN}, the codes
 * the ranking pages read. The rule button shows once a rule is there ({@link #showRuleButton(boolean)}).
 */
public class MaterialTabLayout extends LinearLayout {

    /** Code of the last week's tab. */
    public static final int CODE_WEEK = 0;
    /** Code of the last ten matches' tab. */
    public static final int CODE_TEN = 66;

    public interface onMaterialClickListener {
        void onItemClick(View view, int position);
    }

    private final TextView tabWeek;
    private final TextView tabTen;
    private final TextView ruleButton;
    private onMaterialClickListener listener;

    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tabWeek = addText(context.getString(R.string.materialgrp2_range_week), 0);
        tabTen = addText(context.getString(R.string.materialgrp2_range_ten), 0);
        ruleButton = addText(context.getString(R.string.materialgrp2_rank_rule), 1);
        ruleButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        ruleButton.setVisibility(GONE);
        tabWeek.setOnClickListener(v -> select(v, CODE_WEEK));
        tabTen.setOnClickListener(v -> select(v, CODE_TEN));
        showSelected(tabWeek);
    }

    /** Sets the listener of the tab taps. */
    public void setOnMaterialClickListener(onMaterialClickListener listener) {
        this.listener = listener;
    }

    /** Sets the listener of the rule button. */
    public void addDialogShowListener(OnClickListener listener) {
        ruleButton.setOnClickListener(listener);
    }

    /** Shows or hides the rule button. */
    public void showRuleButton(boolean show) {
        ruleButton.setVisibility(show ? VISIBLE : GONE);
    }

    private void select(View tab, int code) {
        showSelected(tab);
        if (listener != null) {
            listener.onItemClick(tab, code);
        }
    }

    private void showSelected(View selected) {
        for (TextView tab : new TextView[]{tabWeek, tabTen}) {
            tab.setSelected(tab == selected);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    tab == selected ? R.color.materialgrp_accent : R.color.materialgrp_text_second));
        }
    }

    private TextView addText(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, padding / 2, padding, padding / 2);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }
}
