/*
 * Static helpers around the Rong media download engine's interceptor: the connection passes
 * through unchanged, and both completion variants report the given connection to the callback at
 * once. The interceptor, download info and request arguments are never read.
 */
package com.meltetor;

import io.rong.imlib.filetransfer.Request;
import io.rong.imlib.filetransfer.download.IDownloadInfo;
import io.rong.imlib.filetransfer.download.MediaDownloadEngine;

import java.net.HttpURLConnection;

public final class HttpDownloadInterceptorHelper {
    @Deprecated
    public static HttpURLConnection interceptConnection(MediaDownloadEngine.HttpDownloadInterceptor httpDownloadInterceptor, HttpURLConnection httpURLConnection, IDownloadInfo iDownloadInfo) {
        // Returns the same connection object with nothing altered, so the caller keeps working
        // with its own instance.
        return httpURLConnection;
    }

    public static void completeDownload(MediaDownloadEngine.HttpDownloadInterceptor httpDownloadInterceptor, HttpURLConnection httpURLConnection, IDownloadInfo iDownloadInfo, MediaDownloadEngine.HttpDownloadInterceptor.Callback callback) {
        // Runs the callback synchronously on the calling thread; a null callback throws
        // NullPointerException here.
        callback.onComplete(httpURLConnection);
    }

    public static void completeDownloadRequest(MediaDownloadEngine.HttpDownloadInterceptor httpDownloadInterceptor, HttpURLConnection httpURLConnection, Request request, MediaDownloadEngine.HttpDownloadInterceptor.Callback callback) {
        // Same completion as the info-based variant, keyed by a Request instead; the request is
        // ignored.
        callback.onComplete(httpURLConnection);
    }
}
