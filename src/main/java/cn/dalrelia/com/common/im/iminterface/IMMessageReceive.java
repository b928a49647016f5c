/*
 * Turns incoming chat-room text messages into ChatMsgBody objects for one registered callback.
 * setCallBack stores the callback and registers the shared listener with RongIMClient, and clear
 * drops both. The listener passes on only CHATROOM text messages whose room PsUtils does not claim
 * as a push room, and it returns true for those; every other message gets false. toChatMsgBody
 * parses the message's extra as JSON and fills the gaps from the message itself.
 */
package cn.dalrelia.com.common.im.iminterface;

import android.text.TextUtils;

import cn.dalrelia.com.baselib.data.live.ChatMsgBody;
import cn.dalrelia.com.baselib.utils.JsonUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Turns the text messages of the chat rooms (not the push rooms of PsUtils) into ChatMsgBody and
 * hands them to the callback set after the IM login. A message's extra holds what the backend adds
 * to a chat message as JSON (msgType, pushTime, sign, ...); its text, sender and time fill the rest.
 */
public class IMMessageReceive {

    private static final IMMessageReceive INSTANCE = new IMMessageReceive();

    private IReceiveChatMessageCallBack callBack;

    /**
     * One listener object for the whole lifetime, so clear removes the same object that
     * setCallBack added.
     */
    private final RongIMClient.OnReceiveMessageWrapperListener listener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            // The callback is read once into a local, so a clear on another thread between the
            // check and the call cannot lead to a null dereference.
            IReceiveChatMessageCallBack target = callBack;
            if (target == null || message.getConversationType() != Conversation.ConversationType.CHATROOM
                    || !(message.getContent() instanceof TextMessage)
                    || PsUtils.getInstance().isPushRoom(message.getTargetId())) {
                return false;
            }
            target.onReceive(toChatMsgBody(message));
            return true;
        }
    };

    public static IMMessageReceive getInstance() {
        return INSTANCE;
    }

    public void setCallBack(IReceiveChatMessageCallBack callBack) {
        this.callBack = callBack;
        RongIMClient.addOnReceiveMessageListener(listener);
    }

    public void clear() {
        callBack = null;
        RongIMClient.removeOnReceiveMessageListener(listener);
    }

    private static ChatMsgBody toChatMsgBody(Message message) {
        TextMessage text = (TextMessage) message.getContent();
        ChatMsgBody body = null;
        // An empty extra, or one whose parse throws a RuntimeException, falls back to an empty
        // body, so the text is still delivered.
        if (!TextUtils.isEmpty(text.getExtra())) {
            try {
                body = JsonUtils.fromJson(text.getExtra(), ChatMsgBody.class);
            } catch (RuntimeException e) {
                body = null;
            }
        }
        if (body == null) {
            body = new ChatMsgBody();
        }
        // The content and the room always come from the message and override anything the extra
        // held.
        body.setContent(text.getContent());
        body.setChatRoomId(message.getTargetId());
        // A user id from the extra wins; otherwise it comes from the attached user info, and then
        // from the message's sender id.
        if (TextUtils.isEmpty(body.getUserId())) {
            body.setUserId(text.getUserInfo() != null ? text.getUserInfo().getUserId() : message.getSenderUserId());
        }
        if (TextUtils.isEmpty(body.getNickName()) && text.getUserInfo() != null) {
            body.setNickName(text.getUserInfo().getName());
        }
        if (TextUtils.isEmpty(body.getPushTime())) {
            // With no push time in the extra, the message's sent time is used as a decimal string.
            body.setPushTime(String.valueOf(message.getSentTime()));
        }
        return body;
    }
}
