/*
 * Binds wallet description rows: the title goes into ydj, the hint text into ydr, and the item's
 * own drawable resource id becomes the background of ydh.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import androidx.annotation.Nullable;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UserWealthItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletDescAdapter extends BaseQuickAdapter<UserWealthItem, BaseViewHolder> {

    public WalletDescAdapter(@Nullable List<UserWealthItem> data) {
        super(R.layout.kph, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWealthItem item, int position) {
            helper.setText(R.id.ydj,item.getTitle());
            helper.setText(R.id.ydr,item.getHintTxt());
            // A resource id of 0 clears the background instead of setting one, as
            // View.setBackgroundResource does.
            helper.setBackgroundRes(R.id.ydh,item.getResId());
    }
}
