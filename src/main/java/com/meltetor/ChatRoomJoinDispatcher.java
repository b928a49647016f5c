/*
 * One static method takes a chat-room listener, a room id and a join response, and its empty body
 * does not use them.
 */
package com.meltetor;

import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.JoinChatRoomResponse;

public final class ChatRoomJoinDispatcher {
  public static void notifyJoinChatRoom(RongChatRoomClient.ChatRoomAdvancedActionListener listener, String roomId, JoinChatRoomResponse response) {
  }
}
