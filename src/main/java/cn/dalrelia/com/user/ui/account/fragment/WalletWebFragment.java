package cn.dalrelia.com.user.ui.account.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseWebFragment;

import java.util.HashMap;
import java.util.Map;

public class WalletWebFragment extends BaseWebFragment {

    @Override
    protected Map<String, String> getHeaderMap() {
        Map<String, String> headers = new HashMap<>();
        // The Referer is a fixed prefix plus a constant and goes with every load made in
        // shouldOverrideUrlLoading.
        headers.put("Referer", "http://gw.dev." + StringChartConstant.w1);
        return headers;
    }

    @Override
    protected void initView() {
        super.initView();
        // Removes the base class key listener from the WebView.
        baseWebView.setOnKeyListener(null);
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }

        try {
            if (url.startsWith("weixin://")
                    || url.startsWith("alipays://")
                ) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
        } catch (Exception e) {
            // startActivity throws when no app handles the scheme, which leads to a toast and
            // returning false.
            if (url.startsWith("weixin://")) {
                showToastMsgLong("未安装微信");
            }
            if (url.startsWith("alipays://")) {
                showToastMsgLong("未安装支付宝");
            }
            return false;
        }
        // Reloads with the headers and returns true, so the WebView does not load the URL a second
        // time without them.
        view.loadUrl(url, getHeaderMap());
        return true;
    }

    @Override
    protected boolean isProgressBarLoading() {
        return false;
    }
}
