package cn.dalrelia.com.common.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a plain shape (a GradientDrawable: shape kind, corner radii, fill and stroke colour), as a
 * drawable or as a view's background.
 */
public class ShapeBuilder {

    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor;
    private int strokeColor;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    /** The kind of shape: GradientDrawable.RECTANGLE (0), OVAL, LINE or RING. */
    public ShapeBuilder shape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeBuilder topLeftRadius(float radius) {
        topLeftRadius = radius;
        return this;
    }

    public ShapeBuilder topRightRadius(float radius) {
        topRightRadius = radius;
        return this;
    }

    public ShapeBuilder bottomLeftRadius(float radius) {
        bottomLeftRadius = radius;
        return this;
    }

    public ShapeBuilder bottomRightRadius(float radius) {
        bottomRightRadius = radius;
        return this;
    }

    public ShapeBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    /** A 1 px outline of this colour (none while it is 0). */
    public ShapeBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(solidColor);
        if (strokeColor != 0) {
            drawable.setStroke(1, strokeColor);
        }
        drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        return drawable;
    }

    /** Sets the shape as view's background (nothing for a null view). */
    public void applyTo(View view) {
        if (view != null) {
            view.setBackground(build());
        }
    }
}
