package com.meltetor;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistryOwner;

/**
 * 生命周期 Lifecycle 工具类。
 * No-op default implementations of the {@link DefaultLifecycleObserver} callbacks.
 */
public final class LifecycleHelper {
    /**
     * The body is empty, so calling this changes neither the observer nor the owner's lifecycle.
     */
    public static void onCreate(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onStart(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onResume(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onPause(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onStop(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    public static void onDestroy(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {}

    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner registryOwner) {
        // Delegates directly to the owner, so the result is exactly the Lifecycle that owner
        // returns.
        return registryOwner.getLifecycle();
    }
}
