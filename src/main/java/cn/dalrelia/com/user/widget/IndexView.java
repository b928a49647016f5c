/*
 * Draws a column of index strings, each centered in an equal horizontal band of the view's height,
 * and maps a touch's y position to one band. Down and move events report a band only when it
 * differs from the last one reported in that gesture, through onLetterTouched, which by default
 * hands the string to the OnSelectedListener. Up and cancel forget the band and call onTouchEnded.
 * Subclasses can override both hooks, and setIndexList replaces the strings and redraws.
 */
package cn.dalrelia.com.user.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar of index letters beside a list; touching or sliding over a letter selects it.
 */
public class IndexView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> letters = new ArrayList<>();
    private OnSelectedListener listener;
    /**
     * Index of the band last reported in the current gesture, or -1 between gestures, so the first
     * down always reports even if it lands on the same band as before.
     */
    private int touched = -1;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF6B7582"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp is converted to pixels with the display metrics, so the letter size follows the
        // user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setIndexList(List<String> indexList) {
        letters.clear();
        if (indexList != null) {
            letters.addAll(indexList);
        }
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // The band height: a 520 px tall bar with 26 letters gives 20 px per letter. Adding a
        // third of the text size to the band's center lowers the baseline so the glyph sits
        // roughly in the middle of its band.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The zero-height check keeps the index calculation below from dividing by zero before
        // layout.
        if (letters.isEmpty() || getHeight() == 0) {
            return false;
        }
        // For example, y = 250 in a 520 px bar with 26 letters gives 250 / 520 * 26 = 12.5, so
        // index 12. A finger dragged above or below the bar is clamped to 0 or 25, so it keeps
        // selecting the first or last letter.
        int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / getHeight() * letters.size())));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touched) {
                    touched = index;
                    onLetterTouched(letters.get(index));
                }
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                onTouchEnded();
                return true;
            default:
                return true;
        }
    }

    /** A letter was touched: it is selected. */
    protected void onLetterTouched(String letter) {
        if (listener != null) {
            listener.onSelected(letter);
        }
    }

    /** The finger left the bar. */
    protected void onTouchEnded() {
    }

    public interface OnSelectedListener {
        void onSelected(String index);
    }
}
