/*
 * A control layer for the small-window live player. Its only behaviour is a tap, which reopens the
 * anchor's room with from 100. All player callbacks are empty, so it never changes with playback
 * or progress.
 */
package cn.dalrelia.com.common.manager.levitation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;

/**
 * The control over a live video in the small window: a tap opens the anchor's room again (from
 * 100, so that the room takes the playing video back).
 */
public class LivePIPView extends FrameLayout implements IControlComponent {

    private String anchorId;

    public LivePIPView(Context context) {
        super(context);
        setOnClickListener(v -> {
            // anchorId is read at tap time, so setAnchorId may come after construction; if it
            // never came, null is passed on.
            LiveParams params = new LiveParams(anchorId);
            // AttentionLiveManager.startCheck skips 100, so the reopened room does not ask for a
            // follow again.
            params.setFrom(100);
            LiveLauncher.startLive(getContext(), params);
        });
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        // The component is itself the view the player's wrapper adds.
        return this;
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void hide(Animation anim) {
    }

    /**
     * The player and play state callbacks are left empty on purpose.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void adjustView(int orientation, int space) {
    }
}
