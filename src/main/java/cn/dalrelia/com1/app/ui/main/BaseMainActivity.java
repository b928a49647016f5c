package cn.dalrelia.com1.app.ui.main;

import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.dalrelia.com.base.event.TimeToRefreshScoreDataEvent;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com1.app.httpapi.MainHttpApi;

/**
 * Base of the main screen: its main-thread handler, the refresh timer of the score pages, the
 * start-up reports (referrer code, app start) and the full-screen check.
 * <p>
 * The screen's hooks run in {@link cn.dalrelia.com.common.base.BaseActivity}'s order; this base
 * adds nothing to bindEvent and initData, so the screen may call their super versions.
 */
public abstract class BaseMainActivity extends SystemBarActivity {

    /** Interval of the score refresh tick ({@link #startTimer}). */
    static final long REFRESH_INTERVAL_MS = 60 * 1000L;

    /**
     * Runs delayed work of the main screen on the main thread. The screen clears it (and sets it
     * to null) when it is destroyed, which also ends the refresh timer.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable refreshTick = new Runnable() {
        @Override
        public void run() {
            LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class)
                    .post(new TimeToRefreshScoreDataEvent());
            LiveEventBus.get("KEY_REFRESH_RATE_60S", TimeToRefreshScoreDataEvent.class)
                    .post(new TimeToRefreshScoreDataEvent());
            if (mainHandler != null) {
                mainHandler.postDelayed(this, REFRESH_INTERVAL_MS);
            }
        }
    };

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Starts the refresh timer: every minute the shown scores and lists are told to refresh
     * (LiveEventBus "KEY_TimeToRefreshScoreData" and "KEY_REFRESH_RATE_60S").
     */
    protected void startTimer() {
        mainHandler.removeCallbacks(refreshTick);
        mainHandler.postDelayed(refreshTick, REFRESH_INTERVAL_MS);
    }

    /** Sends the referrer code kept on this device to the server. */
    protected void upAgentCode() {
        new UserHttpApi().upAgentCode();
    }

    /** Reports this start of the app to the server. */
    protected void upAppStart() {
        new MainHttpApi().upAppStart();
    }

    /**
     * Re-checks the full-screen state after another screen went into or out of full screen: the
     * main screen itself is never full screen, so a full-screen flag left on its window is cleared
     * and the system bars are styled again.
     */
    protected void isFullScreen() {
        int flags = getWindow().getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            initImmersionBar();
        }
    }
}
