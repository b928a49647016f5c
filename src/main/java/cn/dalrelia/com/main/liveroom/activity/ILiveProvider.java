/*
 * Contract through which a live screen reports whether it is live and its recommended anchors.
 */
package cn.dalrelia.com.main.liveroom.activity;

import cn.dalrelia.com.baselib.data.live.data.entity.LiveDetailEntityV4;

import java.util.List;

public interface ILiveProvider {
    boolean isLiving();

    List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors();
}
