/*
 * Sets a LocusId on a ShortcutInfo.Builder and returns that builder, so further setter calls can
 * be chained.
 */
package com.meltetor;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class LocusIdShortcutBuilder {
    public static ShortcutInfo.Builder withLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        return builder.setLocusId(locusId);
    }
}
