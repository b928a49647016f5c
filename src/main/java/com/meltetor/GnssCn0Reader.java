/*
 * Returns the baseband C/N0 in dB-Hz for the satellite at index.
 */
package com.meltetor;

import android.location.GnssStatus;

public final class GnssCn0Reader {
    public static float readCn0DbHz(GnssStatus status, int index) {
        return status.getBasebandCn0DbHz(index);
    }
}
