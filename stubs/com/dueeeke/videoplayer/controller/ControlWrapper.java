// Stand-in for the DKVideoPlayer library (com.dueeeke.videoplayer, not served by any registry):
// what a control component may do with its player and controller.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.DKVideoView;

public class ControlWrapper {

    private final DKVideoView player;
    private final BaseVideoController controller;

    public ControlWrapper(DKVideoView player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Pauses a playing video, resumes a paused one. */
    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.resume();
        }
    }

    /** Plays the video again (resetPosition: from the start). */
    public void replay(boolean resetPosition) {
        player.replay(resetPosition);
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public BaseVideoController getController() {
        return controller;
    }
}
