package com.meltetor;

import com.google.android.exoplayer2.offline.DownloadCursor;

/**
 * Derives cursor position checks and moves from only getCount, getPosition and moveToPosition, so
 * every method reflects the cursor's current state.
 */
public final class DownloadCursorHelper {

    public static boolean isAfterLast(DownloadCursor downloadCursor) {
        // An empty cursor counts as both after-last and before-first, whatever its position.
        if (downloadCursor.getCount() == 0) {
            return true;
        }
        return downloadCursor.getPosition() == downloadCursor.getCount();
    }

    public static boolean isBeforeFirst(DownloadCursor downloadCursor) {
        if (downloadCursor.getCount() == 0) {
            return true;
        }
        return downloadCursor.getPosition() == -1;
    }

    public static boolean isFirst(DownloadCursor downloadCursor) {
        return downloadCursor.getPosition() == 0 && downloadCursor.getCount() != 0;
    }

    public static boolean isLast(DownloadCursor downloadCursor) {
        int count = downloadCursor.getCount();
        // The count != 0 guard matters because on an empty cursor position -1 equals count - 1 =
        // -1, which would wrongly report last.
        return downloadCursor.getPosition() == count - 1 && count != 0;
    }

    public static boolean moveToFirst(DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(0);
    }

    public static boolean moveToLast(DownloadCursor downloadCursor) {
        // With count 0 this requests position -1.
        return downloadCursor.moveToPosition(downloadCursor.getCount() - 1);
    }

    public static boolean moveToNext(DownloadCursor downloadCursor) {
        // Moves relative to the current position, so from -1 this targets 0.
        return downloadCursor.moveToPosition(downloadCursor.getPosition() + 1);
    }

    public static boolean moveToPrevious(DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(downloadCursor.getPosition() - 1);
    }
}
