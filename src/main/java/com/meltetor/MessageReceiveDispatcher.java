/*
 * Passes a received message and the profile's getLeft value to the listener's onReceived, then
 * returns false regardless of what the listener does.
 */
package com.meltetor;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public final class MessageReceiveDispatcher {
    public static boolean dispatchReceived(IRongCoreListener.OnReceiveMessageListener sink, Message message, ReceivedProfile profile) {
        sink.onReceived(message, profile.getLeft());
        return false;
    }
}
