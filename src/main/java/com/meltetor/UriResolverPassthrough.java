/*
 * Returns the given Uri unchanged, so the ResolvingDataSource.Resolver argument has no effect on
 * the result.
 */
package com.meltetor;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public final class UriResolverPassthrough {
    public static Uri resolveUri(ResolvingDataSource.Resolver resolver, Uri uri) {
        return uri;
    }
}
