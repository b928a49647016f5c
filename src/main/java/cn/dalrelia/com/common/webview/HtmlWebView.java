/*
 * Renders article HTML in a WebView and turns taps inside it into OnElementClickListener calls.
 * setDocHtml wraps the body in a page and keeps its own copy of the image list. Once the page
 * finishes loading, the client injects a script that hooks each img's click to the JavaScript
 * bridge, which reports back through onImageClick. Link navigations are caught by the client
 * instead of being loaded, and release detaches the listener and the bridge before destroying the
 * view.
 */
package cn.dalrelia.com.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an article's HTML body. A tap on a link is reported as type 1 with its url (the page
 * itself stays); a tap on an image as type 2 with its index among the article's images.
 */
public class HtmlWebView extends WebView {

    /**
     * This is the name under which this view is exposed to page scripts. IMAGE_SCRIPT calls
     * onImageClick through it, and release removes the interface by the same name.
     */
    private static final String BRIDGE = "htmlBridge";
    /** Numbers the images and reports taps on them to the bridge. */
    private static final String IMAGE_SCRIPT = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
            + "for(var i=0;i<imgs.length;i++){(function(n){imgs[n].onclick=function(){" + BRIDGE
            + ".onImageClick(imgs[n].src,n);};})(i);}})()";

    /**
     * Bridge calls arrive off the main thread, so image taps are posted here before they reach the
     * listener.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnElementClickListener onElementClickListener;
    /**
     * Holds the current article's image addresses and is handed to the listener with every tap.
     * Each setDocHtml call replaces it.
     */
    private List<String> imageUrls = new ArrayList<>();

    public HtmlWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public HtmlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, BRIDGE);
        // Both shouldOverrideUrlLoading overloads go to onLink, so link taps are caught the same
        // way whichever overload the WebView calls.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return onLink(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onLink(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, so the images get their click handlers once the
                // DOM holds them.
                loadUrl(IMAGE_SCRIPT);
            }
        });
    }

    private boolean onLink(String url) {
        if (onElementClickListener != null) {
            onElementClickListener.onElementClick(url, 1, 0, imageUrls);
        }
        // Returning true cancels the navigation even when no listener is set, so the article stays
        // on screen.
        return true;
    }

    @JavascriptInterface
    public void onImageClick(String src, int index) {
        mainHandler.post(() -> {
            if (onElementClickListener != null) {
                // The index is the position the script gave the tapped img among all img elements
                // of the page.
                onElementClickListener.onElementClick(src, 2, index, imageUrls);
            }
        });
    }

    public void setOnElementClick(OnElementClickListener listener) {
        this.onElementClickListener = listener;
    }

    /**
     * Shows the article body (images scaled to the width).
     */
    public void setDocHtml(HtmlParseData data) {
        if (data == null) {
            return;
        }
        // Copied so the list given to listeners does not follow later changes to data's list.
        imageUrls = new ArrayList<>(data.getImageUrls());
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + data.getHtml() + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * Stops the page and frees the web view; called when the screen closes.
     */
    public void release() {
        onElementClickListener = null;
        stopLoading();
        removeJavascriptInterface(BRIDGE);
        loadUrl("about:blank");
        // The view is taken out of its parent before destroy, so no layout keeps holding a
        // destroyed view.
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
