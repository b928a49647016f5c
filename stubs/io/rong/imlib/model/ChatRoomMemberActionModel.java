// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): a member joining or
// leaving a chat room (the app's helpers only pass it on).
package io.rong.imlib.model;

public class ChatRoomMemberActionModel {
}
