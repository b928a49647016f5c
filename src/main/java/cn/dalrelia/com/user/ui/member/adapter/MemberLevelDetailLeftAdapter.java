package cn.dalrelia.com.user.ui.member.adapter;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.member.bean.MemberLevelDetailBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The level column of the member level table: its header (item type 1), then one row per level
 * (item type 2).
 */
public class MemberLevelDetailLeftAdapter extends BaseMultiItemQuickAdapter<MemberLevelDetailBean, BaseViewHolder> {

    public MemberLevelDetailLeftAdapter(List<MemberLevelDetailBean> data) {
        super(data);
        addItemType(1, R.layout.item_member_level_head);
        addItemType(2, R.layout.item_member_level_cell);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberLevelDetailBean item, int position) {
        helper.setText(item.getItemType() == 1 ? R.id.level_head : R.id.level_cell, item.getName());
    }
}
