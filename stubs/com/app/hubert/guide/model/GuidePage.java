// Stand-in for the NewbieGuide library (com.app.hubert.guide, not served by any registry):
// one page of a guide: the highlighted areas (window coordinates), the layout shown over them, the dim
// background colour.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    /** A highlighted area in window coordinates. */
    public static class RectHighLight {
        public final RectF rect;
        public final HighLight.Shape shape;
        public final int round;

        RectHighLight(RectF rect, HighLight.Shape shape, int round) {
            this.rect = rect;
            this.shape = shape;
            this.round = round;
        }
    }

    private final List<RectHighLight> highLights = new ArrayList<>();
    private final List<RelativeGuide> relativeGuides = new ArrayList<>();
    private int layoutResId;
    private OnLayoutInflatedListener onLayoutInflatedListener;
    private int backgroundColor = 0xb2000000;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(RectF rectF) {
        return addHighLight(rectF, HighLight.Shape.RECTANGLE, 0);
    }

    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape) {
        return addHighLight(rectF, shape, 0);
    }

    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, int round) {
        highLights.add(new RectHighLight(rectF, shape, round));
        return this;
    }

    /** Highlights the view where it stands on screen, with a guide layout placed beside it. */
    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        relativeGuides.add(relativeGuide);
        return addHighLight(new RectF(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()));
    }

    public List<RelativeGuide> getRelativeGuides() {
        return relativeGuides;
    }

    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        this.layoutResId = resId;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public List<RectHighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
