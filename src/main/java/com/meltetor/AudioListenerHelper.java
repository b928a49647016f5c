/*
 * Static entry points that take an ExoPlayer audio listener with a session id, attributes or
 * volume; each body is empty, so a call leaves the listener untouched.
 */
package com.meltetor;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;

public final class AudioListenerHelper {
    public static void dispatchAudioSessionId(AudioListener audioListener, int audioSessionId) {
    }

    public static void dispatchAudioAttributes(AudioListener audioListener, AudioAttributes audioAttributes) {
    }

    public static void dispatchVolume(AudioListener audioListener, float volume) {
    }
}
