/*
 * Shows bound withdrawal accounts in wallet_item_account rows. Each row shows the bank name or
 * 支付宝, the account formatted by its type, and the holder's name. Taps on w3p go to the item-child
 * click listener.
 */
package cn.dalrelia.com.user.adapter;

import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.WdAccount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Bound withdrawal accounts: the bank (or 支付宝), the masked account, the holder and the unbind
 * button (w3p).
 */
public class WdAccountListAdapter extends BaseQuickAdapter<WdAccount, BaseViewHolder> {

    /**
     * Starts with an empty list, so the rows appear only when data is set on the adapter later.
     */
    public WdAccountListAdapter() {
        super(R.layout.wallet_item_account, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WdAccount item, int position) {
        // Only bankType "2" counts as a bank card; any other value, null included, is shown as an
        // Alipay account.
        boolean bank = "2".equals(item.getBankType());
        helper.setText(R.id.wallet_account_bank, bank ? item.getBankName() : "支付宝");
        helper.setText(R.id.wallet_account_number, bank ? StringUtils.formatCardNumber(item.getAccount(), true, 4, 4, 4) : StringUtils.maskAlipayAccount(item.getAccount()));
        helper.setText(R.id.wallet_account_name, item.getName());
        helper.addOnClickListener(R.id.w3p);
    }
}
