/*
 * Binds each TheHornItem to a livegrp1_horn_item row, passing the content, the anchor nickname and
 * the creation time through DefaultV.orEmpty before display.
 */
package cn.dalrelia.com.main.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.live.data.itemdata.TheHornItem;
import cn.dalrelia.com.baselib.utils.DefaultV;

/**
 * The user's horn records: the message, the anchor's room it was sent in and when.
 */
public class TheHornAdapter extends BaseQuickAdapter<TheHornItem, BaseViewHolder> {

    public TheHornAdapter(@Nullable List<TheHornItem> data) {
        super(R.layout.livegrp1_horn_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TheHornItem item, int position) {
        // A null entry binds nothing.
        if (item == null) {
            return;
        }
        helper.setText(R.id.livegrp1_horn_content, DefaultV.orEmpty(item.getContent()));
        // The anchor's nickname is not shown alone but formatted into the livegrp1_horn_room
        // string resource.
        helper.setText(R.id.livegrp1_horn_room, mContext.getString(R.string.livegrp1_horn_room,
                DefaultV.orEmpty(item.getAnchorNickname())));
        // The creation time is displayed as the text it arrives in, with no date formatting.
        helper.setText(R.id.livegrp1_horn_time, DefaultV.orEmpty(item.getCreateTime()));
    }
}
