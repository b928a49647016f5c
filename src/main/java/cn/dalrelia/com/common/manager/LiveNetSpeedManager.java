package cn.dalrelia.com.common.manager;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

/**
 * Measures the network speed (bytes received a second) every two seconds while started, and tells
 * the SpeedEvent. A device that does not count its traffic gives no speed.
 */
public class LiveNetSpeedManager {

    private static final long INTERVAL_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeedEvent speedEvent;
    private long lastBytes;
    private boolean running;

    private final Runnable measure = new Runnable() {
        @Override
        public void run() {
            long bytes = TrafficStats.getTotalRxBytes();
            if (bytes > 0 && lastBytes > 0 && speedEvent != null) {
                speedEvent.onSpeedChanged((bytes - lastBytes) * 1000 / INTERVAL_MS);
            }
            lastBytes = bytes;
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public void setSpeedEvent(SpeedEvent speedEvent) {
        this.speedEvent = speedEvent;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        lastBytes = TrafficStats.getTotalRxBytes();
        handler.postDelayed(measure, INTERVAL_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(measure);
    }

    public interface SpeedEvent {
        void onSpeedChanged(long realSpeed);
    }
}
