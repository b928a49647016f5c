package cn.dalrelia.com.utils;

import android.content.Context;
import android.net.TrafficStats;

/**
 * The network traffic of the app.
 */
public class TraficcUtil {

    /** Bytes the app has received and sent since the device started; 0 where the device does not count. */
    public static long getTotalTraffic(Context context) {
        int uid = context.getApplicationInfo().uid;
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        return Math.max(rx, 0) + Math.max(tx, 0);
    }
}
