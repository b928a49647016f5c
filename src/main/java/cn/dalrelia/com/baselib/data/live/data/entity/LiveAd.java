package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * The advertisement an anchor shows over the room's video: its image and where a tap leads.
 */
public class LiveAd {

    private String imgUrl;
    private String jumpUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
