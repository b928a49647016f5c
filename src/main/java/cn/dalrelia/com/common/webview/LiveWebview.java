package cn.dalrelia.com.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web page a live room lays over its video when the stream is hidden (the match animation):
 * scripts on, links opened in place.
 */
public class LiveWebview extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public LiveWebview(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
