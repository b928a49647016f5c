// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): the conversation
// type of a message (a one-to-one chat or a chat room).
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE(1),
        CHATROOM(4);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
