/*
 * Binds each AreaCodeItem from AreaNoSource.buildItems to one row of ThemeSwitchActivity's
 * single-layout list, showing the wrapped UserAreaNo's Chinese name and state code.
 */
package cn.dalrelia.com.user.ui.areacode;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.data.UserAreaNo;
import cn.dalrelia.com.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeItem, BaseViewHolder> {

    public AreaCodeAdapter(@Nullable List<AreaCodeItem> data) {
        super(R.layout.kex, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeItem item, int position) {

        // Only the wrapped data is displayed; the item's section letter is used for index lookup,
        // not for display.
        UserAreaNo areaNo = item.data;
        helper.setText(R.id.ww3, areaNo.getZhName());
        helper.setText(R.id.wwg, areaNo.getStateCode());

    }
}
