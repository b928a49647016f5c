/*
 * Draws the image clipped to the largest circle centered in the view, then, when borderColor is
 * not 0, a ring over its edge. onDraw reads borderColor on each pass, and setBorderColorRes
 * invalidates only when the colour changes.
 */
package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image cut to a circle, with an optional border ring (setBorderColorRes(color), 0 = none).
 */
public class STCircleImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor;

    public STCircleImageView(Context context) {
        this(context, null);
    }

    public STCircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp turned into pixels; at density 3 it is 6 px.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The border's colour (a colour value, not a resource id); 0 removes the border. */
    public void setBorderColorRes(int color) {
        if (borderColor != color) {
            borderColor = color;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller side sets the circle; a 100×80 view gives radius 40 centered at (50, 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // save and restore limit the clip to the image, so the ring below is drawn unclipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderColor != 0) {
            borderPaint.setColor(borderColor);
            // Moving in by half the stroke keeps the ring inside the circle: radius 40 with a 6 px
            // stroke is drawn at 37 and covers 34 to 40.
            canvas.drawCircle(cx, cy, radius - borderPaint.getStrokeWidth() / 2, borderPaint);
        }
    }
}
