package cn.dalrelia.com.common.baserx;

import androidx.annotation.NonNull;

/**
 * Receives on the main thread what an {@link OnRxSubListener} computed.
 */
public interface OnRxMainListener<T> {

    void onMainThread(@NonNull T t);
}
