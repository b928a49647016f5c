/*
 * Static method that takes a chat room member action listener and its model; the empty body reads
 * neither argument.
 */
package com.meltetor;

import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.ChatRoomMemberActionModel;

public final class ChatRoomMemberActionHelper {
    public static void notifyMemberAction(RongChatRoomClient.ChatRoomMemberActionListener chatRoomMemberActionListener, ChatRoomMemberActionModel chatRoomMemberActionModel) {
    }
}
