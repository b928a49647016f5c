// Stand-in for the DKVideoPlayer fork's live components (com.dueeeke.videocontroller.component.anchor,
// in no release): the bar over the bottom of the live video: how hot the live is, the definition
// button, and in full screen the chat input buttons (emoji, keyboard) and the download invitation;
// its full-screen button turns the video to full screen and back.
package com.dueeeke.videocontroller.component.anchor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ControlComponentView;
import com.tencent.superplayer.SuperPlayerView;

/**
 * Builds a bottom bar of white text views. The emoji and keyboard buttons, and any view passed to
 * setQrCodeViewTarget, show only while the player state is SuperPlayerView.PLAYER_FULL_SCREEN, and
 * that flag is passed to the orientation listener. The constructor sets PLAYER_NORMAL, so they
 * start hidden. The full-screen tap does nothing unless the component is attached to a
 * StandardVideoController inside an Activity.
 */
public class AnchorLiveControlView extends ControlComponentView {

    private final TextView followCount;
    private final FrameLayout resolutionFl;
    private final TextView emoji;
    private final TextView keyboard;
    private ScreenOrientationChangeListener orientationListener;
    private View qrCodeView;

    public AnchorLiveControlView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(16, 8, 16, 8);
        followCount = text(context, "0");
        emoji = text(context, "表情");
        keyboard = text(context, "弹幕");
        resolutionFl = new FrameLayout(context);
        resolutionFl.addView(text(context, "清晰度"));
        TextView fullScreen = text(context, "全屏");
        fullScreen.setOnClickListener(v -> {
            if (controlWrapper != null && controlWrapper.getController() instanceof StandardVideoController
                    && getContext() instanceof Activity) {
                ((StandardVideoController) controlWrapper.getController()).toggleFullScreen((Activity) getContext());
            }
        });
        bar.addView(followCount, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(emoji);
        bar.addView(keyboard);
        bar.addView(resolutionFl);
        bar.addView(fullScreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        onPlayerStateChanged(SuperPlayerView.PLAYER_NORMAL);
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(12, 0, 12, 0);
        return view;
    }

    /** How hot the live is. */
    public TextView getFollowCountView() {
        return followCount;
    }

    public FrameLayout getResolutionFl() {
        return resolutionFl;
    }

    public void setQrCodeViewTarget(View view) {
        qrCodeView = view;
    }

    public void setOnEmojiBtListener(View.OnClickListener listener) {
        emoji.setOnClickListener(listener);
    }

    public void setOnKeyboardListner(View.OnClickListener listener) {
        keyboard.setOnClickListener(listener);
    }

    public void setOnScreenOrientationListener(ScreenOrientationChangeListener listener) {
        orientationListener = listener;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        boolean landscape = playerState == SuperPlayerView.PLAYER_FULL_SCREEN;
        emoji.setVisibility(landscape ? VISIBLE : GONE);
        keyboard.setVisibility(landscape ? VISIBLE : GONE);
        if (qrCodeView != null) {
            qrCodeView.setVisibility(landscape ? VISIBLE : GONE);
        }
        if (orientationListener != null) {
            orientationListener.onChange(landscape);
        }
    }

    public interface ScreenOrientationChangeListener {
        void onChange(boolean isLandScape);
    }
}
