// Stand-in for the captcha (behaviour verification) service behind the app's captcha wrapper: there is no
// captcha service here, so each verification passes, as the service answers a person who solved it.
package cn.dalrelia.com.gee;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

public class Gee4Utils {

    private final GeeListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Gee4Utils(Activity activity, GeeListener listener) {
        this.listener = listener;
    }

    /** Starts a verification; its outcome reaches the listener on the main thread. */
    public void verify() {
        handler.post(listener::onSuccess);
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface GeeListener {
        void onSuccess();

        void onFailed(int errorCode, String errorMsg);
    }
}
