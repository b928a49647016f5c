/*
 * Every start overload builds its intent through intent() and starts it, and onCreate reads those
 * extras back to set up the title bar, the loading bar and a WebView with JavaScript and DOM
 * storage on. A WebChromeClient drives the loading bar from page progress and, when useWebTitle is
 * true, swaps in the page's title. Back walks the page history before closing the screen, and
 * onDestroy destroys the WebView and clears its field.
 */
package cn.dalrelia.com.baselib.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.dalrelia.com.baselib.R;

/**
 * A screen showing one web page (layout utils_web_activity): a title bar with a back button and the
 * title, a loading bar, and the WebView. Links open inside it; back goes back in the page history
 * first. Opened with start(...):
 * <ul>
 * <li>url: the page;</li>
 * <li>title: the title bar's text;</li>
 * <li>showTitleBar: whether the title bar shows;</li>
 * <li>useWebTitle (where given): the page's own title replaces the title bar's text once it loads;</li>
 * <li>type, extra and flag: carried along as the extras EXTRA_TYPE, EXTRA_EXTRA and EXTRA_FLAG;
 * this screen itself does not act on them.</li>
 * </ul>
 */
public class WebActivity extends AppCompatActivity {

    /**
     * Keys shared by intent() and onCreate; renaming one on a single side makes onCreate fall back
     * to its default for that value.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_TITLE_BAR = "showTitleBar";
    public static final String EXTRA_USE_WEB_TITLE = "useWebTitle";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_EXTRA = "extra";
    public static final String EXTRA_FLAG = "flag";

    private WebView webView;
    private TextView titleView;
    private ProgressBar progressBar;
    private boolean useWebTitle;

    public static void start(Context context, String url, String title, boolean showTitleBar, int type) {
        context.startActivity(intent(context, url, title, showTitleBar, false, type));
    }

    public static void start(Context context, String url, String title, boolean showTitleBar,
                             boolean useWebTitle, int type) {
        context.startActivity(intent(context, url, title, showTitleBar, useWebTitle, type));
    }

    public static void start(Context context, String url, String title, boolean showTitleBar, int type,
                             String extra) {
        context.startActivity(intent(context, url, title, showTitleBar, false, type)
                .putExtra(EXTRA_EXTRA, extra));
    }

    public static void start(Context context, String url, String title, boolean showTitleBar,
                             boolean useWebTitle, int type, String extra) {
        context.startActivity(intent(context, url, title, showTitleBar, useWebTitle, type)
                .putExtra(EXTRA_EXTRA, extra));
    }

    public static void start(Context context, String url, String title, boolean showTitleBar,
                             boolean useWebTitle, int type, boolean flag) {
        context.startActivity(intent(context, url, title, showTitleBar, useWebTitle, type)
                .putExtra(EXTRA_FLAG, flag));
    }

    /**
     * Puts the five base extras that every start overload needs; the overloads with extra or flag
     * chain one more putExtra on the returned intent.
     */
    private static Intent intent(Context context, String url, String title, boolean showTitleBar,
                                 boolean useWebTitle, int type) {
        Intent intent = new Intent(context, WebActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SHOW_TITLE_BAR, showTitleBar)
                .putExtra(EXTRA_USE_WEB_TITLE, useWebTitle)
                .putExtra(EXTRA_TYPE, type);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK; from an Activity the new screen joins that
        // activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utils_web_activity);
        Intent intent = getIntent();
        useWebTitle = intent.getBooleanExtra(EXTRA_USE_WEB_TITLE, false);

        View titleBar = findViewById(R.id.utils_web_title_bar);
        // A missing EXTRA_SHOW_TITLE_BAR counts as true, so an intent without it shows the bar.
        titleBar.setVisibility(intent.getBooleanExtra(EXTRA_SHOW_TITLE_BAR, true) ? View.VISIBLE : View.GONE);
        titleView = findViewById(R.id.utils_web_title);
        titleView.setText(intent.getStringExtra(EXTRA_TITLE));
        // The title bar's back button goes through onBackPressed, so it also steps back in the
        // page history first.
        findViewById(R.id.utils_web_back).setOnClickListener(v -> onBackPressed());
        progressBar = findViewById(R.id.utils_web_progress);

        webView = findViewById(R.id.utils_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // url to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again for the next page load,
                // whose progress starts below 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An empty title is skipped, so a page without a title does not blank out the text
                // from EXTRA_TITLE.
                if (useWebTitle && !TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
        });

        String url = intent.getStringExtra(EXTRA_URL);
        // With a null or empty url nothing loads and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // webView is null once onDestroy has run. With an earlier page in the history, for example
        // after one link has been followed, back returns to that page instead of closing the
        // screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its resources before the activity goes; clearing the
        // field lets onBackPressed tell that it is gone.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
