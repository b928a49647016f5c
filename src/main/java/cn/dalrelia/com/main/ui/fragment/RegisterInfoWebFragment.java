package cn.dalrelia.com.main.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;

import cn.dalrelia.com.common.base.BaseWebFragment;
import cn.dalrelia.com.main.ui.activity.PhotoViewerActivity;

/**
 * The register-gift activity page (H5) inside {@link PhotoViewerActivity}. The page reaches the app
 * through the JavaScript object {@value #JS_NAME}:
 * <ul>
 * <li>saveImageBase64(base64): saves the image into the gallery;</li>
 * <li>toLiveDetailsActivityOnChat(data) / toLiveDetailsActivityOnLive(data): opens the anchor's
 * live room;</li>
 * <li>toShareString(text): copies the share link.</li>
 * </ul>
 * Each call is handed to the activity on the main thread.
 */
public class RegisterInfoWebFragment extends BaseWebFragment {

    /** Name of the JavaScript object the page calls. */
    public static final String JS_NAME = "android";

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    @Override
    protected void initView() {
        super.initView();
        baseWebView.addJavascriptInterface(new JsBridge(), JS_NAME);
    }

    /**
     * Whether this fragment has a web page to load: its argument "KEY_WEB_URL" is an http(s)
     * address.
     */
    public boolean checkEnableLoad() {
        Bundle arguments = getArguments();
        String url = arguments == null ? null : arguments.getString("KEY_WEB_URL");
        return !TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url);
    }

    private void onHost(HostCall call) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PhotoViewerActivity && !activity.isFinishing()) {
            activity.runOnUiThread(() -> call.run((PhotoViewerActivity) activity));
        }
    }

    private interface HostCall {
        void run(PhotoViewerActivity activity);
    }

    /** The methods the page calls; they run on the WebView's bridge thread. */
    private class JsBridge {

        @JavascriptInterface
        public void saveImageBase64(String base64) {
            onHost(activity -> activity.saveImageBase64(base64));
        }

        @JavascriptInterface
        public void toLiveDetailsActivityOnChat(String data) {
            onHost(activity -> activity.toLiveDetailsActivityOnChat(data));
        }

        @JavascriptInterface
        public void toLiveDetailsActivityOnLive(String data) {
            onHost(activity -> activity.toLiveDetailsActivityOnLive(data));
        }

        @JavascriptInterface
        public void toShareString(String shareText) {
            onHost(activity -> activity.toShareString(shareText));
        }
    }
}
