/*
 * Static adapters around a PushEventListener.
 */
package com.meltetor;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;
import java.util.Map;

public final class PushEventHelper {
    /**
     * Forwards four of the arguments; str2 is not passed on.
     */
    public static void notifyTokenReport(PushEventListener pushEventListener, PushType pushType, int i, PushType pushType2, String str, String str2) {
        pushEventListener.onTokenReportResult(pushType, i, pushType2, str);
    }

    public static void notifyTokenReportWithExtras(PushEventListener pushEventListener, PushType pushType, int i, PushType pushType2, String str, String str2, Map map) {
        // Passes pushType, i, pushType2, str and str2 to the five-argument onTokenReportResult;
        // the map is not used.
        pushEventListener.onTokenReportResult(pushType, i, pushType2, str, str2);
    }

    /**
     * Body is empty, so calling it has no effect.
     */
    public static void reportPushToken(PushEventListener pushEventListener, PushType pushType, long j, String str) {
    }

    public static void setPushConfig(PushEventListener pushEventListener, PushConfig.Builder builder) {
    }

    public static void setPushEnabled(PushEventListener pushEventListener, boolean z) {
    }

    public static void setTags(PushEventListener pushEventListener, List list) {
    }

    /**
     * Returns the same list object it was given, without filtering.
     */
    public static List filterList(PushEventListener pushEventListener, List list) {
        return list;
    }

    /**
     * Empty body; the listener and list are ignored.
     */
    public static void setAliases(PushEventListener pushEventListener, List list) {
    }
}
