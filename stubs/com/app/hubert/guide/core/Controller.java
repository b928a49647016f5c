// Stand-in for the NewbieGuide library (com.app.hubert.guide, not served by any registry):
// shows the guide pages one after another as an overlay on the activity's content (a dimmed layer with
// the highlighted areas cut out and the page's own layout on top); a tap moves on, and after the last
// page the guide is removed. The times shown are counted per label in SharedPreferences.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        int shown = prefs.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        if (builder.guidePages.isEmpty() || builder.activity.isFinishing()) {
            return;
        }
        prefs.edit().putInt(builder.label, shown + 1).apply();
        index = 0;
        showPage();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    private void showPage() {
        Activity activity = builder.activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        GuidePage page = builder.guidePages.get(index);
        GuideLayout layout = new GuideLayout(activity, page);
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(activity).inflate(page.getLayoutResId(), layout, false);
            layout.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        layout.setOnClickListener(v -> showPreviewOrNext());
        content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        current = layout;
    }

    private void showPreviewOrNext() {
        detach();
        index++;
        if (index < builder.guidePages.size()) {
            showPage();
        } else if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void detach() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    /** Removes the guide at once. */
    public void remove() {
        if (current == null) {
            return;
        }
        detach();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /** Lets the guide of this label be shown again. */
    public void resetLabel(String label) {
        prefs.edit().putInt(label, 0).apply();
    }

    private static class GuideLayout extends FrameLayout {

        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(page.getBackgroundColor());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            int[] offset = new int[2];
            getLocationInWindow(offset);
            for (GuidePage.RectHighLight highLight : page.getHighLights()) {
                RectF r = new RectF(highLight.rect);
                r.offset(-offset[0], -offset[1]);
                switch (highLight.shape) {
                    case CIRCLE:
                        path.addCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, Path.Direction.CW);
                        break;
                    case OVAL:
                        path.addOval(r, Path.Direction.CW);
                        break;
                    case ROUND_RECTANGLE:
                        path.addRoundRect(r, highLight.round, highLight.round, Path.Direction.CW);
                        break;
                    default:
                        path.addRect(r, Path.Direction.CW);
                        break;
                }
            }
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}
