/*
 * Shows a ranked list of AnchorContribution entries for one anchor and one period type, with
 * loading, error and empty placeholders. loadData asks AnchorRankVM for the list of anchorId and
 * type. The observer set in bindEvent then hides the loading page and shows the error, shows an
 * empty page, or replaces the adapter's data. The view comes from CbBinding, and setType changes
 * the type used by the next reload.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import cn.dalrelia.com.baselib.data.live.data.AnchorContribution;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.databinding.CbBinding;
import cn.dalrelia.com.main.vm.AnchorRankVM;

/**
 * One page of an anchor's contribution list: the viewers who gave most, for the day (type 0) or
 * the week (type 1), best first.
 */
public class AnchorRankDayWeekFragment extends BaseFragment {

    private CbBinding binding;
    private AnchorRankVM vm;
    private String anchorId;
    private int type;
    /**
     * Created with the fragment and reused across reloads; each answer replaces its data whole.
     */
    private final RankAdapter adapter = new RankAdapter();

    public static AnchorRankDayWeekFragment newInstance(String anchorId, int type) {
        AnchorRankDayWeekFragment fragment = new AnchorRankDayWeekFragment();
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // No layout id here: the root view is inflated through CbBinding in viewBindRootView.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        binding = CbBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Reads binding, so it only works after viewBindRootView has run.
        return binding.placeholderView;
    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            anchorId = getArguments().getString("anchorId");
            // Without arguments, anchorId stays null and type stays 0.
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void initVM() {
        vm = getViewModel(AnchorRankVM.class);
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        vm.getAnchorContribution().observe(this, result -> {
            hidePageLoading();
            if (!result.isSuccess()) {
                showPageError(result.getMsg());
            } else if (result.getData() == null || result.getData().isEmpty()) {
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("暂无榜单");
            } else {
                adapter.setNewData(result.getData());
            }
        });
    }

    @Override
    protected void initData() {
        loadData(false);
    }

    /**
     * Only stores the type; the list changes on the next loadData.
     */
    public void setType(int type) {
        this.type = type;
    }

    /** Loads the list; refresh keeps the rows shown until the answer. */
    public void loadData(boolean refresh) {
        // Before initVM has run, vm is null and the call does nothing.
        if (vm == null) {
            return;
        }
        // A refresh skips the full-page loading state, but the observer still calls
        // hidePageLoading when the result arrives.
        if (!refresh) {
            showPageLoading();
        }
        vm.loadAnchorContribution(anchorId, type);
    }

    private static class RankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {

        RankAdapter() {
            super(R.layout.liveroom_rank_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, AnchorContribution item, int position) {
            // The rank counts from 1 and skips header rows: adapter position 2 with one header
            // gives 2 - 1 + 1 = rank 2.
            helper.setText(R.id.liveroom_rank_no, String.valueOf(helper.getAdapterPosition() - getHeaderLayoutCount() + 1));
            helper.setText(R.id.liveroom_anchor_name, item.getNickname());
            // The contribution value is shown through StringUtils.formatCount rather than as the
            // raw value.
            helper.setText(R.id.liveroom_rank_score, StringUtils.formatCount(item.getAnchorContribution()));
            ImgLoadUtil.loadHeadImage(mContext, item.getHeadImgUrl(), helper.getView(R.id.liveroom_anchor_head));
        }
    }
}
