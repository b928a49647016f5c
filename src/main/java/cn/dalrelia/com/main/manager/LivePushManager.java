package cn.dalrelia.com.main.manager;

import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.dalrelia.com.base.event.TimeToRefreshScoreDataEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the live lists fresh while the live tab is up: every 30 s it posts LiveEventBus
 * "KEY_REFRESH_RATE_30S" (the recommend page reloads its anchors when it is resumed). It pauses while the
 * network is down.
 */
public class LivePushManager {

    private static final LivePushManager INSTANCE = new LivePushManager();

    private Disposable ticker;
    private boolean started;

    private LivePushManager() {
    }

    public static LivePushManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
        if (ticker != null && !ticker.isDisposed()) {
            return;
        }
        ticker = Observable.interval(30, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class)
                        .post(new TimeToRefreshScoreDataEvent()));
    }

    public void stop() {
        started = false;
        pause();
    }

    public void onNetworkChanged(boolean connected) {
        if (!connected) {
            pause();
        } else if (started) {
            start();
        }
    }

    private void pause() {
        if (ticker != null) {
            ticker.dispose();
            ticker = null;
        }
    }
}
