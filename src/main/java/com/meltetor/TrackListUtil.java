/*
 * Returns the shared immutable empty list from Collections, whatever period and list are passed,
 * and reads neither argument.
 */
package com.meltetor;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public final class TrackListUtil {

    public static List emptyTrackList(MediaPeriod mediaPeriod, List original) {
        return Collections.emptyList();
    }
}
