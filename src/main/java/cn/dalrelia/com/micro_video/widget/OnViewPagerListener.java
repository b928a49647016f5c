package cn.dalrelia.com.micro_video.widget;

import android.view.View;

/**
 * Page events of {@link PagerLayoutManager}: a = a page left the screen (isNext: the list moved
 * forward), b = the first page was laid out, c = a page settled on the screen (isLast: it is the
 * last item).
 */
public interface OnViewPagerListener {

    void a(boolean isNext, int position, View view);

    void b(View itemView);

    void c(int position, boolean isLast, View view);
}
