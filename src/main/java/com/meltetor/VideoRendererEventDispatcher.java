/*
 * Static methods named after ExoPlayer video renderer events, each taking a
 * VideoRendererEventListener plus event data. Every body is empty, so none of them calls the
 * listener or reads its other arguments, and a call has no effect.
 */
package com.meltetor;

import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Keeps no state and has only static methods, so calls need no instance and may come in any order.
 */
public final class VideoRendererEventDispatcher {
    public static void notifyEnabled(
            final VideoRendererEventListener listener, final DecoderCounters decoderCounters) {
        // Do nothing.
    }

    public static void notifyDisabled(
            final VideoRendererEventListener listener, final DecoderCounters counters) {
        // Do nothing.
    }

    public static void notifyVideoSizeChanged(
            final VideoRendererEventListener listener,
            final int width,
            final int height,
            final int unappliedRotationDegrees,
            final float pixelWidthHeightRatio) {
        // Do nothing.
    }

    /**
     * The surface may be null, as the Nullable annotation marks. The body ignores it, so a null
     * surface raises no error here.
     */
    public static void notifyRenderedFirstFrame(VideoRendererEventListener listener, @Nullable Surface surface) {
        // Do nothing.
    }

    /**
     * Any frame count or elapsed time is accepted, including zero or negative values, because
     * nothing is checked or stored.
     */
    public static void notifyDroppedFrames(VideoRendererEventListener listener, int droppedFrameCount, long elapsedMs) {
        // Do nothing.
    }

    public static void notifyVideoDecoderInitialized(
            VideoRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // Do nothing.
    }

    public static void notifyInputFormatChanged(VideoRendererEventListener listener, Format format) {
        // Do nothing.
    }
}
