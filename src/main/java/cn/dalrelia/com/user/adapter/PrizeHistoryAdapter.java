/*
 * Binds each exchange-history ListBean to one row of result, tickets, diamonds and time. Only the
 * diamond amount is formatted, through OfflineResDebugActivity's decimal format; the ticket count
 * and the date are shown as they arrive.
 */
package cn.dalrelia.com.user.adapter;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.member.activity.OfflineResDebugActivity;
import cn.dalrelia.com.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The 球票→球钻 exchange history, one row per exchange: result, tickets, diamonds and time.
 */
public class PrizeHistoryAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public PrizeHistoryAdapter(List<ListBean> data) {
        super(R.layout.item_member_exchange_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item, int position) {
        // Only status 1 reads as success; any other value, including 0 or an unknown code, reads
        // as failure.
        helper.setText(R.id.exchange_result, item.getStatus() == 1 ? R.string.member_exchange_success : R.string.member_exchange_failure);
        helper.setText(R.id.exchange_tickets, String.valueOf(item.getExchangeAmount()));
        helper.setText(R.id.exchange_diamonds, OfflineResDebugActivity.getDecimalFormat(item.getWalletAmount()));
        helper.setText(R.id.exchange_time, item.getCreatedDate());
    }
}
