/*
 * Asks GnssStatus whether the satellite at index reports baseband C/N0.
 */
package com.meltetor;

import android.location.GnssStatus;

public final class GnssCn0Checker {
    public static boolean hasCn0DbHz(GnssStatus status, int index) {
        return status.hasBasebandCn0DbHz(index);
    }
}
