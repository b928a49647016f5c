package cn.dalrelia.com.lqd1.helper;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ApiCallback;

/**
 * Whether the signed-in user is an anchor already ("applied"). Once the server said so the answer
 * is kept; signing in, signing out or a change of the application state (seen while a screen
 * observes, see {@link #observeApplyInfo}) drops it, so the next check asks the server again.
 */
public class AnchorApplyInfoHelper {

    private static final AnchorApplyInfoHelper INSTANCE = new AnchorApplyInfoHelper();

    private final LiveHttpApi httpApi = new LiveHttpApi();
    private boolean apply;

    public static AnchorApplyInfoHelper getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread: onResult(true) for an anchor, onError with a message on failure. */
    public void checkApplyInfo(OnCallback callback) {
        if (apply) {
            callback.onResult(true);
            return;
        }
        httpApi.queryAnchorState(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                apply = Boolean.TRUE.equals(data);
                callback.onResult(apply);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onError(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
            }
        });
    }

    /** While owner lives, drops the kept answer on sign-in, sign-out and application changes. */
    public void observeApplyInfo(LifecycleOwner owner) {
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(owner, userInfo -> apply = false);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, event -> apply = false);
        LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class).observe(owner, changed -> apply = false);
    }

    public interface OnCallback {
        void onResult(boolean apply);

        void onError(String message);
    }
}
