package cn.dalrelia.com.base.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;

/**
 * A plain stand-in for the animation renderer: the layer of the PC live room that plays its
 * effects (gifts, entrances) over the page. No renderer is rebuilt here, so the layer stays empty.
 */
public class PCLiveAnimationFragment extends BaseFragment {

    public static PCLiveAnimationFragment newInstance(LiveRoomParams params) {
        PCLiveAnimationFragment fragment = new PCLiveAnimationFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        return new FrameLayout(requireContext());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
