/*
 * Binds each AnchorInfo to a live_anchor_grid_item card: room image with a placeholder drawable,
 * title, nickname and hot value, all read straight from the item.
 */
package cn.dalrelia.com.main.anchor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.NumberFormat;

/**
 * A grid card per anchor: room image, title, nickname and hot value.
 */
public class AnchorsAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {

    public AnchorsAdapter(@Nullable List<AnchorInfo> data) {
        super(R.layout.live_anchor_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo item, int position) {
        // A null entry is skipped, leaving whatever the recycled view last showed.
        if (item == null) {
            return;
        }
        ImgLoadUtil.loadImageWithPlaceholder(mContext, item.getRoomImg(), helper.getView(R.id.live_anchor_grid_image),
                R.drawable.live_anchor_placeholder);
        helper.setText(R.id.live_anchor_grid_title, item.getTitle());
        helper.setText(R.id.live_anchor_grid_name, item.getNickName());
        // anchorHot comes as a string, parsed to a long by StringParser before
        // NumberFormat.formatCount formats it for the card.
        helper.setText(R.id.live_anchor_grid_hot, NumberFormat.formatCount(StringParser.parseLong(item.getAnchorHot())));
    }
}
