package cn.dalrelia.com.lqd.ui.detail.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.main.liveroom.fragment.LiveChatFragment;

/**
 * The chat tab (聊球 / 聊天) of a match page ("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT"): the match's own chat
 * room, whose id is the argument "LIVE_CHAT_ROOM_ID" (the match id), shown and used like a live
 * room's chat ({@link LiveChatFragment}, over the IM client). The optional argument "params" (the
 * page's LiveRoomParams) only names the anchor whose lines are marked; it is not changed.
 */
@Route(path = "/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
public class MatchLiveChatFragment extends LiveChatFragment {

    private static final String KEY_ROOM_ID = "LIVE_CHAT_ROOM_ID";
    private static final String KEY_LIVE_ID = "LIVE_ID";
    private static final String KEY_PARAMS = "params";

    public static MatchLiveChatFragment newInstance(String matchId, LiveRoomParams params) {
        MatchLiveChatFragment fragment = new MatchLiveChatFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ROOM_ID, matchId);
        args.putString(KEY_LIVE_ID, matchId);
        args.putSerializable(KEY_PARAMS, params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands LiveChatFragment a LiveRoomParams of the match's chat room: the room id as chat id and
     * match id, plus the anchor named by the page's params.
     */
    @Override
    protected void getIntentData() {
        Bundle args = getArguments();
        if (args != null) {
            String roomId = args.getString(KEY_ROOM_ID);
            LiveRoomParams pageParams = (LiveRoomParams) args.getSerializable(KEY_PARAMS);
            LiveRoomParams chatParams = new LiveRoomParams();
            chatParams.setChatId(roomId);
            chatParams.setMatchId(roomId);
            if (pageParams != null) {
                chatParams.setAnchorUserId(pageParams.getAnchorUserId());
                chatParams.setAnchorName(pageParams.getAnchorName());
            }
            args.putSerializable(KEY_PARAMS, chatParams);
        }
        super.getIntentData();
    }
}
