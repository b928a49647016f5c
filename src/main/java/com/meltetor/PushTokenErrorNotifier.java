/*
 * Reports a push-token failure to the listener registered with RongPushClient, passing the type,
 * code and message through unchanged.
 */
package com.meltetor;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;

/**
 * 通知融云推送监听器获取 token 失败
 */
public final class PushTokenErrorNotifier {

    public static void notifyTokenError(PushType pushType, long errorCode, String errorMessage) {
        PushEventListener pushEventListener = RongPushClient.getPushEventListener();
        // When no listener is registered, the report is dropped.
        if (pushEventListener != null) {
            pushEventListener.onGetTokenError(pushType, errorCode, errorMessage);
        }
    }
}
