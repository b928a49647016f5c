// Stand-in for the DKVideoPlayer fork's match components (com.dueeeke.videocontroller.component.match,
// in no release): the note over a video that is not playing yet.
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ControlComponentView;
import com.dueeeke.videoplayer.player.DKVideoView;

public class MatchPrepareView extends ControlComponentView {

    public MatchPrepareView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == DKVideoView.STATE_IDLE ? VISIBLE : GONE);
    }
}
