// Stand-in for the DKVideoPlayer library (com.dueeeke.videoplayer, not served by any registry): a
// part of a video controller (a progress bar, a title, ...) that follows the player's states.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    /** The component joins a controller; wrapper reaches the player and the controller. */
    void attach(ControlWrapper controlWrapper);

    /** The component's view, added over the video; null for a component without one. */
    View getView();

    /** The controls are shown. */
    void show(Animation anim);

    /** The controls are hidden. */
    void hide(Animation anim);

    /** The player's screen mode changed (normal, full screen, tiny window). */
    void onPlayerStateChanged(int playerState);

    /** The play state changed (see DKVideoView.STATE_*; 5 = finished playing). */
    void onPlayStateChanged(int playState);

    /** duration and position in milliseconds. */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);

    /** Room to leave for a display cut-out on the given side. */
    void adjustView(int orientation, int space);
}
