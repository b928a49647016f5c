package com.meltetor;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

/**
 * 生命周期 Lifecycle 工具类。
 */
public final class LifecycleHelper {

    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner registryOwner) {
        // NonNull is only a promise; a null owner throws here.
        return registryOwner.getLifecycle();
    }
}
