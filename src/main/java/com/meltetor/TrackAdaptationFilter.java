package com.meltetor;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.BufferSizeAdaptationBuilder;

public final class TrackAdaptationFilter {
    static {
        // Reads the library's no-op filter so that its class gets initialized.
        BufferSizeAdaptationBuilder.DynamicFormatFilter filter = BufferSizeAdaptationBuilder.DynamicFormatFilter.NO_FILTER;
    }

    /**
     * Ignores format, track type and initialization state and returns true, so every track passes.
     */
    public static boolean isTrackAllowed(Format format, int trackType, boolean initializedTrack) {
        return true;
    }
}
