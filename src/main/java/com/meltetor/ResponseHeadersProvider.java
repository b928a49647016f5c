/*
 * Supplies response headers for an ExoPlayer DataSource, always returning an empty immutable map
 * regardless of the instance.
 */
package com.meltetor;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class ResponseHeadersProvider {

    public static Map getResponseHeaders(DataSource instance){
        return Collections.emptyMap();
    }
}
