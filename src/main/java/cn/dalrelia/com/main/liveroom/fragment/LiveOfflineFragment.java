/*
 * Covers the live room's video while the anchor is off air and offers other anchors on air.
 * initData takes the first state from the room's ILiveProvider, found through
 * BaseLiveActivity.providerMap by the room's live id. Later the bus event for that id switches it.
 * Each switch goes through show, which sets the fragment's own visibility and reloads the
 * recommended anchors. Tapping one opens that anchor's room and closes this one.
 */
package cn.dalrelia.com.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.data.live.data.entity.LiveDetailEntityV4;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.liveroom.activity.BaseLiveActivity;
import cn.dalrelia.com.main.liveroom.activity.ILiveProvider;

/**
 * What the live room shows over its video while the anchor is off air: a note and the anchors on
 * air it recommends (from the room's ILiveProvider); a tap opens that anchor's room. It follows the
 * room's live state (LiveEventBus "KEY__LIVE_STATUS__" + the room's id).
 */
public class LiveOfflineFragment extends BaseFragment {

    private LiveRoomParams params;
    private final RecommendAdapter adapter = new RecommendAdapter();

    public static LiveOfflineFragment newInstance(LiveRoomParams params) {
        LiveOfflineFragment fragment = new LiveOfflineFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.liveroom_offline_fragment;
    }

    @Override
    protected void getIntentData() {
        params = getArguments() == null ? null : (LiveRoomParams) getArguments().getSerializable("params");
    }

    @Override
    protected void initView() {
        RecyclerView list = findView(R.id.liveroom_offline_list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            LiveDetailEntityV4.RecommendAnchorBean anchor = adapter.getItem(position);
            if (anchor != null && getActivity() != null) {
                // The new room is started and this activity is finished, so the offline room does
                // not stay below it.
                LiveLauncher.startLive(getActivity(), new LiveParams(anchor.getAnchorId()));
                getActivity().finish();
            }
        });
    }

    @Override
    protected void bindEvent() {
        if (params != null) {
            // The key carries the room's live id, so each room follows only its own state; true
            // (on air) hides this view, false shows it.
            LiveEventBus.get("KEY__LIVE_STATUS__" + params.getLiveUUID(), Boolean.class)
                    .observe(this, living -> show(!living));
        }
    }

    @Override
    protected void initData() {
        ILiveProvider provider = provider();
        // With no provider the view is hidden, as if the anchor were on air.
        show(provider != null && !provider.isLiving());
    }

    private ILiveProvider provider() {
        if (params == null) {
            return null;
        }
        // The map holds weak references, so a provider may be gone; null is returned for no
        // params, no entry or a cleared reference.
        WeakReference<ILiveProvider> ref = BaseLiveActivity.providerMap.get(params.getLiveUUID());
        return ref == null ? null : ref.get();
    }

    /**
     * Before the view exists nothing happens. The anchors are copied into a new list on every
     * call, so the adapter never shares the provider's list. The hint drops its second half when
     * there is nobody to recommend.
     */
    private void show(boolean offline) {
        View root = getView();
        if (root == null) {
            return;
        }
        root.setVisibility(offline ? View.VISIBLE : View.GONE);
        ILiveProvider provider = provider();
        List<LiveDetailEntityV4.RecommendAnchorBean> anchors = provider == null ? null : provider.getRecommendAnchors();
        adapter.setNewData(anchors == null ? new ArrayList<>() : new ArrayList<>(anchors));
        TextView hint = findView(R.id.liveroom_offline_hint);
        hint.setText(adapter.getData().isEmpty() ? "主播暂未开播" : "主播暂未开播，去看看正在直播的主播");
    }

    private static class RecommendAdapter extends BaseQuickAdapter<LiveDetailEntityV4.RecommendAnchorBean, BaseViewHolder> {

        RecommendAdapter() {
            super(R.layout.liveroom_anchor_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveDetailEntityV4.RecommendAnchorBean item, int position) {
            // Shows the anchor's nickname, live title and head image in one card of the horizontal
            // list.
            helper.setText(R.id.liveroom_anchor_name, item.getNickname());
            helper.setText(R.id.liveroom_anchor_title, item.getLiveTitle());
            ImgLoadUtil.loadHeadImage(mContext, item.getHeadImageUrl(), helper.getView(R.id.liveroom_anchor_head));
        }
    }
}
