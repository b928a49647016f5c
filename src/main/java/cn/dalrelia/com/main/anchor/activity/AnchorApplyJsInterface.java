package cn.dalrelia.com.main.anchor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The JavaScript bridge of the anchor application form (JS type 204). {@link #attach} gives the
 * page the object {@value #JS_NAME} with:
 * <ul>
 * <li>setTitle(title): the title bar's text;</li>
 * <li>setOnBackPressed(callback): the back key calls the page's function callback("") instead of
 * leaving;</li>
 * <li>openAlbum(type) / openCamera(type): pick an image, upload it, and call the page's
 * onImgBack(imgUrl, type);</li>
 * <li>applySubmitted(): the application was sent; the state change is posted and the page
 * closes;</li>
 * <li>closePage(): closes the page.</li>
 * </ul>
 * Calls reach the screen on its main thread.
 */
@Route(path = "/LIVE/AnchorApplyJsInterface")
public class AnchorApplyJsInterface implements IProvider {

    /** Name of the JavaScript object the page calls. */
    public static final String JS_NAME = "android";

    @Override
    public void init(Context context) {
    }

    /** The LiveEventBus key the screen's title bar listens to. */
    public static String titleKey(Activity activity) {
        return "KEY_LIVE_APPLY_TITLE__x" + activity.hashCode();
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    public void attach(WebView webView, CreateNewCheckInActivity activity) {
        webView.addJavascriptInterface(new JsBridge(activity), JS_NAME);
    }

    private interface HostCall {
        void run(CreateNewCheckInActivity activity);
    }

    /** The methods the page calls; they run on the WebView's bridge thread. */
    private static class JsBridge {

        private final CreateNewCheckInActivity activity;

        JsBridge(CreateNewCheckInActivity activity) {
            this.activity = activity;
        }

        private void onHost(HostCall call) {
            if (!activity.isFinishing()) {
                activity.runOnUiThread(() -> call.run(activity));
            }
        }

        @JavascriptInterface
        public void setTitle(String title) {
            LiveEventBus.get(titleKey(activity), String.class).post(title);
        }

        @JavascriptInterface
        public void setOnBackPressed(String callback) {
            onHost(host -> host.setOnBackPressed(callback));
        }

        @JavascriptInterface
        public void openAlbum(String type) {
            onHost(host -> host.startOpenAlbum(type));
        }

        @JavascriptInterface
        public void openCamera(String type) {
            onHost(host -> host.startOpenCamera(type));
        }

        @JavascriptInterface
        public void applySubmitted() {
            onHost(host -> {
                LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class).post(true);
                host.finish();
            });
        }

        @JavascriptInterface
        public void closePage() {
            onHost(Activity::finish);
        }
    }
}
