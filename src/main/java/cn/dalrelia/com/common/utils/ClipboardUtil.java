/*
 * Wraps the system ClipboardManager: clearClipboard replaces the primary clip with an empty one,
 * and getClipboardText reads the first item of the primary clip as text, answering "" whenever
 * there is nothing to read.
 */
package cn.dalrelia.com.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads and clears the system clipboard.
 */
public class ClipboardUtil {

    /**
     * Empties the clipboard.
     */
    public static void clearClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The clipboard is emptied by overwriting the primary clip with empty plain text, not
            // by removing it.
            manager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /**
     * The clipboard's first item as text, or "" when it holds nothing.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText turns a non-text item, such as a URI or an intent, into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
