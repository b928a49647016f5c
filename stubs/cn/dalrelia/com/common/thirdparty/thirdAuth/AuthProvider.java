// Stand-in for the third-party sign-in SDKs (WeChat, QQ, Huawei, Weibo), which are sign-in services this
// build has no access to: every sign-in answers, on the main thread, that it is not available here.
package cn.dalrelia.com.common.thirdparty.thirdAuth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class AuthProvider {

    private final int type;
    private final AuthListener listener;

    public AuthProvider(Activity activity, int type, AuthListener listener) {
        this.type = type;
        this.listener = listener;
    }

    public int getType() {
        return type;
    }

    public void auth() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(type, -1, "暂不支持该方式登录"));
    }

    /** No SDK activity runs here, so there is never a result to hand on. */
    public void handleResult(Intent data) {
    }
}
