/*
 * Binds each CompetetionTeamInfoBean to the shared esports_row layout by filling the first three
 * text columns from leftText, middleText and rightText; the icon and the fourth column are not
 * set.
 */
package cn.dalrelia.com.lqd3.ui.adapter;

import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.model.CompetetionTeamInfoBean;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

/** A team's honours: the league, its date and the placing. */
public class CompetetionTeamHonorAdapter extends BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {

    /**
     * Every honour uses the one esports_row layout.
     */
    public CompetetionTeamHonorAdapter() {
        super(R.layout.esports_row);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompetetionTeamInfoBean item) {
        holder.setText(R.id.esports_c1, item.leftText)
                .setText(R.id.esports_c2, item.middleText)
                .setText(R.id.esports_c3, item.rightText);
    }
}
