/*
 * Binds each privilege's name and value text to one row of a single layout; the adapter keeps no
 * state of its own.
 */
package cn.dalrelia.com.user.ui.member.adapter;

import android.content.Context;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.member.bean.MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The privileges of the member level shown in the gallery, one row each: name and value.
 */
public class MemberBenefisAdapter extends BaseQuickAdapter<PrivilegeNameToValuesBean, BaseViewHolder> {

    public MemberBenefisAdapter(List<PrivilegeNameToValuesBean> data, Context context) {
        super(R.layout.item_member_benefit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeNameToValuesBean item, int position) {
        helper.setText(R.id.benefit_name, item.getPrivilegeName());
        // Both texts come straight from the bean with no formatting, so a null value leaves the
        // view empty.
        helper.setText(R.id.benefit_value, item.getPrivilegeValue());
    }
}
