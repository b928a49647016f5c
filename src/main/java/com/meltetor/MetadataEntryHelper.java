/*
 * Static helpers that take an ExoPlayer Metadata.Entry. Each ignores its argument and returns
 * null, so callers must handle the @Nullable result.
 */
package com.meltetor;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataEntryHelper {

    @Nullable
    public static Format entryFormat(Metadata.Entry entry) {
        return null;
    }

    @Nullable
    public static byte[] entryBinaryData(Metadata.Entry entry) {
        return null;
    }
}
