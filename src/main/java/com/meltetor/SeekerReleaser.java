/*
 * Offers a static release method for a BinarySearchSeeker.TimestampSeeker whose body runs no
 * statements.
 */
package com.meltetor;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class SeekerReleaser {

    public static void release(BinarySearchSeeker.TimestampSeeker seeker) {
    }
}
