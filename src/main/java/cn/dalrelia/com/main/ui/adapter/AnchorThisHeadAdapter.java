package cn.dalrelia.com.main.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import cn.dalrelia.com.anchor.MatchLiveAnchor;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.main.R;

/**
 * The anchors of the live room's match (本场直播): head, name and title, with a button that books
 * the anchor's live (预约 / 已预约) or, once the match is over (status "3"), plays the recording
 * (回放). The button's taps go to the item-child listener.
 */
public class AnchorThisHeadAdapter extends BaseQuickAdapter<MatchLiveAnchor, BaseViewHolder> {

    /** The match's status ("3" over). */
    private String status;

    public AnchorThisHeadAdapter() {
        super(R.layout.liveroom_anchor_this_item, new ArrayList<>());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLiveAnchor item, int position) {
        helper.setText(R.id.liveroom_anchor_name, item.getNickname());
        helper.setText(R.id.liveroom_anchor_title, item.getLiveTitle());
        ImgLoadUtil.loadHeadImage(mContext, item.getHeadImageUrl(), helper.getView(R.id.liveroom_anchor_head));
        String button = "3".equals(status) ? "回放" : item.isUserIsAppointment() ? "已预约" : "预约";
        helper.setText(R.id.k5n, button);
        helper.addOnClickListener(R.id.k5n);
    }
}
