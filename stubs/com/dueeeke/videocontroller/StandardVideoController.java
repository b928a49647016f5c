// Stand-in for the DKVideoPlayer library's controllers (com.dueeeke.videocontroller, not served by
// any registry): the controller of a live video. It turns the player to full screen and back (with the
// activity's orientation) and shows the download invitation view in full screen.
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.tencent.superplayer.SuperPlayerView;

public class StandardVideoController extends BaseVideoController {

    private DKVideoView player;
    private View qrCodeView;
    private boolean adaptCutout;
    private boolean canChangePosition = true;

    public StandardVideoController(Context context) {
        super(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMediaPlayer(DKVideoView player) {
        this.player = player;
        super.setMediaPlayer(player);
    }

    /** Whether the controls keep clear of a display cut-out. */
    public void setAdaptCutout(boolean adaptCutout) {
        this.adaptCutout = adaptCutout;
    }

    /** Whether a swipe seeks (not in a live video). */
    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    /** The view shown beside the video in full screen. */
    public void setQrCodeViewTarget(View view) {
        if (qrCodeView != null) {
            removeView(qrCodeView);
        }
        qrCodeView = view;
        if (view != null) {
            view.setVisibility(isFullScreen() ? VISIBLE : GONE);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
    }

    private boolean isFullScreen() {
        return player instanceof SuperPlayerView && ((SuperPlayerView) player).isFullScreen();
    }

    /** Full screen (landscape) and back. */
    public void toggleFullScreen(Activity activity) {
        if (!(player instanceof SuperPlayerView)) {
            return;
        }
        SuperPlayerView view = (SuperPlayerView) player;
        if (view.isFullScreen()) {
            view.stopFullScreen();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            view.startFullScreen();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        if (qrCodeView != null) {
            qrCodeView.setVisibility(playerState == SuperPlayerView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
        }
    }

    /** Back to the idle state, for a controller that is let go. */
    public void reset() {
        setPlayState(DKVideoView.STATE_IDLE);
    }
}
