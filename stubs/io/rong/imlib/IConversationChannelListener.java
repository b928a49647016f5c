// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): the listeners of
// conversation channels.
package io.rong.imlib;

public interface IConversationChannelListener {

    /** Told when a channel's read status was synced from another device. */
    interface ConversationChannelSyncConversationReadStatusListener {
    }
}
