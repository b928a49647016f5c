/*
 * Binds each AnchorVipSeat into a live_rank_row row, reusing the ranking row layout for seat
 * entries.
 */
package cn.dalrelia.com.main.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.baselib.data.live.data.entity.AnchorVipSeat;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.main.R;

/**
 * The noble viewers seated in an anchor's room: avatar, name and noble rank.
 */
public class AnchorVipSeatAdapter extends BaseQuickAdapter<AnchorVipSeat, BaseViewHolder> {

    public AnchorVipSeatAdapter(List<AnchorVipSeat> data) {
        super(R.layout.live_rank_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorVipSeat item, int position) {
        // setGone with false hides the rank index cell. The score cell holds the noble rank name
        // rather than a number, and the avatar comes from the head image URL.
        helper.setGone(R.id.live_rank_row_index, false)
                .setText(R.id.live_rank_row_name, item.getNickName())
                .setText(R.id.live_rank_row_score, item.getVipName());
        ImgLoadUtil.loadAvatar(mContext, item.getHeadImageUrl(), helper.getView(R.id.live_rank_row_head));
    }
}
