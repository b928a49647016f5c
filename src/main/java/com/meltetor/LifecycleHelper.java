package com.meltetor;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * No-op default implementations of the {@link DefaultLifecycleObserver} callbacks.
 */
public final class LifecycleHelper {
    /**
     * Every method ignores both arguments. Calling one never changes the observer or the owner.
     */
    public static void onCreate(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onStart(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onResume(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onPause(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onStop(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    /**
     * onDestroy does nothing too, so any release of resources has to happen elsewhere.
     */
    public static void onDestroy(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}
}
