package cn.dalrelia.com.common.im.iminterface;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import cn.dalrelia.com.common.im.ThirdImClient;

/**
 * The push rooms of the IM and what their messages are handed to. Each sport type (1 football,
 * 2 basketball, 3 baseball, 5 tennis, 101-104 e-sports) has its own chat room of score pushes, the
 * current sport type being the one the score tab shows; LiveScheduleService joins the match room
 * (b) and the rooms of the IM switch (d), domain updates (c), membership (h) and active users (a).
 * Once the push login is done (r) a text message of one of these rooms goes, with the room as its
 * topic, to the callback set for the room's kind; the anchor-info room, joined then too, goes to
 * the anchor-info callback.
 */
public class PsUtils {

    private static final PsUtils INSTANCE = new PsUtils();

    private static final String SCORE_ROOM = "score_push_";
    private static final String ANCHOR_ROOM = "push_anchor";

    private int sportType = 1;

    private IReceiveActiveMessageCallBack activeCallBack;
    private IReceiveAnchorInfoMessageCallBack anchorInfoCallBack;
    private IReceiveDomainUpdateMessageCallBack domainCallBack;
    private IReceiveImGraySwitchMessageCallBack graySwitchCallBack;
    private IReceiveMatchMessageCallBack matchCallBack;
    private IReceiveMemberMessageCallBack memberCallBack;

    private final RongIMClient.OnReceiveMessageWrapperListener listener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (message.getConversationType() != Conversation.ConversationType.CHATROOM
                    || !(message.getContent() instanceof TextMessage) || !isPushRoom(message.getTargetId())) {
                return false;
            }
            dispatch(message.getTargetId(), ((TextMessage) message.getContent()).getContent());
            return true;
        }
    };

    public static PsUtils getInstance() {
        return INSTANCE;
    }

    /** The chat room id of the score pushes of this sport type. */
    public String getRoomId(int sportType) {
        return SCORE_ROOM + sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    /** The room of the active-user pushes. */
    public String getActiveRoom() {
        return "push_active";
    }

    /** The room of the match pushes of every sport. */
    public String getMatchRoom() {
        return SCORE_ROOM + "all";
    }

    /** The room of the domain updates. */
    public String getDomainRoom() {
        return "push_domain";
    }

    /** The room of the IM switch and of commands. */
    public String getCommandRoom() {
        return "push_im_switch";
    }

    /** The room of the membership pushes. */
    public String getMemberRoom() {
        return "push_member";
    }

    /** The IM the push rooms are joined on. */
    public ThirdImClient getImClient() {
        return IMUtils.getInstance().getImClient();
    }

    public void setActiveCallBack(IReceiveActiveMessageCallBack callBack) {
        activeCallBack = callBack;
    }

    public void setAnchorInfoCallBack(IReceiveAnchorInfoMessageCallBack callBack) {
        anchorInfoCallBack = callBack;
    }

    public void setDomainUpdateCallBack(IReceiveDomainUpdateMessageCallBack callBack) {
        domainCallBack = callBack;
    }

    public void setImGraySwitchCallBack(IReceiveImGraySwitchMessageCallBack callBack) {
        graySwitchCallBack = callBack;
    }

    public void setMatchCallBack(IReceiveMatchMessageCallBack callBack) {
        matchCallBack = callBack;
    }

    public void setMemberCallBack(IReceiveMemberMessageCallBack callBack) {
        memberCallBack = callBack;
    }

    /** The push login is done: the push rooms' messages are handed on from now; joins the anchor-info room. */
    public void onPushLoggedIn() {
        RongIMClient.addOnReceiveMessageListener(listener);
        getImClient().joinChatRoom(ANCHOR_ROOM, null);
    }

    /**
     * Stops handing on the push rooms' messages and hearing the IM's logins (before a new login, or
     * when the push listener ends).
     */
    public void stopListening() {
        RongIMClient.removeOnReceiveMessageListener(listener);
        getImClient().setLoginCallback(null);
    }

    /** Whether roomId is one of the push rooms (not a chat room). */
    public boolean isPushRoom(String roomId) {
        return roomId != null && (roomId.startsWith(SCORE_ROOM) || roomId.equals(ANCHOR_ROOM) || roomId.equals(getActiveRoom())
                || roomId.equals(getDomainRoom()) || roomId.equals(getCommandRoom()) || roomId.equals(getMemberRoom()));
    }

    private void dispatch(String room, String content) {
        if (room.startsWith(SCORE_ROOM)) {
            if (matchCallBack != null) {
                matchCallBack.onReceive(room, content);
            }
        } else if (room.equals(ANCHOR_ROOM)) {
            if (anchorInfoCallBack != null) {
                anchorInfoCallBack.onReceive(room, content);
            }
        } else if (room.equals(getActiveRoom())) {
            if (activeCallBack != null) {
                activeCallBack.onReceive(room, content);
            }
        } else if (room.equals(getDomainRoom())) {
            if (domainCallBack != null) {
                domainCallBack.onReceive(room, content);
            }
        } else if (room.equals(getCommandRoom())) {
            if (graySwitchCallBack != null) {
                graySwitchCallBack.onReceive(room, content);
            }
        } else if (memberCallBack != null) {
            memberCallBack.onReceive(room, content);
        }
    }
}
