/*
 * Shows the anchor's head, name and heat from the room's LiveRoomParams and runs the follow button
 * through PCLiveVM. A tap follows or unfollows according to the button's selected state. A
 * successful result is broadcast through FollowState, and the follow-change listener on that
 * broadcast is what changes the button. As a result the button also follows changes made elsewhere
 * for the same anchor. Until such an event arrives the button reads "+关注".
 */
package cn.dalrelia.com.main.liveroom.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.NavigationUtils;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.liveroom.vm.PCLiveVM;

/**
 * The anchor's bar of the portrait live room: head, name, how hot the room is, and the follow
 * button (a guest is sent to sign in first).
 */
public class MobileLiveInfoFragment extends BaseFragment {

    private LiveRoomParams params;
    private PCLiveVM vm;
    private TextView follow;

    public static MobileLiveInfoFragment newInstance(LiveRoomParams params) {
        MobileLiveInfoFragment fragment = new MobileLiveInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.liveroom_mobile_info_fragment;
    }

    @Override
    protected void getIntentData() {
        // Without arguments empty params are used so the reads below have an object to call.
        params = getArguments() == null ? new LiveRoomParams() : (LiveRoomParams) getArguments().getSerializable("params");
    }

    @Override
    protected void initVM() {
        vm = getViewModel(PCLiveVM.class);
    }

    @Override
    protected void initView() {
        TextView name = findView(R.id.liveroom_anchor_name);
        TextView hot = findView(R.id.liveroom_anchor_title);
        ImageView head = findView(R.id.liveroom_anchor_head);
        follow = findView(R.id.k5n);
        name.setText(params.getAnchorName());
        // A missing heat shows as "热度 0".
        hot.setText("热度 " + (params.getAnchorHot() == null ? "0" : params.getAnchorHot()));
        ImgLoadUtil.loadHeadImage(getContext(), params.getAnchorHeadUrl(), head);
        follow.setText("+关注");
        follow.setOnClickListener(v -> {
            if (!LoginManager.isLogin()) {
                NavigationUtils.toLogin(getContext());
            } else if (!PCLiveVM.isSelf(params.getAnchorUserId())) {
                // The selected state, set only by the follow-change event, decides whether a tap
                // unfollows or follows.
                if (follow.isSelected()) {
                    vm.unFollow(params.getAnchorUserId());
                } else {
                    vm.follow(params.getAnchorUserId());
                }
            }
        });
    }

    @Override
    protected void bindEvent() {
        vm.followResultData.observe(this, result -> {
            if (result.isSuccess()) {
                // The view model's answer is not applied to the button directly; it is broadcast
                // with the anchor's id and comes back through the listener below.
                FollowState.postFollowChangeEvent(result.getData(), params.getAnchorUserId());
            } else {
                showToastMsgShort(result.getMsg());
            }
        });
        FollowState.registerFollowChangeEvent(this, state -> {
            // Events for other users are ignored, so only this anchor's follow state changes the
            // button.
            if (state != null && state.getUserId() != null && state.getUserId().equals(params.getAnchorUserId())) {
                follow.setSelected(state.isFollow());
                follow.setText(state.isFollow() ? "已关注" : "+关注");
            }
        });
    }

    @Override
    protected void initData() {
    }
}
