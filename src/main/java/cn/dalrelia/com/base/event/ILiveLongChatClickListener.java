package cn.dalrelia.com.base.event;

import cn.dalrelia.com.baselib.data.live.ChatMsgBody;

/**
 * A long press on a message of a live room's chat.
 */
public interface ILiveLongChatClickListener {
    void onLongChatClick(ChatMsgBody msg);
}
