package cn.dalrelia.com.common.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section of the live recommend page's head (banners, hot matches, specials, hot anchors); sections
 * are shown in ascending getLevel() order.
 */
public interface LevelComparable extends MultiItemEntity {

    int getLevel();
}
