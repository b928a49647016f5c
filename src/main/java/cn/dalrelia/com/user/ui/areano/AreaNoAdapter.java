/*
 * Renders UserAreaCode rows in two layouts chosen by itemType: type 0 uses layout keq and type 1
 * uses layout kew, and each shows the country name in its own text view. Rows of any other type
 * get no text bound.
 */
package cn.dalrelia.com.user.ui.areano;

import androidx.annotation.Nullable;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.areacode.UserAreaCode;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaNoAdapter extends BaseMultiItemQuickAdapter<UserAreaCode, BaseViewHolder> {


    public AreaNoAdapter(@Nullable List<UserAreaCode> data) {
        super(data);
        addItemType(0, R.layout.keq);
        addItemType(1, R.layout.kew);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAreaCode item, int position) {
        if (item.getType() == 0) {
            helper.setText(R.id.wsv, item.getCountryName());
        } else if (item.getType() == 1) {
            helper.setText(R.id.qb, item.getCountryName());
        }
    }
}
