package cn.dalrelia.com.main.liveroom.fragment;

import cn.dalrelia.com.launcher.entity.LiveRoomParams;

/**
 * The chat of the portrait live room: the room's chat tab (LiveChatFragment), laid in the room's
 * side panel under the anchor's info.
 */
public class MobileLiveChatFragment extends LiveChatFragment {

    public static MobileLiveChatFragment newInstance(LiveRoomParams params) {
        MobileLiveChatFragment fragment = new MobileLiveChatFragment();
        fragment.setArguments(LiveChatFragment.newInstance(params).getArguments());
        return fragment;
    }
}
