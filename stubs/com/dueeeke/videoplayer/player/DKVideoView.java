// Stand-in for the DKVideoPlayer library's DKVideoView (com.dueeeke.videoplayer, not served by any
// registry; the served dkplayer-java uses package xyz.doikki and has no DKVideoView): a plain view that
// holds the video URL and the play state. It decodes nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class DKVideoView extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String url;
    private int currentPlayState = STATE_IDLE;
    private BaseVideoController videoController;
    private boolean mute;

    public DKVideoView(Context context) {
        super(context);
    }

    public DKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Starts playing the URL (from the start unless paused). */
    public void start() {
        if (url != null) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (currentPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (currentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** Stops playing and frees the player; start() plays from the beginning again. */
    public void release() {
        setPlayState(STATE_IDLE);
    }

    /** Plays the URL again (resetPosition: from the start). */
    public void replay(boolean resetPosition) {
        if (url != null) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** The controller drawn over the video; it learns the play states. */
    public void setVideoController(BaseVideoController controller) {
        if (videoController != null) {
            removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
        }
    }

    /** How much of the video is buffered, in percent; nothing is fetched here, so 0. */
    public int getBufferedPercentage() {
        return 0;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    private void setPlayState(int state) {
        currentPlayState = state;
        if (videoController != null) {
            videoController.setPlayState(state);
        }
    }

    /** Leaves full screen; this view is only ever laid out in its container, so nothing changes. */
    public void stopFullScreen() {
    }

    public boolean isPlaying() {
        return currentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return currentPlayState;
    }
}
