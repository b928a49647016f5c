/*
 * Adapts a TrackSelection.Factory and a BandwidthMeter to ExoPlayer's definition-based track
 * selection helper.
 */
package com.meltetor;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class TrackSelectionUtils {
  @Deprecated
  public static TrackSelection createTrackSelection(
      TrackSelection.Factory factory, TrackGroup trackGroup, BandwidthMeter bandwidthMeter,
      int... tracks) {
    // Every call ends here, whatever the arguments, so callers must use createTrackSelections
    // instead.
    throw new UnsupportedOperationException();
  }

  public static TrackSelection[] createTrackSelections(
      TrackSelection.Factory factory, TrackSelection.Definition[] definitions,
      BandwidthMeter bandwidthMeter) {
    // The lambda builds each selection from that definition's group and tracks plus the shared
    // meter, and TrackSelectionUtil assembles the resulting array.
    return TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions,
        definition -> factory.createTrackSelection(
            definition.group, bandwidthMeter, definition.tracks));
  }
}
