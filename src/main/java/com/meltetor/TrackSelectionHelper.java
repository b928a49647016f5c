/*
 * Static helpers around an ExoPlayer TrackSelection. The six-argument update drops the manifest
 * formats and chunk iterators, enable does nothing, and the deprecated select method always
 * throws.
 */
package com.meltetor;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

/** 轨道选择辅助工具 */
public final class TrackSelectionHelper {

    /** 激活轨道选择器 */
    public static void enable(TrackSelection trackSelection) {
        // no-op
    }

    /** 转发给三参数的 updateSelectedTrack */
    public static void updateSelectedTrack(TrackSelection ts, long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List manifestFormats, MediaChunkIterator[] mediaChunkIterators) {
        // Of the six inputs, only the three microsecond durations reach the selection;
        // manifestFormats and mediaChunkIterators are ignored.
        ts.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs);
    }

    @Deprecated
    public static void selectTrackUnsupported(TrackSelection ts, long playbackPositionUs, long bufferedDurationUs, long availableDurationUs) {
        // Fails on every call, so a caller gets an exception rather than a selection.
        throw new UnsupportedOperationException();
    }

    private TrackSelectionHelper() {}
}
