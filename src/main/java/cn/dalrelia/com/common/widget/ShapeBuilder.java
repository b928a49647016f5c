package cn.dalrelia.com.common.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a rectangle drawable: fill colour, stroke colour and the radius of each corner.
 */
public class ShapeBuilder {

    private int solidColor;
    private int strokeColor;
    private float topLeft;
    private float topRight;
    private float bottomLeft;
    private float bottomRight;

    public ShapeBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeBuilder topLeftRadius(float radius) {
        topLeft = radius;
        return this;
    }

    public ShapeBuilder topRightRadius(float radius) {
        topRight = radius;
        return this;
    }

    public ShapeBuilder bottomLeftRadius(float radius) {
        bottomLeft = radius;
        return this;
    }

    public ShapeBuilder bottomRightRadius(float radius) {
        bottomRight = radius;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }
}
