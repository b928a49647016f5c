package cn.dalrelia.com.common.manager;

import android.media.MediaPlayer;

/**
 * Owner of the app's shared video player, released when the main screen closes.
 * No screen of the code hands a player here (the live rooms keep their own player); release()
 * releases whatever player is held.
 */
public class VideoPlayManager {

    private static final VideoPlayManager INSTANCE = new VideoPlayManager();

    private MediaPlayer player;

    public static VideoPlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stops and releases the shared player, if one is held.
     */
    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
