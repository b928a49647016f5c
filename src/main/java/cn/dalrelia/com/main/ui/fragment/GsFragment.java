/*
 * Shows a refreshable list for one match, fed by GsVM. getInstance puts the match id in the
 * arguments, initVM passes those arguments on to the view model, and initData asks it for the
 * match info and for the list. Each result arrives through vm.indexResult: its observer stops the
 * refresh and page loading, hands any match data to the adapter, then replaces the rows or shows a
 * toast. onRefreshData calls queryOds but not loadMatchInfo, so a pull-to-refresh reuses the match
 * info already held by the view model.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.databinding.CbBinding;
import cn.dalrelia.com.main.databinding.LabelKeyItemBinding;
import cn.dalrelia.com.main.ui.adapter.GsIndexAdapter;
import cn.dalrelia.com.main.vm.GsVM;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GsFragment extends BaseRefreshFragment {

    private GsIndexAdapter adapter;
    private GsVM vm;
    private CbBinding binding;

    /**
     * "matchId" is the argument key, and initVM hands the whole Bundle to the view model.
     */
    public static GsFragment getInstance(String matchId) {
        GsFragment fragment = new GsFragment();
        Bundle args = new Bundle();
        args.putString("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // Retry shows page loading and re-runs initData, which sends both the match-info and the
        // list requests again.
        binding.placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            initData();
        });
        // On each result, including later refreshes, the match data then held by the view model
        // (if non-null) is set on the adapter before the rows are replaced.
        vm.indexResult.observe(this, result -> {
            getSmartRefreshLayout().finishRefresh();
            hidePageLoading();
            if (vm.matchData.getData() != null) {
                adapter.setMatchInfo(vm.matchData.getData());
            }
            // A failure keeps the current rows and only shows a toast.
            if (result.isSuccess()) {
                adapter.setNewData(result.getData());
            } else {
                showToast(result.getMessage());
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The placeholder background is set to transparent every time the placeholder is fetched.
        binding.placeholderView.setBackgroundResource(R.color.transparent);
        return binding.placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initData() {
        // initView has already shown page loading; calling it here again covers the error-retry
        // path, which also ends in initData.
        showPageLoading();
        vm.loadMatchInfo();
        vm.queryOds();
    }

    @Override
    protected void initVM() {
        super.initVM();
        vm = getViewModel(GsVM.class);
        vm.setOwner(this);
        vm.setArguments(getArguments());
    }

    @Override
    protected void initView() {
        initRefreshView();
        enableLoadMore(false);
        adapter = new GsIndexAdapter();
        // This local header binding shadows the field, which is why the recycler view below is
        // reached through this.binding.
        LabelKeyItemBinding binding = LabelKeyItemBinding.inflate(getLayoutInflater());
        adapter.addHeaderView(binding.getRoot());
        binding.labelText.setText("直播" + StringChartConstant.L1);
        binding.key.setText("可以参与当前赛事结果" + StringChartConstant.L1 + "游戏，" + StringChartConstant.R + "！");
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.binding.recyclerView.getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.binding.recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        // The divider drawable has no color and is sized 1 by dp_10, so it only adds a dp_10 gap
        // between rows.
        GradientDrawable inset = new GradientDrawable();
        inset.setSize(1, getResources().getDimensionPixelSize(R.dimen.dp_10));
        itemDecoration.setDrawable(inset);
        // A footer 1 px wide and dp_34 tall leaves blank space below the last row.
        View footer = new View(this.binding.recyclerView.getContext());
        footer.setLayoutParams(new ViewGroup.LayoutParams(1, getResources().getDimensionPixelSize(R.dimen.dp_34)));
        adapter.addFooterView(footer);
        this.binding.recyclerView.addItemDecoration(itemDecoration);
        this.binding.recyclerView.setAdapter(adapter);
        showPageLoading();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        vm.queryOds();
    }

    @Override
    public View viewBindRootView() {
        binding = CbBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
