package cn.dalrelia.com.lqd1.ui.detail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the detail screens that are alive: a screen joins when created and leaves by itself when
 * destroyed.
 */
public class LifecycleAutoManager {

    private static final List<LifecycleOwner> OWNERS = new ArrayList<>();

    public static void join(LifecycleOwner owner) {
        if (owner == null || OWNERS.contains(owner)) {
            return;
        }
        OWNERS.add(owner);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                OWNERS.remove(source);
            }
        });
    }
}
