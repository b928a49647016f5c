package cn.dalrelia.com.base.event;

import cn.dalrelia.com.baselib.data.live.ChatMsgBody;

/**
 * A tap on a message of a live room's chat.
 */
public interface ILiveChatClickListener {
    void onChatClick(ChatMsgBody msg);
}
