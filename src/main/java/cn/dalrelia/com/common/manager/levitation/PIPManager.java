package cn.dalrelia.com.common.manager.levitation;

import android.view.View;

/**
 * Picture-in-picture playback of a live room after the user leaves it: keeps the room's video
 * view (by video id) so that reopening the same room takes the playing view back.
 * The small window itself is a device overlay that this build does not draw; the manager keeps
 * the view and its state.
 */
public class PIPManager {

    private static final PIPManager INSTANCE = new PIPManager();

    private String videoId;
    private View videoView;
    private boolean showing;

    public static PIPManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes over the playing view of the room with this video id.
     */
    public void show(String vid, View view) {
        videoId = vid;
        videoView = view;
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * The held view when it plays the given video id, else null.
     */
    public View getVideoView(String vid) {
        return vid != null && vid.equals(videoId) ? videoView : null;
    }

    /**
     * Closes the small window; with release true the held view is dropped as well.
     */
    public void stop(boolean release) {
        showing = false;
        if (release) {
            release();
        }
    }

    public void release() {
        showing = false;
        videoId = null;
        videoView = null;
    }
}
