/*
 * Loads one news article by the id in the intent and shows its title and HTML body, using the base
 * activity's loading, empty and error states. initView reads the id and finds the views. bindEvent
 * wires back, taps inside the body and error retry. initData sends the request. The activity is
 * the Scope handed to the API call: subscriptions reported through onScopeStart are collected and
 * disposed in onDestroy.
 */
package cn.dalrelia.com.lqd1.ui.detail;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rxjava.rxlife.Scope;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.webview.HtmlWebView;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd1.data.ArticleDetailBean;
import cn.dalrelia.com.lqd1.http.InfoDetailHttpApi;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;

/**
 * The detail page of a video article (route /INFORMATION/InformationDetailActivity, extra
 * "NEWS_ID"): its title and body (the video is part of the article's HTML). Written from its
 * route and callers (no first-commit code).
 */
@Route(path = "/INFORMATION/InformationDetailActivity")
public class FeedbackRouterDialogActivity extends SystemBarActivity implements Scope {

    private final InfoDetailHttpApi api = new InfoDetailHttpApi();
    /**
     * Holds the subscriptions reported through onScopeStart until onScopeEnd disposes them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonTitleBar titleBar;
    private TextView tvTitle;
    private HtmlWebView webView;
    private String newsId;

    @Override
    public int getLayoutId() {
        return R.layout.info3_video_news_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(R.id.info3_video_news_placeholder);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void initView() {
        // Read once in initView, so initData and its retries all use the same id; it is null when
        // the extra is missing.
        newsId = getIntent().getStringExtra("NEWS_ID");
        titleBar = findViewById(R.id.info3_video_news_title_bar);
        tvTitle = findViewById(R.id.info3_video_news_title);
        webView = findViewById(R.id.info3_video_news_body);
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        webView.setOnElementClick((url, type, position, imgList) -> {
            // Type 2 is an image tap: imgList and position open the image preview at that image.
            // Type 1 opens url in the in-app web page. Other types are ignored.
            if (type == 2) {
                NavigateToDetailUtil.toImagePreview(this, imgList, position);
            } else if (type == 1) {
                WebActivity.start(this, url, "", true, 0);
            }
        });
        // A retry runs the whole load again, including the empty-id check.
        setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        // With no id there is nothing to ask for, so the empty state is shown and no request is
        // sent.
        if (TextUtils.isEmpty(newsId)) {
            showPageEmpty(getString(R.string.info3_news_missing));
            return;
        }
        showPageLoading();
        api.getNewsDetail(this, newsId, new ApiCallback<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                hidePageLoading();
                // A null body or missing news is shown as empty rather than as an error.
                if (data == null || data.getNews() == null) {
                    showPageEmpty(getString(R.string.info3_news_missing));
                    return;
                }
                tvTitle.setText(data.getHtmlParseData().getTitle());
                webView.setDocHtml(data.getHtmlParseData());
            }

            @Override
            public void onFailed(int code, String msg) {
                // msg becomes the page error; its retry listener calls initData again.
                showPageError(msg);
            }
        });
    }

    @Override
    public void onScopeStart(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onScopeEnd() {
        // CompositeDisposable.clear disposes each held subscription but, unlike dispose, leaves
        // the container able to take new ones.
        disposables.clear();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the web view is released, so disposed callbacks no
        // longer reach its views.
        onScopeEnd();
        webView.release();
        super.onDestroy();
    }
}
