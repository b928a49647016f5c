// Stand-in for the DKVideoPlayer library's controllers (com.dueeeke.videocontroller, not served by
// any registry): the thin play-progress bar along the bottom of a short video.
package com.dueeeke.videocontroller.component.micro.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Draws a 2 dp horizontal bar scaled 0 to 1000 and ignores the controller it is attached to. While
 * the bar is shown, setProgress maps position over duration onto it: 30000 of 120000 ms gives 250.
 * Play state 0 resets the bar to zero.
 */
public class MicroVideoVodControlView extends FrameLayout implements IControlComponent {

    private final ProgressBar bottomProgress;
    private boolean showBottomProgress = true;

    public MicroVideoVodControlView(Context context) {
        this(context, null);
    }

    public MicroVideoVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgress.setMax(1000);
        int height = (int) (2 * getResources().getDisplayMetrics().density);
        addView(bottomProgress, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    /** Whether the bottom progress bar shows. */
    public void showBottomProgress(boolean show) {
        showBottomProgress = show;
        bottomProgress.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void hide(Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 0) {
            bottomProgress.setProgress(0);
            bottomProgress.setSecondaryProgress(0);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (showBottomProgress && duration > 0) {
            bottomProgress.setProgress((int) (position * 1.0 / duration * bottomProgress.getMax()));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void adjustView(int orientation, int space) {
    }
}
