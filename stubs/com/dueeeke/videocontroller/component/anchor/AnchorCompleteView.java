// Stand-in for the DKVideoPlayer fork's live components (com.dueeeke.videocontroller.component.anchor,
// in no release): the note over the live video once it ended.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ControlComponentView;

public class AnchorCompleteView extends ControlComponentView {

    /** The play state of a video that played to its end. */
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    public AnchorCompleteView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("直播已结束");
        text.setTextColor(Color.WHITE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
