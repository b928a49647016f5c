package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;

/**
 * A row of tabs sharing the width. The tabs come from a {@link TabAdapter}, or, without one, from
 * the string-array of the layout's android:entries (items are then the strings). A tap on a tab,
 * like {@link #setSelectItem(int)}, selects it and calls {@link OnItemClickListener#onItem}; on
 * the tab already selected it calls {@link OnItemClickListener#onSelectedItem} instead.
 * {@link #setSelectItemNoAction(int)} selects without calling the listener.
 */
public class TabSelector<T> extends LinearLayout {

    private TabAdapter<T> adapter;
    private List<T> entries = new ArrayList<>();
    private int currentSelected = -1;
    private OnItemClickListener<T> listener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs();
        }

        @Override
        public void onInvalidated() {
            buildTabs();
        }
    };

    public TabSelector(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabSelector);
        CharSequence[] texts = a.getTextArray(R.styleable.TabSelector_android_entries);
        a.recycle();
        if (texts != null) {
            List<String> items = new ArrayList<>();
            for (CharSequence text : texts) {
                items.add(text.toString());
            }
            entries = (List<T>) items;
            buildTabs();
        }
    }

    public void setAdapter(TabAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        currentSelected = -1;
        adapter.registerDataSetObserver(observer);
        buildTabs();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    /** The item of the selected tab, or null when none is selected. */
    public T getCurrentItem() {
        return itemAt(currentSelected);
    }

    public void setSelectItem(int position) {
        select(position, true);
    }

    public void setSelectItemNoAction(int position) {
        select(position, false);
    }

    private void select(int position, boolean notify) {
        if (position == currentSelected) {
            if (notify && listener != null) {
                listener.onSelectedItem(itemAt(position), position);
            }
            return;
        }
        currentSelected = position;
        updateSelection();
        if (notify && listener != null) {
            listener.onItem(itemAt(position), position);
        }
    }

    private int itemCount() {
        return adapter != null ? adapter.getCount() : entries.size();
    }

    private T itemAt(int position) {
        if (position < 0 || position >= itemCount()) {
            return null;
        }
        return adapter != null ? adapter.getItem(position) : entries.get(position);
    }

    private void buildTabs() {
        removeAllViews();
        int count = itemCount();
        for (int i = 0; i < count; i++) {
            View tab;
            if (adapter != null) {
                tab = adapter.getView(i, null, this);
            } else {
                TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.selector_item, this, false);
                text.setText(String.valueOf(entries.get(i)));
                text.setTextColor(Selector.itemTextColors(getContext()));
                tab = text;
            }
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            final int position = i;
            tab.setOnClickListener(v -> select(position, true));
            addView(tab, params);
        }
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            if (adapter != null) {
                adapter.setSelected(tab, i == currentSelected, i);
            } else {
                tab.setSelected(i == currentSelected);
            }
        }
    }

    /** Tab taps and programmatic selections. */
    public interface OnItemClickListener<T> {
        /** A tab that was not selected became selected. */
        void onItem(T item, int position);

        /** The tab already selected was tapped or selected again. */
        default void onSelectedItem(T item, int position) {
        }
    }
}
