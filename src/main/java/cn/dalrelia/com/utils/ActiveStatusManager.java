package cn.dalrelia.com.utils;

import cn.dalrelia.com.common.api.BaseHttpApi;
import rxhttp.RxHttp;

/**
 * Tells the server whether the user is active in the app (POST /qiutx-support/user/active with
 * deviceId, uid and active 1/0): d() at start, setActive on each change (a live room marks the
 * user inactive in the main app while it is open).
 */
public class ActiveStatusManager extends BaseHttpApi {

    public static final ActiveStatusManager INSTANCE = new ActiveStatusManager();

    private boolean active = true;

    private ActiveStatusManager() {
    }

    public void d() {
        report();
    }

    public void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        report();
    }

    public boolean isActive() {
        return active;
    }

    private void report() {
        getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-support/user/active"))
                .add("deviceId", getDeviceId())
                .add("uid", getUid())
                .add("active", active ? 1 : 0)
                .asString()
                .subscribe(s -> {
                }, throwable -> {
                });
    }
}
