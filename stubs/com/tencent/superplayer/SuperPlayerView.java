// Stand-in for the Tencent super player (com.tencent.superplayer, no artifact): the live room's video
// view on the DKVideoView stand-in. It holds the address, its request headers, the play state and
// whether it is full screen, and tells a listener of their changes; it decodes nothing.
package com.tencent.superplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;

import java.util.Map;

public class SuperPlayerView extends DKVideoView {

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private Map<String, String> headers;
    private int playerState = PLAYER_NORMAL;
    private OnStateChangeListener onStateChangeListener;
    private BaseVideoController controller;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The address and the headers its requests carry (a Referer), or null. */
    public void setUrl(String url, Map<String, String> headers) {
        setUrl(url);
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getmUrl() {
        return getUrl();
    }

    @Override
    public void setVideoController(BaseVideoController controller) {
        this.controller = controller;
        super.setVideoController(controller);
        if (controller != null) {
            controller.setPlayerState(playerState);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }

    @Override
    public void start() {
        super.start();
        playStateChanged();
    }

    @Override
    public void pause() {
        super.pause();
        playStateChanged();
    }

    @Override
    public void resume() {
        super.resume();
        playStateChanged();
    }

    @Override
    public void release() {
        super.release();
        playStateChanged();
    }

    private void playStateChanged() {
        if (onStateChangeListener != null) {
            onStateChangeListener.onPlayStateChanged(getCurrentPlayState());
        }
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    public void startFullScreen() {
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        setPlayerState(PLAYER_NORMAL);
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (controller != null) {
            controller.setPlayerState(state);
        }
        if (onStateChangeListener != null) {
            onStateChangeListener.onPlayerStateChanged(state);
        }
    }

    public int getCurrentPlayerState() {
        return playerState;
    }

    public interface OnStateChangeListener {
        void onPlayStateChanged(int playState);

        void onPlayerStateChanged(int playerState);
    }
}
