/*
 * Supplies per-track bitrates for ExoPlayer track selection by deferring to TrackSelectionUtil,
 * and a static initializer refers to the library's default bitrate estimator when the class loads.
 */
package com.meltetor;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackBitrateEstimator;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;

import java.util.List;

public final class TrackBitrateUtil {
    // Reads the default estimator once when this class is initialized.
    static {
        TrackBitrateEstimator estimator = TrackBitrateEstimator.DEFAULT;
    }

    public static int[] getTrackBitrates(Format[] trackFormats,
                                         List mediaChunks,
                                         MediaChunkIterator[] mediaChunkIterators,
                                         int[] fallbackEstimates) {
        // Bitrates come only from the formats and fallback estimates, since mediaChunks and
        // mediaChunkIterators are not read, so chunk history does not change the result.
        return TrackSelectionUtil.getFormatBitrates(trackFormats, fallbackEstimates);
    }
}
