package com.meltetor;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

/**
 * Util class for accessing pre-defined metadata.
 */
public final class ContentMetadataUtils {

    /**
     * Returns the original content length metadata.
     *
     * @param contentMetadata to retrieve the length from.
     * @return content length in bytes, if present. Otherwise -1.
     */
    public static long getContentLength(ContentMetadata contentMetadata) {
        // An absent key yields -1, so callers must read a negative length as unknown, not as zero
        // bytes.
        return contentMetadata.get("exo_len", -1L);
    }

    /**
     * Returns the original redirect URI.
     *
     * @param contentMetadata to retrieve the redirect URI from.
     * @return redirect URI, or {@code null} if metadata not set.
     */
    @Nullable
    public static Uri getRedirectUri(ContentMetadata contentMetadata) {
        // The null default separates "never stored" from a stored value. Only a present string is
        // parsed.
        String uriString = contentMetadata.get("exo_redir", (String) null);
        return uriString != null ? Uri.parse(uriString) : null;
    }

}
