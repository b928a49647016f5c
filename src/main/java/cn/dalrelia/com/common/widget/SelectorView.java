/*
 * A text tab that colours itself by selected state and reports each change of that state. A tap
 * only sets it selected; deselecting is left to callers. The setSelected override compares the old
 * and new state and calls every listener, in the order added, only when the state changed.
 */
package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One selectable tab: its text, coloured by whether it is selected. A tap selects it; each change
 * of the selection is handed to the selected listeners.
 */
public class SelectorView extends AppCompatTextView {

    public interface OnSelectedListener {
        void onSelected(boolean selected);
    }

    /**
     * Created on the first addSelectedListener call; null until then.
     */
    private List<OnSelectedListener> listeners;

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Selector.itemTextColors(context));
        setOnClickListener(v -> setSelected(true));
    }

    public void setTabText(String text) {
        setText(text);
    }

    public void addSelectedListener(OnSelectedListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public void setSelected(boolean selected) {
        // The old state has to be read before super.setSelected, which replaces it.
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        if (changed && listeners != null) {
            // Iterating over a copy lets a listener add listeners during the loop without a
            // ConcurrentModificationException.
            for (OnSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onSelected(selected);
            }
        }
    }
}
