package cn.dalrelia.com.baselib.data.live.data.entity;

import java.util.List;

import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.common.data.bean.LevelComparable;

/**
 * The banner section of the live recommend page's head (item type 11), first in the head.
 */
public class AnchorBannerGroup implements LevelComparable {

    public static final int ITEM_TYPE = 11;

    private final List<CommonBannerInfo> banners;

    public AnchorBannerGroup(List<CommonBannerInfo> banners) {
        this.banners = banners;
    }

    public List<CommonBannerInfo> getBanners() {
        return banners;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
