/*
 * Static hooks shaped like the LocationListenerCompat status, provider-enabled and
 * provider-disabled callbacks. Each body is empty, so calls return at once without touching the
 * listener or reading the provider, status or extras.
 */
package com.meltetor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

public final class LocationListenerNotifier {

    public static void notifyStatusChanged(LocationListenerCompat listener,
                                           @NonNull String provider,
                                           int status,
                                           @Nullable Bundle extras) {}

    public static void notifyProviderEnabled(LocationListenerCompat listener, @NonNull String provider) {}

    public static void notifyProviderDisabled(LocationListenerCompat listener, @NonNull String provider) {}
}
