/*
 * Builds its layout in code: a white column holding a padded button row and a NumberPicker, in a
 * window pinned to the bottom at full width. setItems turns each item's getShowText into a wheel
 * label, and the wheel's value is an index into the stored array that both buttons read through
 * getSelected. setVisibleCount only stores the count on the picker's tag, so it must come before
 * setItemSpacing, which reads it.
 */
package cn.dalrelia.com.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jsc.kit.wheel.base.IWheel;

/**
 * A one-column picker at the bottom of the screen: the items of setItems on a wheel under a row with
 * the cancel button, the title and the confirm button. A button hands the item picked to its
 * callback.
 */
public class ColumnWheelDialog<T extends IWheel> extends Dialog {

    /** Told the item picked when its button is tapped. */
    public interface OnClickCallBack<T extends IWheel> {
        /**
         * The dialog does not act on the returned boolean and never dismisses itself on a tap; a
         * callback that wants the dialog closed calls dismiss.
         */
        boolean onClick(View v, T wheel);
    }

    private final TextView cancelView;
    private final TextView titleView;
    private final TextView confirmView;
    private final NumberPicker picker;
    private T[] items;

    public ColumnWheelDialog(@NonNull Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels by the screen density, e.g. 36 px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        cancelView = new TextView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        confirmView = new TextView(context);
        bar.addView(cancelView);
        // Zero width with weight 1 gives the title all the space the two buttons leave, so it sits
        // centred between them.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView);
        root.addView(bar);
        picker = new NumberPicker(context);
        // Blocks focus on the picker's inner text field so values are scrolled to, not typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** How many rows the wheel shows: its height is that many item spacings. */
    public void setVisibleCount(int count) {
        picker.setTag(count);
    }

    public void setItemSpacing(int spacing) {
        Object count = picker.getTag();
        // Without an Integer tag, that is before setVisibleCount, three rows are assumed: spacing
        // 40 gives a minimum height of 120 px.
        picker.setMinimumHeight(spacing * (count instanceof Integer ? (Integer) count : 3));
    }

    /** The size of the wheel's text, in pixels. */
    public void setTextSize(float size) {
        // NumberPicker.setTextSize exists only from API 29, so on older devices the call changes
        // nothing.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(size);
        }
    }

    public void setItems(T[] items) {
        this.items = items;
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            texts[i] = items[i].getShowText();
        }
        // Displayed values are cleared before the range changes because NumberPicker requires its
        // displayed array to cover the range; the new labels go in only after the max is set.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.length - 1));
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }

    public void setCancelButton(CharSequence text, OnClickCallBack<T> callBack) {
        cancelView.setText(text);
        cancelView.setOnClickListener(v -> callBack.onClick(v, getSelected()));
    }

    public void setConfirmButton(CharSequence text, OnClickCallBack<T> callBack) {
        confirmView.setText(text);
        confirmView.setOnClickListener(v -> callBack.onClick(v, getSelected()));
    }

    /** The item picked, null before setItems. */
    public T getSelected() {
        // picker.getValue is the row index, so it indexes items directly; an empty array also
        // yields null.
        return items == null || items.length == 0 ? null : items[picker.getValue()];
    }
}
