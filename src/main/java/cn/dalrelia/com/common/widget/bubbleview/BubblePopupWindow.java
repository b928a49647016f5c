package cn.dalrelia.com.common.widget.bubbleview;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that shows a {@link BubbleTextView} next to an anchor view. It can close itself after a
 * delay ({@link #setCancelOnLater}), on a tap inside it ({@link #setCancelOnTouch}) and on a touch
 * outside it ({@link #setCancelOnTouchOutside}).
 */
public class BubblePopupWindow extends PopupWindow {

    private final BubbleTextView bubbleView;
    private long delayMillis;
    private final Runnable dismissTask = this::dismiss;

    public BubblePopupWindow(View contentView, BubbleTextView bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bubbleView = bubbleView;
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /** Closes the popup this long after it is shown (0: stays). */
    public void setCancelOnLater(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /** Whether a tap inside the popup closes it. */
    public void setCancelOnTouch(boolean cancelOnTouch) {
        if (cancelOnTouch) {
            getContentView().setOnClickListener(v -> dismiss());
        } else {
            getContentView().setOnClickListener(null);
        }
    }

    /** Whether a touch outside the popup closes it. */
    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        setOutsideTouchable(cancelOnTouchOutside);
        setFocusable(cancelOnTouchOutside);
    }

    /**
     * Shows the bubble placed at pos relative to anchor, moved by xOff and yOff pixels.
     */
    public void showArrowTo(View anchor, RelativePos pos, int xOff, int yOff) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x;
        switch (pos.getHorizontalRelate()) {
            case RelativePos.ALIGN_LEFT:
                x = 0;
                break;
            case RelativePos.ALIGN_RIGHT:
                x = anchor.getWidth() - width;
                break;
            default:
                x = (anchor.getWidth() - width) / 2;
                break;
        }
        int y;
        switch (pos.getVerticalRelate()) {
            case RelativePos.BELOW:
                y = 0;
                break;
            case RelativePos.ABOVE:
                y = -anchor.getHeight() - height;
                break;
            default:
                y = -(anchor.getHeight() + height) / 2;
                break;
        }
        bubbleView.removeCallbacks(dismissTask);
        if (isShowing()) {
            update(anchor, x + xOff, y + yOff, -1, -1);
        } else {
            showAsDropDown(anchor, x + xOff, y + yOff);
        }
        if (delayMillis > 0) {
            bubbleView.postDelayed(dismissTask, delayMillis);
        }
    }
}
