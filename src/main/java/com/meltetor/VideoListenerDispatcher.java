/*
 * Three static methods take a VideoListener plus video size data, surface size data or nothing at
 * all. Each body is empty, so every call returns without using its arguments.
 */
package com.meltetor;

import com.google.android.exoplayer2.video.VideoListener;

public final class VideoListenerDispatcher {
  public static void dispatchVideoSize(VideoListener videoListener, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
  }
  
  public static void dispatchSurfaceSize(VideoListener videoListener, int width, int height) {
  }
  
  public static void dispatchFirstFrame(VideoListener videoListener) {
  }
}
