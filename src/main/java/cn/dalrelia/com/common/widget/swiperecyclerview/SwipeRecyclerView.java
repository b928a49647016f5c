/*
 * Detects a leftward swipe in onInterceptTouchEvent. When swiping is enabled and a creator is set,
 * it asks the creator for the touched row's menus and shows the right menu in a PopupWindow placed
 * on that row. The down event stores the start point that the up event measures from. menuWindow
 * holds the open popup, and both openMenu and each button tap call closeMenu first. A tap reports
 * the right side, the button's index and the row's adapter position to the click listener.
 */
package cn.dalrelia.com.common.widget.swiperecyclerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows open a menu when swiped towards the left: the right menu that the
 * {@link SwipeMenuCreator} fills for the row shows at the row's right end, and a tap on one of its
 * buttons tells the {@link OnItemMenuClickListener}.
 */
public class SwipeRecyclerView extends RecyclerView {

    /**
     * Minimum travel in pixels that counts as a swipe rather than a tap, scaled for the device.
     */
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnItemMenuClickListener menuClickListener;
    /**
     * Off by default, so menus open only after setSwipeItemMenuEnabled(true).
     */
    private boolean swipeEnabled;
    private float downX;
    private float downY;
    /**
     * The open menu popup, or null when none is shown.
     */
    private PopupWindow menuWindow;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void setSwipeItemMenuEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && swipeEnabled && menuCreator != null) {
            float dx = e.getX() - downX;
            // The move must go left past the slop and be more horizontal than vertical. For
            // example, down at (300, 50) and up at (200, 70) with a slop of 16 gives dx = -100;
            // 100 > 16 and 100 > 20, so the menu opens.
            if (-dx > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                // The row is found at the down point, where the swipe began.
                View row = findChildViewUnder(downX, downY);
                if (row != null && getChildAdapterPosition(row) != NO_POSITION) {
                    openMenu(row, getChildAdapterPosition(row));
                    // Intercepting the release sends the row a cancel, so the swipe is not also
                    // taken as a click on the row.
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /** Shows the right menu of the row at position, at the row's right end. */
    public void openMenu(View row, int position) {
        closeMenu();
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        // Both menus are passed to the creator, but only the right one is displayed.
        menuCreator.onCreateMenu(left, right, position);
        // A row with no right-side buttons gets no popup.
        if (right.items.isEmpty()) {
            return;
        }
        LinearLayout menu = new LinearLayout(getContext());
        for (int i = 0; i < right.items.size(); i++) {
            SwipeMenuItem item = right.items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            button.setBackgroundColor(item.backgroundColor);
            // An effectively final copy of i for the lambda, because i itself changes.
            int index = i;
            button.setOnClickListener(v -> {
                closeMenu();
                if (menuClickListener != null) {
                    menuClickListener.onItemClick(new SwipeMenuBridge(SwipeMenuBridge.DIRECTION_RIGHT, index), position);
                }
            });
            // Buttons match the row's height once the row is laid out; item.height is used only
            // while that height is still 0.
            menu.addView(button, new LinearLayout.LayoutParams(item.width, row.getHeight() > 0 ? row.getHeight() : item.height));
        }
        menuWindow = new PopupWindow(menu, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that the outside-touchable setting takes effect on older
        // Android versions.
        menuWindow.setBackgroundDrawable(new ColorDrawable());
        menuWindow.setOutsideTouchable(true);
        // The negative y offset of one row height lifts the popup from below the row onto it, and
        // END gravity lines it up with the row's right side.
        menuWindow.showAsDropDown(row, row.getWidth(), -row.getHeight(), Gravity.END);
    }

    public void closeMenu() {
        if (menuWindow != null) {
            menuWindow.dismiss();
            // Cleared so that a later closeMenu does nothing.
            menuWindow = null;
        }
    }
}
