package cn.dalrelia.com.common.im;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The IM switch of the gray release, as the push of the IM switch room sets it (ImActiveType): the
 * gray status ("1": the chat rooms run on the RongCloud IM, the only one in this build, hence the
 * default) and the IM type kept beside it (getGrayOtherType, "0" for none), and whether the chat
 * rooms must be joined again after a switch.
 */
public class GrayImHelper {

    private static final GrayImHelper INSTANCE = new GrayImHelper();

    private static final String KEY_GRAY_STATUS = "IM_GRAY_STATUS";
    private static final String KEY_GRAY_OTHER = "IM_GRAY_OTHER_TYPE";

    private boolean needRejoinChatRoom;

    public static GrayImHelper getInstance() {
        return INSTANCE;
    }

    public String getGrayStatus() {
        return SpUtil.getString(KEY_GRAY_STATUS, "1");
    }

    /** Sets the gray status. */
    public void setGrayStatus(String status) {
        SpUtil.putString(KEY_GRAY_STATUS, status);
    }

    /** The IM type kept beside the gray status. */
    public String getGrayOtherType() {
        return SpUtil.getString(KEY_GRAY_OTHER, "0");
    }

    public void setGrayOtherType(String type) {
        SpUtil.putString(KEY_GRAY_OTHER, type);
    }

    public boolean needRejoinChatRoom() {
        return needRejoinChatRoom;
    }

    public void setNeedRejoinChatRoom(boolean needRejoinChatRoom) {
        this.needRejoinChatRoom = needRejoinChatRoom;
    }
}
