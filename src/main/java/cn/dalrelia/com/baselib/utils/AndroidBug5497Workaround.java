package cn.dalrelia.com.baselib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Android bug 5497: a full-screen activity does not shrink when the soft keyboard opens, so the
 * chat input would stay under the keyboard. This keeps the content's height to the part of the
 * window the keyboard leaves visible.
 */
public class AndroidBug5497Workaround {

    private final View content;
    private final ViewGroup.LayoutParams params;
    private int usableHeightBefore;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom;
        if (usableHeight <= 0 || usableHeight == usableHeightBefore) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int keyboard = fullHeight - usableHeight;
        params.height = keyboard > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        usableHeightBefore = usableHeight;
    }
}
