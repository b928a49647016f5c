/*
 * Binds the privilege-rule rows to a list with two row types: the row's item type picks the title
 * layout or the description layout, and both get the row's name in the same text view.
 */
package cn.dalrelia.com.user.ui.member.adapter;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.member.bean.MemberRightsBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The privilege rules: a numbered title (item type 1) followed by its description (item type 2).
 */
public class MemberRightsAdapter extends BaseMultiItemQuickAdapter<MemberRightsBean, BaseViewHolder> {

    public MemberRightsAdapter(List<MemberRightsBean> data) {
        super(data);
        // Both layouts need a view with id rights_text, because convert fills it without checking
        // the row's type.
        addItemType(1, R.layout.item_member_rights_title);
        addItemType(2, R.layout.item_member_rights_desc);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRightsBean item, int position) {
        helper.setText(R.id.rights_text, item.getName());
    }
}
