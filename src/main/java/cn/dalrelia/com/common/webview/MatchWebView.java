package cn.dalrelia.com.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that plays a match's animated live (a page of the animation provider).
 */
public class MatchWebView extends WebView {

    public MatchWebView(Context context) {
        super(context);
    }

    public MatchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
