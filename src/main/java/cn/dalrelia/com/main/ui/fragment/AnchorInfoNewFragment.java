/*
 * Fills the anchor info views from the live detail that PCLiveVM loads, and keeps the online count
 * current from a LiveEventBus channel. initData asks the view model for the detail of the anchorId
 * taken from the arguments. When a successful result arrives, the observer set in bindEvent writes
 * the anchor's name, fans, head image, room number and notice. vm is set in initVM, which must run
 * before bindEvent and initData.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.dalrelia.com.baselib.data.live.data.entity.LiveDetailEntityV4;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.liveroom.vm.PCLiveVM;

/**
 * The live room's 主播 tab: the anchor's head, name, fans and room number, the room's notice, and
 * how many watch now (LiveEventBus "KEY_Live_OnLine_CountEvent", which the room posts).
 */
public class AnchorInfoNewFragment extends BaseFragment {

    private String anchorId;
    private PCLiveVM vm;

    /**
     * Stores both ids in the arguments Bundle; getIntentData reads "anchorId" back from it.
     */
    public static AnchorInfoNewFragment newInstance(String anchorUserId, String anchorId) {
        AnchorInfoNewFragment fragment = new AnchorInfoNewFragment();
        Bundle args = new Bundle();
        args.putString("anchorUserId", anchorUserId);
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.liveroom_anchor_info_fragment;
    }

    @Override
    protected void getIntentData() {
        // Missing arguments leave anchorId null, and that null is then passed to getLiveInfo as it
        // is.
        anchorId = getArguments() == null ? null : getArguments().getString("anchorId");
    }

    @Override
    protected void initVM() {
        vm = getViewModel(PCLiveVM.class);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
        vm.liveData.observe(this, result -> {
            // A failed or empty result leaves whatever the views already show.
            if (!result.isSuccess() || result.getData() == null) {
                return;
            }
            LiveDetailEntityV4 detail = result.getData();
            LiveDetailEntityV4.AnchorDetailBean anchor = detail.getAnchorDetail();
            // The anchor fields are filled only when the anchor detail is present; a null fan
            // count shows as "粉丝 0".
            if (anchor != null) {
                ((TextView) findView(R.id.liveroom_anchor_name)).setText(anchor.getNickname());
                ((TextView) findView(R.id.liveroom_anchor_fans)).setText("粉丝 " + (anchor.getFans() == null ? "0" : anchor.getFans()));
                ImgLoadUtil.loadHeadImage(getContext(), anchor.getHeadImageUrl(), (ImageView) findView(R.id.liveroom_anchor_head));
            }
            ((TextView) findView(R.id.liveroom_anchor_title)).setText("房间号 " + (detail.getStb() == null ? "" : detail.getStb()));
            ((TextView) findView(R.id.liveroom_anchor_notice)).setText(TextUtils.isEmpty(detail.getRoomDesc()) ? "主播很懒，还没有写公告" : detail.getRoomDesc());
        });
        // The count is displayed as posted, after "在线 ". The observer is tied to this fragment as
        // its lifecycle owner.
        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).observe(this, count ->
                ((TextView) findView(R.id.liveroom_anchor_online)).setText("在线 " + count));
    }

    @Override
    protected void initData() {
        vm.getLiveInfo(anchorId);
    }
}
