/*
 * Binds each recharge record to a wallet_item_record row: channel name as title, the amount after
 * a "+", status and time as sent, and the order id after a label. A tap on child view wq9 goes to
 * the item-child click listener that the hosting screen sets.
 */
package cn.dalrelia.com.user.adapter;

import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.WallRechargeData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Recharge records: channel, amount, status, time and the order id with its copy button (wq9).
 */
public class RechargeListAdapter extends BaseQuickAdapter<WallRechargeData.RecordsBean, BaseViewHolder> {

    public RechargeListAdapter(List<WallRechargeData.RecordsBean> data) {
        super(R.layout.wallet_item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WallRechargeData.RecordsBean item, int position) {
        helper.setText(R.id.wallet_record_title, item.getChannelName());
        // The "+" sets these rows apart from withdrawal rows, which share this layout and use "-".
        helper.setText(R.id.wallet_record_amount, "+" + StringUtils.formatAmount(item.getAmount()));
        helper.setText(R.id.wallet_record_status, item.getStatusName());
        helper.setText(R.id.wallet_record_time, item.getCreateTime());
        helper.setText(R.id.wallet_record_order, "订单号：" + item.getPayOrderId());
        helper.addOnClickListener(R.id.wq9);
    }
}
