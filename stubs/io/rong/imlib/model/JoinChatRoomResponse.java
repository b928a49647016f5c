// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): the server's answer
// to joining a chat room (the app's helpers only pass it on).
package io.rong.imlib.model;

public class JoinChatRoomResponse {
}
