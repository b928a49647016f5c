/*
 * Lists recharge channels by name in wallet_item_channel cells. Each row's selected state follows
 * WalTabList.select, which is transient, so it starts false after parsing and stays false until
 * the code sets it.
 */
package cn.dalrelia.com.user.adapter;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.WalTabList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The recharge channels of the wallet, the chosen one marked.
 */
public class WalletTabAdapter extends BaseQuickAdapter<WalTabList, BaseViewHolder> {

    public WalletTabAdapter(List<WalTabList> data) {
        super(R.layout.wallet_item_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalTabList item, int position) {
        helper.setText(R.id.wallet_item_text, item.getChannelName());
        helper.itemView.setSelected(item.isSelect());
    }
}
