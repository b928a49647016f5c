/*
 * Static entry points shaped like the AudioRendererEventListener callbacks for input format,
 * session ID, decoder setup, underrun, enable and disable. Every body is empty, so each call
 * returns at once and nothing reaches the listener.
 */
package com.meltetor;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioRendererEventReporter {

    public static void reportAudioInputFormat(AudioRendererEventListener listener, Format format) {}

    /**
     * The session ID is dropped and no listener method is invoked.
     */
    public static void reportAudioSessionId(AudioRendererEventListener listener, int sessionId) {}

    public static void reportAudioDecoderInitialized(AudioRendererEventListener listener,
                                                     String decoderName,
                                                     long initializedTimestampMs,
                                                     long initializationDurationMs) {}

    /**
     * None of the three size and timing values is read, so an underrun leaves no trace through
     * this entry point.
     */
    public static void reportAudioUnderrun(AudioRendererEventListener listener,
                                           int bufferSize,
                                           long bufferSizeMs,
                                           long elapsedSinceLastFeedMs) {}

    /**
     * The DecoderCounters argument is neither read nor kept, so no counts are passed on here.
     */
    public static void reportAudioEnabled(AudioRendererEventListener listener, DecoderCounters counters) {}

    public static void reportAudioDisabled(AudioRendererEventListener listener, DecoderCounters counters) {}
}
