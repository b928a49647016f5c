/*
 * Shows a channel's fixed amounts in wallet_item_money cells, each selected when its item's select
 * flag is set.
 */
package cn.dalrelia.com.user.adapter;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.WalletMoneyList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The fixed amounts of a recharge channel, the chosen one marked.
 */
public class WalletMoneyTabAdapter extends BaseQuickAdapter<WalletMoneyList, BaseViewHolder> {

    public WalletMoneyTabAdapter(List<WalletMoneyList> data) {
        super(R.layout.wallet_item_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletMoneyList item, int position) {
        // The 球钻 suffix is the only difference from the exchange tab, which uses the same layout
        // and item type.
        helper.setText(R.id.wallet_item_text, item.getMoney() + "球钻");
        helper.itemView.setSelected(item.isSelect());
    }
}
