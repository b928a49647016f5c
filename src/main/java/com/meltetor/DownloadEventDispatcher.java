/*
 * Static methods matching the DownloadManager.Listener callbacks each take the listener, the
 * manager and the event's data. They return without reading any of these, so a call has no effect.
 */
package com.meltetor;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

/** No-op default implementations of the DownloadManager.Listener callbacks. */
public final class DownloadEventDispatcher {

    public static void notifyInitialized(DownloadManager.Listener listener, DownloadManager manager) {
    }

    public static void notifyDownloadChanged(DownloadManager.Listener listener, DownloadManager manager, Download download) {
    }

    public static void notifyDownloadRemoved(DownloadManager.Listener listener, DownloadManager manager, Download download) {
    }

    public static void notifyIdle(DownloadManager.Listener listener, DownloadManager manager) {
    }

    /**
     * notMetRequirements is not inspected, so any int, zero included, returns the same way.
     */
    public static void notifyRequirementsStateChanged(DownloadManager.Listener listener, DownloadManager manager, Requirements requirements, int notMetRequirements) {
    }
}
