/*
 * A RadioButton that draws left, top and right compound drawables at sizes given in XML rather
 * than their intrinsic sizes. initAttributes reads the drawables and their sizes once, at
 * inflation. onMeasure sets each drawable's bounds to those sizes, and onDraw attaches the
 * drawables with setCompoundDrawables, which uses the bounds already set. No bottom drawable is
 * ever attached.
 */
package cn.dalrelia.com.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import cn.dalrelia.com.common.utils.DisplayUtil;
import cn.dalrelia.com.user.R;

public class RadioButtonDrawable extends RadioButton {
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private Drawable topDrawable;
    private int leftDrawableWidth;
    private int rightDrawableWidth;
    private int topDrawableWidth;
    private int leftDrawableHeight;
    private int rightDrawableHeight;
    private int topDrawableHeight;
    /**
     * The resource-id setters need this context; every constructor stores it.
     */
    private Context context;

    /**
     * This constructor reads no attributes, so every size stays 0 and any drawable set later gets
     * 0 by 0 bounds.
     */
    public RadioButtonDrawable(Context context) {
        super(context);
        this.context = context;
    }


    public RadioButtonDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public RadioButtonDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs);
    }

    private void initAttributes(Context context,
                                AttributeSet attrs) {
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextDrawable);
        leftDrawable = array.getDrawable(R.styleable.TextDrawable_leftDrawable);
        rightDrawable = array.getDrawable(R.styleable.TextDrawable_rightDrawable);
        topDrawable = array.getDrawable(R.styleable.TextDrawable_topDrawable);
        // A side's width and height are read only when that side has a drawable, each defaulting
        // to 20 dp through DisplayUtil.dp2px; getDimensionPixelOffset truncates the value to whole
        // pixels. A side with no drawable keeps size 0.
        if (leftDrawable != null) {
            leftDrawableWidth = array.getDimensionPixelOffset(R.styleable.TextDrawable_leftDrawableWidth, DisplayUtil.dp2px(20));
            leftDrawableHeight = array.getDimensionPixelOffset(R.styleable.TextDrawable_leftDrawableHeight, DisplayUtil.dp2px(20));
        }

        if (rightDrawable != null) {
            rightDrawableWidth = array.getDimensionPixelOffset(R.styleable.TextDrawable_rightDrawableWidth, DisplayUtil.dp2px(20));
            rightDrawableHeight = array.getDimensionPixelOffset(R.styleable.TextDrawable_rightDrawableHeight, DisplayUtil.dp2px(20));
        }
        if (topDrawable != null) {
            topDrawableWidth = array.getDimensionPixelOffset(R.styleable.TextDrawable_topDrawableWidth, DisplayUtil.dp2px(20));
            topDrawableHeight = array.getDimensionPixelOffset(R.styleable.TextDrawable_topDrawableHeight, DisplayUtil.dp2px(20));
        }
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawables are attached again on every draw, so a drawable swapped in by a setter,
        // which only calls invalidate, is shown on the next draw.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight);
        }
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawableWidth, rightDrawableHeight);
        }
        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, topDrawableWidth, topDrawableHeight);
        }
    }

    /**
     * The setters change the drawable, not its size. Its bounds come from onMeasure, using the
     * size read from XML for that side, or 0 if that side had no drawable in XML.
     */
    public void setDrawable(Drawable top) {
        this.topDrawable = top;
        invalidate();
    }

    public void setDrawableLeft(Drawable left) {
        this.leftDrawable = left;
        invalidate();
    }

    public void setDrawableRight(Drawable right) {
        this.rightDrawable = right;
        invalidate();
    }

    public void setDrawableTop(int resId) {
        this.topDrawable = context.getResources().getDrawable(resId);
        invalidate();
    }

    public void setDrawableLeft(int resId) {
        this.leftDrawable = context.getResources().getDrawable(resId);
        invalidate();
    }

    public void setDrawableRight(int resId) {
        this.rightDrawable = context.getResources().getDrawable(resId);
        invalidate();
    }

}
