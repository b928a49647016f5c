package cn.dalrelia.com.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared clock for the screens' periodic refreshes: ticks every start(seconds) on the main thread
 * and runs each registered PollingCall every getRateValue() ticks. stop() stops it.
 */
public class PollingTimeHelper {

    public static final PollingTimeHelper INSTANCE = new PollingTimeHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PollingCall> calls = new CopyOnWriteArrayList<>();
    private long tick;
    private long periodMillis;
    private boolean running;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick++;
            for (PollingCall call : calls) {
                int rate = Math.max(1, call.getRateValue());
                if (tick % rate == 0) {
                    call.callBack(tick);
                }
            }
            if (running) {
                handler.postDelayed(this, periodMillis);
            }
        }
    };

    private PollingTimeHelper() {
    }

    /**
     * Starts ticking every given number of seconds (restarts the count when already running).
     */
    public void start(int seconds) {
        stop();
        periodMillis = Math.max(1, seconds) * 1000L;
        tick = 0;
        running = true;
        handler.postDelayed(ticker, periodMillis);
    }

    /**
     * Stops ticking.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(ticker);
    }

    public void addCall(PollingCall call) {
        if (call != null && !calls.contains(call)) {
            calls.add(call);
        }
    }

    public void removeCall(PollingCall call) {
        calls.remove(call);
    }
}
