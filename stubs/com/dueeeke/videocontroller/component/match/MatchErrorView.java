// Stand-in for the DKVideoPlayer fork's match components (com.dueeeke.videocontroller.component.match,
// in no release): the note over a video that failed to play; a tap (or replay()) plays it again.
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ControlComponentView;

public class MatchErrorView extends ControlComponentView {

    /** The play state of a video that failed. */
    private static final int STATE_ERROR = -1;

    public MatchErrorView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("视频加载失败，点击重试");
        text.setTextColor(Color.WHITE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
        setOnClickListener(v -> replay());
    }

    public void replay() {
        setVisibility(GONE);
        if (controlWrapper != null) {
            controlWrapper.replay(false);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == STATE_ERROR ? VISIBLE : GONE);
    }
}
