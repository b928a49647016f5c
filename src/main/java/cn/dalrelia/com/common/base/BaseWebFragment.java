package cn.dalrelia.com.common.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Map;

import cn.dalrelia.com.baselib.R;

/**
 * A fragment showing the web page of its argument "KEY_WEB_URL" (requested with
 * {@link #getHeaderMap()}). Links open in the same WebView unless
 * {@link #shouldOverrideUrlLoading} takes them; the back key goes back in the page history.
 */
public abstract class BaseWebFragment extends BaseFragment {

    private static final String KEY_WEB_URL = "KEY_WEB_URL";

    /** The page's WebView (from initView). */
    protected WebView baseWebView;

    private ProgressBar progressBar;
    private boolean loading;
    private boolean success;

    @Override
    protected int getLayoutId() {
        return R.layout.bases_web_fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        baseWebView = findView(R.id.bases_web_view);
        progressBar = findView(R.id.bases_web_progress);
        WebSettings settings = baseWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        baseWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseWebFragment.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading = true;
                success = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading = false;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    success = false;
                }
            }
        });
        baseWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isProgressBarLoading() && newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        baseWebView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && baseWebView.canGoBack()) {
                baseWebView.goBack();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        String url = arguments == null ? null : arguments.getString(KEY_WEB_URL);
        if (!TextUtils.isEmpty(url)) {
            baseWebView.loadUrl(url, getHeaderMap());
        }
    }

    /** The extra request headers of the pages. */
    protected Map<String, String> getHeaderMap() {
        return Collections.emptyMap();
    }

    /** Whether a progress bar shows while a page loads. */
    protected boolean isProgressBarLoading() {
        return true;
    }

    /** True when this fragment handled the link itself; false lets the WebView load it. */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public WebView getWebView() {
        return baseWebView;
    }

    /** Goes back in the page history, or closes the activity at the first page. */
    public void back() {
        if (baseWebView != null && baseWebView.canGoBack()) {
            baseWebView.goBack();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** Whether a page is loading. */
    public boolean isLoading() {
        return loading;
    }

    /** Whether the last page loaded without a main-frame error. */
    public boolean isSuccess() {
        return success;
    }

    @Override
    public void onDestroyView() {
        if (baseWebView != null) {
            baseWebView.stopLoading();
            baseWebView.destroy();
            baseWebView = null;
        }
        super.onDestroyView();
    }
}
