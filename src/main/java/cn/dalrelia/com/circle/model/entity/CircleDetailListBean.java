package cn.dalrelia.com.circle.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A circle's detail list; its rows (CircleItemBeam) are typed for CircleDetailAdapter.
 */
public class CircleDetailListBean {

    public static class CircleItemBeam implements MultiItemEntity {

        private int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
