/*
 * Uses MaterialAdapter's rows but always hides the match view lid. Because convert calls setReturn
 * after setting lid's visibility, this GONE overrides it.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 赛事界面资料列表Adapter
 */
public class MaterialMatchAdapter extends MaterialAdapter {

    @Override
    protected void setReturn(BaseViewHolder helper, MaterialData item, int position) {
        super.setReturn(helper, item, position);
        helper.setGone(R.id.lid, false);
    }
}
