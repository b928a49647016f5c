/*
 * Binds one column per privilege: a header, then one inflated cell per level value stacked in a
 * LinearLayout. The cells are rebuilt on every bind, so a column always matches the bound item's
 * list.
 */
package cn.dalrelia.com.user.ui.member.adapter;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.member.bean.MemberQuanRuleAndShuomingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The privilege columns of the member level table: each privilege's name over its value at each
 * level, in the rows of the level column beside it.
 */
public class MemberLevelDetailRightAdapter extends BaseQuickAdapter<MemberQuanRuleAndShuomingBean, BaseViewHolder> {

    public MemberLevelDetailRightAdapter() {
        // The constructor sets only the column layout; the data is supplied later.
        super(R.layout.item_member_privilege_column);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberQuanRuleAndShuomingBean item, int position) {
        helper.setText(R.id.level_head, item.getPrivilegeName());
        LinearLayout values = helper.getView(R.id.privilege_values);
        // A recycled column still holds the previous privilege's cells, so they are cleared before
        // new ones are added.
        values.removeAllViews();
        List<String> levelValues = item.getLevelValues();
        // A null list leaves only the header, with no cells.
        if (levelValues == null) {
            return;
        }
        for (String value : levelValues) {
            // Reuses the level column's cell layout. It is inflated with attachToRoot false and
            // then added by hand, so its layout params come from the LinearLayout.
            TextView cell = (TextView) LayoutInflater.from(values.getContext()).inflate(R.layout.item_member_level_cell, values, false);
            cell.setText(value);
            values.addView(cell);
        }
    }
}
