/*
 * A static method takes a Renderer and a volume, and its empty body returns at once.
 */
package com.meltetor;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererVolumeUtil {
  public static void setRendererVolume(Renderer renderer, float audioVolume) throws ExoPlaybackException {
  }
}
