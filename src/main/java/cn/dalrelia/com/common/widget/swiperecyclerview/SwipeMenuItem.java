/*
 * Holds the look of one swipe-menu button. Each setter returns this, so an item can be built in
 * one chained expression, and SwipeRecyclerView reads the package-private fields directly when it
 * creates the buttons.
 */
package cn.dalrelia.com.common.widget.swiperecyclerview;

import android.content.Context;

/**
 * One button of a row's swipe menu: its size, colours and text.
 */
public class SwipeMenuItem {

    final Context context;
    /**
     * Width and height go straight into LinearLayout.LayoutParams; height is used only while the
     * row has not been laid out.
     */
    int width;
    int height;
    /**
     * Both colours stay 0, which is fully transparent, until they are set.
     */
    int backgroundColor;
    int textColor;
    String text;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }
}
