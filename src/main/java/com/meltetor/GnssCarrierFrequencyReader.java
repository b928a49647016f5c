package com.meltetor;

import android.location.GnssStatus;

/**
 * Returns a GnssStatus entry's carrier frequency in hertz, by satellite index.
 */
public final class GnssCarrierFrequencyReader {
    public static float getCarrierFrequency(GnssStatus status, int bandIndex) {
        return status.getCarrierFrequencyHz(bandIndex);
    }
}
