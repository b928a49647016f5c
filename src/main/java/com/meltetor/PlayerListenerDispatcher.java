/*
 * Offers one static hook per player event, each taking a Player.EventListener plus that event's
 * data. Every body is empty, so any call returns at once without touching the listener or reading
 * an argument, and callers get no effect from these hooks.
 */
package com.meltetor;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class PlayerListenerDispatcher {
    public static void onLoadingChanged(Player.EventListener listener, boolean loading) {
    }

    public static void onIsPlayingChanged(Player.EventListener listener, boolean playing) {
    }

    public static void onPlaybackParametersChanged(Player.EventListener listener, PlaybackParameters params) {
    }

    public static void onRepeatModeChanged(Player.EventListener listener, int mode) {
    }

    /**
     * The ExoPlaybackException is dropped here; nothing is rethrown, recorded or passed to the
     * listener.
     */
    public static void onPlayerError(Player.EventListener listener, ExoPlaybackException error) {
    }

    /**
     * Both the play-when-ready flag and the state int are ignored, so their values have no effect.
     */
    public static void onPlayerStateChanged(Player.EventListener listener, boolean playWhenReady, int state) {
    }

    public static void onPositionDiscontinuity(Player.EventListener listener, int reason) {
    }

    public static void onPlaybackStateChanged(Player.EventListener listener, int state) {
    }

    public static void onSeekProcessed(Player.EventListener listener) {
    }

    public static void onShuffleModeEnabledChanged(Player.EventListener listener, boolean enabled) {
    }

    /**
     * The manifest is marked nullable, and because the body never reads it, null needs no check.
     */
    public static void onTimelineChanged(Player.EventListener listener, Timeline timeline, @Nullable Object manifest, int reason) {
    }

    public static void onTracksChanged(Player.EventListener listener, TrackGroupArray groups, TrackSelectionArray selections) {
    }
}
