package cn.dalrelia.com.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The A-Z index bar of the area-code list: the touched letter is shown large in the letter view
 * while the finger is on the bar, and reported to the listener.
 */
public class IndexBar extends IndexView {

    private TextView letterView;
    private OnLetterChangeListener letterChangeListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndexList(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    }

    public void setLetterView(TextView letterView) {
        this.letterView = letterView;
    }

    public void setLetterChangeListener(OnLetterChangeListener listener) {
        this.letterChangeListener = listener;
    }

    @Override
    protected void onLetterTouched(String letter) {
        if (letterView != null) {
            letterView.setText(letter);
            letterView.setVisibility(View.VISIBLE);
        }
        if (letterChangeListener != null) {
            letterChangeListener.onLetterChanged(letter);
        }
    }

    @Override
    protected void onTouchEnded() {
        if (letterView != null) {
            letterView.setVisibility(View.GONE);
        }
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);
    }
}
