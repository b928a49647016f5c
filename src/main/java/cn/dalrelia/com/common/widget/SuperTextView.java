/*
 * A horizontal settings row: a left label from the stv_leftText attribute, then a right value that
 * takes the remaining width. The switch is not built until a switch method first needs it;
 * setSwitchIsChecked or setSwitchCheckedChangeListener then appends it after the value, at the far
 * end of the row. The setters write to the two text views directly.
 */
package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * A settings row: a label at the left (attribute stv_leftText) and a value at the right, or a
 * switch at the right once the switch is used (setSwitchIsChecked).
 */
public class SuperTextView extends LinearLayout {

    /** Told when the row's switch is turned. */
    public interface OnSwitchCheckedChangeListener {
        /**
         * switchView is the row's own switch, so one listener can only tell which row changed if
         * it keeps that itself.
         */
        void onCheckedChanged(CompoundButton switchView, boolean isChecked);
    }

    private final TextView leftTextView;
    private final TextView rightTextView;
    /**
     * Stays null while the row is only a label and a value.
     */
    private Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The attributes are read once here and the TypedArray is recycled as soon as the label
        // text has been taken from it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftTextView = new TextView(context);
        leftTextView.setText(a.getString(R.styleable.SuperTextView_stv_leftText));
        a.recycle();
        rightTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setGravity(Gravity.END);
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the value all width the label leaves; END gravity then
        // pushes its text to the right edge.
        addView(rightTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setRightString(String text) {
        rightTextView.setText(text);
    }

    public void setLeftString(String text) {
        leftTextView.setText(text);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setSwitchIsChecked(boolean checked) {
        // Calling this adds the switch if the row has none yet.
        switchView().setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        // The method reference adapts the row's listener to CompoundButton's own; passing null
        // clears the listener. Either way, the switch is created if it was not there.
        switchView().setOnCheckedChangeListener(listener == null ? null : listener::onCheckedChanged);
    }

    private Switch switchView() {
        // Only the first call adds the switch; later calls return the same one, so it is never
        // added twice.
        if (switchView == null) {
            switchView = new Switch(getContext());
            addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return switchView;
    }
}
