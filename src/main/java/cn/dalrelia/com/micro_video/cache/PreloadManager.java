package cn.dalrelia.com.micro_video.cache;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Which video URLs the pager wants ready ahead of time. This build has no video cache library, so
 * nothing is fetched ahead: the manager keeps the URLs the pager lines up and the one playing.
 */
public class PreloadManager {

    private static PreloadManager instance;

    private final Set<String> pending = new LinkedHashSet<>();
    private String playingUrl;

    private PreloadManager() {
    }

    /** The one manager of the app. */
    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    /** Lines up url to be made ready before it is played. */
    public void addPreloadTask(String url) {
        if (url != null && !url.equals(playingUrl)) {
            pending.add(url);
        }
    }

    /** url starts playing: it is no longer waited for. */
    public void setPlayingUrl(String url) {
        playingUrl = url;
        pending.remove(url);
    }

    /** Drops everything lined up (the pager is gone). */
    public void removeAllPreloadTask() {
        pending.clear();
        playingUrl = null;
    }
}
