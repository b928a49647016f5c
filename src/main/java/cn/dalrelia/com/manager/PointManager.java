package cn.dalrelia.com.manager;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import rxhttp.RxHttp;

/**
 * The signed-in user's points: loadPoint() loads the balance (GET /qiutx-support/point/user →
 * {"point":120}), startOnlineReport() starts reporting online time once a minute while the app is in
 * the foreground (POST /qiutx-support/point/online/report with uid and minutes), stopOnlineReport()
 * stops it.
 */
public class PointManager extends BaseHttpApi {

    private static final PointManager INSTANCE = new PointManager();
    private static final long REPORT_MILLIS = 60_000;

    public static class UserPoint {
        public long point;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long point;
    private boolean foreground = true;
    private boolean reporting;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (foreground && LoginManager.isLogin()) {
                getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-support/point/online/report"))
                        .add("uid", getUid())
                        .add("minutes", 1)
                        .asString()
                        .subscribe(s -> {
                        }, throwable -> {
                        });
            }
            if (reporting) {
                handler.postDelayed(this, REPORT_MILLIS);
            }
        }
    };

    public static PointManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the signed-in user's point balance (nothing when nobody is signed in).
     */
    public void loadPoint() {
        if (!LoginManager.isLogin()) {
            return;
        }
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-support/point/user"))
                .add("uid", getUid())
                .asResponse(UserPoint.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> point = result.point, throwable -> {
                });
    }

    public long getPoint() {
        return point;
    }

    /**
     * Starts the once-a-minute online report (once; later calls keep the running one).
     */
    public void startOnlineReport() {
        if (reporting) {
            return;
        }
        reporting = true;
        handler.postDelayed(report, REPORT_MILLIS);
    }

    /**
     * Stops the online report.
     */
    public void stopOnlineReport() {
        reporting = false;
        handler.removeCallbacks(report);
    }

    /**
     * Whether online time counts (false while a live room keeps its own count).
     */
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public static void onPointError(ApiCallback<?> callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
