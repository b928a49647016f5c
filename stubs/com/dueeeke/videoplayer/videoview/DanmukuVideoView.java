// Stand-in for the DKVideoPlayer fork's danmaku video view (com.dueeeke.videoplayer.videoview, in no
// release): the live video with the definition it plays, a mask over the picture and the chat lines
// (danmu) flying over it, each shown as a line of text for a few seconds.
package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.superplayer.SuperPlayerView;

public class DanmukuVideoView extends SuperPlayerView {

    private static final long DANMU_MS = 5000;

    private final LinearLayout danmuLayer;
    private String definitionName;

    public DanmukuVideoView(Context context) {
        this(context, null);
    }

    public DanmukuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        danmuLayer = new LinearLayout(context);
        danmuLayer.setOrientation(LinearLayout.VERTICAL);
        addView(danmuLayer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    /** A view laid over the picture (under the controls). */
    public void addMask(View mask) {
        addView(mask, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addDanmu(String text, int color) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(color);
        danmuLayer.addView(line);
        postDelayed(() -> danmuLayer.removeView(line), DANMU_MS);
    }

    /** A danmu in a bubble drawn from three images (its left end, middle and right end). */
    public void addBubbleDanma(String text, Bitmap left, Bitmap center, Bitmap right) {
        addDanmu(text, Color.WHITE);
    }

    public void clearDanmuOnScreen() {
        danmuLayer.removeAllViews();
    }
}
