package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab that is on or off ("已结算" / "未结算"): a tap selects it, and each change of the selection
 * is told to the listeners. Selecting the other tab of a pair is up to the screen.
 */
public class SelectorView extends AppCompatTextView {

    private final List<OnSelectedListener> listeners = new ArrayList<>();

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> setSelected(true));
    }

    public void setTabText(String text) {
        setText(text);
    }

    public void addSelectedListener(OnSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setSelected(boolean selected) {
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        if (changed && listeners != null) {
            for (OnSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onSelected(selected);
            }
        }
    }

    public interface OnSelectedListener {
        void onSelected(boolean selected);
    }
}
