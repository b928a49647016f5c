/*
 * Groups four static entry points, one per ads loader event kind, each taking an
 * AdsLoader.EventListener and that event's data; none reads its arguments or calls the listener,
 * so calling them changes nothing.
 */
package com.meltetor;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

// No-op handlers for ads loader events.
public final class AdsEventNotifier {

    public static void onAdsLoaded(AdsLoader.EventListener listener) {
    }

    public static void onAdLoadError(AdsLoader.EventListener listener, AdsMediaSource.AdLoadException error, DataSpec dataSpec) {
    }

    public static void onAdPlaybackStateChanged(AdsLoader.EventListener listener, AdPlaybackState adPlaybackState) {
    }

    public static void onAdInteraction(AdsLoader.EventListener listener) {
    }
}
