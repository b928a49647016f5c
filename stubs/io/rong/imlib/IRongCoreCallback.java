// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): the core client's
// callbacks.
package io.rong.imlib;

public interface IRongCoreCallback {

    /** The course of a media file's download. */
    interface IDownloadMediaFileCallback {
        void onSuccess();

        void onProgress(int progress);

        void onError(IRongCoreEnum.CoreErrorCode code);

        void onCanceled();

        void onFileNameChanged(String newFileName);
    }
}
