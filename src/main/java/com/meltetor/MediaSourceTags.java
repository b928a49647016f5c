/*
 * Static tag lookup for an ExoPlayer MediaSource; it always returns null.
 */
package com.meltetor;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceTags {
  @Nullable
  public static Object getTag(MediaSource mediaSource) {
    return null;
  }
}
