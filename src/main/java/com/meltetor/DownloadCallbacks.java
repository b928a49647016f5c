/*
 * Adapts download events that carry a file name or URL to an IDownloadMediaFileCallback whose
 * methods take fewer arguments. Each static method calls one callback method and drops the path or
 * URL, keeping only the progress value, the error code or the new file name where the callback
 * takes one.
 */
package com.meltetor;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/**
 * Forwards media download events to an {@link IRongCoreCallback.IDownloadMediaFileCallback}.
 */
public final class DownloadCallbacks {

    public static void onDownloadCanceled(IRongCoreCallback.IDownloadMediaFileCallback cb,
                                          String file) {
        // The file argument is ignored; a null cb makes this call throw NullPointerException.
        cb.onCanceled();
    }

    public static void onDownloadError(IRongCoreCallback.IDownloadMediaFileCallback cb,
                                       String file,
                                       IRongCoreEnum.CoreErrorCode errorCode) {
        cb.onError(errorCode);
    }

    public static void onDownloadProgress(IRongCoreCallback.IDownloadMediaFileCallback cb,
                                          String url, int progress) {
        cb.onProgress(progress);
    }

    public static void onDownloadSuccess(IRongCoreCallback.IDownloadMediaFileCallback cb,
                                         String url, String rawpath) {
        // Both url and rawpath are dropped, so the callback learns of success but not where the
        // file was written.
        cb.onSuccess();
    }

    public static void onFileNameChanged(IRongCoreCallback.IDownloadMediaFileCallback cb,
                                         String url, String newFileName) {
        cb.onFileNameChanged(newFileName);
    }
}
