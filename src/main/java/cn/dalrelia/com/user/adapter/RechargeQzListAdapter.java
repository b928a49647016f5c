/*
 * Binds each withdrawal record to the same wallet_item_record row the recharge list uses: bank
 * name as title, the amount after a "-", status, time and the order number after a label. Taps on
 * child view wq9 go to the item-child click listener.
 */
package cn.dalrelia.com.user.adapter;

import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.WdListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Withdrawal records: where to, amount, status, time and the order number with its copy button
 * (wq9).
 */
public class RechargeQzListAdapter extends BaseQuickAdapter<WdListBean.QzRecordsBean, BaseViewHolder> {

    public RechargeQzListAdapter(List<WdListBean.QzRecordsBean> data) {
        super(R.layout.wallet_item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WdListBean.QzRecordsBean item, int position) {
        helper.setText(R.id.wallet_record_title, item.getBankName());
        // The "-" prefix is what sets these rows apart from recharge rows in the shared layout.
        helper.setText(R.id.wallet_record_amount, "-" + StringUtils.formatAmount(item.getAmount()));
        helper.setText(R.id.wallet_record_status, item.getStatusName());
        helper.setText(R.id.wallet_record_time, item.getCreateTime());
        helper.setText(R.id.wallet_record_order, "订单号：" + item.getOrderNo());
        helper.addOnClickListener(R.id.wq9);
    }
}
