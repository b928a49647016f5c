package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import cn.dalrelia.com.baselib.R;

/**
 * A group of options of which one is selected (a segmented switch). The options are the child
 * views given in the layout (wired by {@link #init()}) or text items made by setItems. Tapping an
 * option that is not selected selects it and calls {@link OnItemClickListener#onItem(int)}.
 */
public class Selector extends LinearLayout {

    private int currentSelected = -1;
    private OnItemClickListener listener;

    public Selector(Context context) {
        super(context);
    }

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the child views of the layout the options. */
    public void init() {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> onOptionClicked(position));
        }
        updateSelection();
    }

    /** Replaces the options with one text item each. */
    public void setItems(List<String> items) {
        removeAllViews();
        currentSelected = -1;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String item : items) {
            TextView text = (TextView) inflater.inflate(R.layout.selector_item, this, false);
            text.setText(item);
            text.setTextColor(itemTextColors(getContext()));
            LayoutParams params = getOrientation() == HORIZONTAL
                    ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(text, params);
        }
        init();
    }

    public void setItems(String... items) {
        setItems(Arrays.asList(items));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    /** The text of the selected option, or null when it has none. */
    public String getCurrentSelectedName() {
        View option = getChildAt(currentSelected);
        return option instanceof TextView ? ((TextView) option).getText().toString() : null;
    }

    /** Selects the option and calls the listener. */
    public void setSelectItem(int position) {
        currentSelected = position;
        updateSelection();
        if (listener != null) {
            listener.onItem(position);
        }
    }

    /** Selects the option without calling the listener (the caller loads by itself). */
    public void setSelectItem2(int position) {
        setSelectItemNoAction(position);
    }

    /** Selects the option without calling the listener. */
    public void setSelectItemNoAction(int position) {
        currentSelected = position;
        updateSelection();
    }

    private void onOptionClicked(int position) {
        if (position == currentSelected) {
            return;
        }
        setSelectItem(position);
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentSelected);
        }
    }

    /** Text colours of the text items: normal, and selected. */
    static ColorStateList itemTextColors(Context context) {
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{context.getResources().getColor(R.color.selector_text_selected),
                        context.getResources().getColor(R.color.selector_text_normal)});
    }

    public interface OnItemClickListener {
        void onItem(int position);
    }
}
