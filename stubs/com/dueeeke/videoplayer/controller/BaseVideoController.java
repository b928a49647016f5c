// Stand-in for the DKVideoPlayer library (com.dueeeke.videoplayer, not served by any registry): the
// layer over a DKVideoView that holds the control components and tells them the player's states.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.DKVideoView;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {

    /** component → whether it is private (its view is not added to the controller) */
    private final Map<IControlComponent, Boolean> components = new LinkedHashMap<>();
    private ControlWrapper controlWrapper;
    private boolean enableOrientation = true;

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether turning the device switches to full screen. */
    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public void disableOrientation() {
        enableOrientation = false;
    }

    public boolean isEnableOrientation() {
        return enableOrientation;
    }

    /** Adds the components; their views go over the video. */
    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /** Adds component; a private one only gets the states, its view is not added. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.put(component, isPrivate);
        if (controlWrapper != null) {
            component.attach(controlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Removes every component and its view. */
    public void removeAllControlComponent() {
        for (IControlComponent component : components.keySet()) {
            View view = component.getView();
            if (view != null) {
                removeView(view);
            }
        }
        components.clear();
    }

    /** Called by the player the controller is set on. */
    public void setMediaPlayer(DKVideoView player) {
        controlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components.keySet()) {
            component.attach(controlWrapper);
        }
    }

    /** The player's play state changed. */
    public void setPlayState(int playState) {
        for (IControlComponent component : components.keySet()) {
            component.onPlayStateChanged(playState);
        }
    }

    /** The player's screen mode changed. */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : components.keySet()) {
            component.onPlayerStateChanged(playerState);
        }
    }

    /** The play position, in milliseconds. */
    public void setProgress(int duration, int position) {
        for (IControlComponent component : components.keySet()) {
            component.setProgress(duration, position);
        }
    }
}
