/*
 * Declares one static method for syncing a conversation's read status; its body is empty, so a
 * call uses none of its arguments and returns at once.
 */
package com.meltetor;

import io.rong.imlib.IConversationChannelListener;
import io.rong.imlib.model.Conversation;

public final class ConversationReadSync {
    public static void syncConversationReadStatus(IConversationChannelListener.ConversationChannelSyncConversationReadStatusListener listener, Conversation.ConversationType type, String targetId, String channelId, long timestamp) {
    }
}
