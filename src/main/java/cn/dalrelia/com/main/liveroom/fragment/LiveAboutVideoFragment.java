/*
 * Reads LiveRoomParams from the arguments set by newInstance, asks AnchorThisVM for the anchors of
 * its match, and fills AnchorThisHeadAdapter from the result's match list. A tap on a row or on
 * any child view builds LiveVideoParams from that MatchLiveAnchor and opens
 * /LIVE/LiveVideoActivity. A failed result, or one without data or a match list, shows the empty
 * page.
 */
package cn.dalrelia.com.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.dalrelia.com.anchor.MatchLiveAnchor;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.lqd1.data.LiveVideoParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.ui.adapter.AnchorThisHeadAdapter;
import cn.dalrelia.com.main.vm.AnchorThisVM;

/**
 * The live room's 相关视频 tab: the recordings of the room's match by its anchors; a tap plays one
 * (/LIVE/LiveVideoActivity).
 */
public class LiveAboutVideoFragment extends BaseFragment {

    private LiveRoomParams params;
    private AnchorThisVM vm;
    private final AnchorThisHeadAdapter adapter = new AnchorThisHeadAdapter();

    public static LiveAboutVideoFragment newInstance(LiveRoomParams params) {
        LiveAboutVideoFragment fragment = new LiveAboutVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cb;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findView(R.id.l4);
    }

    @Override
    protected void getIntentData() {
        // Null when the fragment was made without arguments; initData then sends no request.
        params = getArguments() == null ? null : (LiveRoomParams) getArguments().getSerializable("params");
    }

    @Override
    protected void initVM() {
        vm = getViewModel(AnchorThisVM.class);
    }

    @Override
    protected void initView() {
        RecyclerView list = findView(R.id.kl3);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setStatus("3");
        adapter.setOnItemClickListener((a, view, position) -> play(adapter.getItem(position)));
        // Child taps do the same as row taps; getItem returns null for a position out of range,
        // which play ignores.
        adapter.setOnItemChildClickListener((a, view, position) -> play(adapter.getItem(position)));
    }

    @Override
    protected void bindEvent() {
        vm.anchorsData.observe(this, result -> {
            // Loading is hidden only on success; any other outcome shows the empty page with a
            // fixed text, not the server's message.
            if (result.isSuccess() && result.getData() != null && result.getData().getMatchList() != null) {
                adapter.setNewData(result.getData().getMatchList());
                hidePageLoading();
            } else {
                showPageEmpty("暂无相关视频");
            }
        });
    }

    @Override
    protected void initData() {
        if (params != null && !TextUtils.isEmpty(params.getMatchId())) {
            // getMatchId() is a string parsed to int here, so it must be numeric; an empty id
            // skips the request and leaves the page as it is.
            vm.getAnchors(Integer.parseInt(params.getMatchId()), 0);
        }
    }

    private void play(MatchLiveAnchor anchor) {
        // Rows without a play address are skipped, as the play URL is read from
        // getPlayAddr().getCanPlayUrl().
        if (anchor == null || anchor.getPlayAddr() == null) {
            return;
        }
        LiveVideoParams videoParams = new LiveVideoParams();
        videoParams.setAnchorId(anchor.getAnchorId());
        videoParams.setUserId(anchor.getUserId());
        videoParams.setPlayUrl(anchor.getPlayAddr().getCanPlayUrl());
        videoParams.setTitle(anchor.getLiveTitle());
        videoParams.setThumbUrl(anchor.getScreenShotUrl());
        videoParams.setRecordId(anchor.getRecordId());
        // The video params go as a Serializable extra under "params", the same key this fragment
        // uses for its own arguments.
        ARouter.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params", videoParams).navigation(getActivity());
    }
}
