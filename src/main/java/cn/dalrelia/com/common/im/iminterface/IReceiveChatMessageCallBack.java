package cn.dalrelia.com.common.im.iminterface;

import cn.dalrelia.com.baselib.data.live.ChatMsgBody;

/**
 * A chat message received in a chat room (IMMessageReceive).
 */
public interface IReceiveChatMessageCallBack {

    void onReceive(ChatMsgBody chatMsgBody);
}
