// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): the core client's
// listeners.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCoreListener {

    interface OnReceiveMessageListener {
        /** A message arrived; left more follow in the same batch. */
        boolean onReceived(Message message, int left);
    }
}
