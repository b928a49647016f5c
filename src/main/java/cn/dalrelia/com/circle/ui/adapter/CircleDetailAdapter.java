/*
 * Multi-item adapter over CircleItemBeam entries; it passes the list to BaseMultiItemQuickAdapter,
 * and its convert binds no data, so each row is left as inflated.
 */
package cn.dalrelia.com.circle.ui.adapter;

import cn.dalrelia.com.circle.model.entity.CircleDetailListBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleDetailAdapter extends BaseMultiItemQuickAdapter<CircleDetailListBean.CircleItemBeam, BaseViewHolder> {

    public CircleDetailAdapter(List<CircleDetailListBean.CircleItemBeam> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailListBean.CircleItemBeam item, int position) {

    }
}
