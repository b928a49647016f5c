/*
 * Lists records filtered by a period tab and by which of two selectors is on, with paging, and
 * lets a row cancel its entry. getRecentDays turns the tab into 3, 7 or 30 days. firstSelector
 * maps to type "2" and secondSelector to "1". Both values go to GsRecordVM: queryStList loads the
 * first page and queryMoreStList loads the next pages. Results come back through records,
 * moreRecords and cancelBttingResult. Their observers replace or extend the adapter rows, or show
 * the cancel outcome in the loading dialog. The selector listeners keep the two selectors mutually
 * exclusive.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dalrelia.com.baselib.data.live.data.entity.BtingInfo;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.databinding.CtBinding;
import cn.dalrelia.com.main.ui.adapter.GsRecordAdapter;
import cn.dalrelia.com.main.vm.GsRecordVM;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class GsRecordFragment extends BaseRefreshFragment {

    /**
     * These labels are both the tab items and the switch cases in getRecentDays, so a label
     * changed in one place must be changed in the other.
     */
    private final String NEAR_3_DAY = "近3天";
    private final String NEAR_7_DAY = "近7天";
    private final String NEAR_1_MONTH = "近一月";

    private CtBinding binding;
    private GsRecordAdapter adapter;

    /**
     * Ends every loading indicator at once (page, dialog, load-more and refresh), so callers need
     * not track which one was started.
     */
    private void finishLoading() {
        hidePageLoading();
        hideDialogLoading();
        getSmartRefreshLayout().finishLoadMore();
        getSmartRefreshLayout().finishRefresh();
    }

    public static GsRecordFragment getInstance() {
        GsRecordFragment fragment = new GsRecordFragment();
        return fragment;
    }

    /**
     * Any label not matched keeps the initial 3, e.g. "近7天" gives 7 and "近一月" gives 30.
     */
    private int getRecentDays() {
        String selectedName = binding.tabSelector.getCurrentSelectedName();
        int days = 3;
        switch (selectedName) {
            case NEAR_3_DAY:
                days = 3;
                break;
            case NEAR_7_DAY:
                days = 7;
                break;
            case NEAR_1_MONTH:
                days = 30;
                break;
        }
        return days;
    }

    private GsRecordVM vm;

    @Override
    protected void bindEvent() {
        // The no-more-data flag is reset on each first page, so paging works again after a
        // previous period or selector had reached its end.
        vm.records.observe(this, result -> {
            finishLoading();
            getSmartRefreshLayout().resetNoMoreData();
            if (result.isSuccess()) {
                List<BtingInfo> list = result.getData().getList();
                // A null or empty first page shows the empty placeholder instead of setting rows.
                if (list == null || list.isEmpty()) {
                    showPageEmpty("暂无数据");
                } else {
                    adapter.setNewData(list);
                }

            } else {
                // An error with no rows shows the full error page, whose retry re-runs initData;
                // with rows present, only a toast is shown so the list stays visible.
                if (adapter.getData().isEmpty()) {
                    showPageError(result.getMessage());
                } else {
                    showToast(result.getMessage());
                }
            }
        });
        vm.moreRecords.observe(this, result -> {
            if (result.isSuccess()) {
                List<BtingInfo> list = result.getData().getList();
                // An empty next page marks the end of data; a non-empty one is appended to the
                // existing rows.
                if (list == null || list.isEmpty()) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    finishLoading();
                    adapter.addData(list);
                }
            } else {
                showToast(result.getMessage());
            }
        });
        vm.cancelBttingResult.observe(this, result -> {
            try {
                // The holder and the dialog it returns are both null-checked, because the observer
                // can fire when no dialog is showing.
                if (getLoadingDialog() != null && getLoadingDialog().get() != null) {
                    getLoadingDialog().get().stopAnim();
                    // The dialog's icon and text show the outcome, and finishLoading is posted
                    // 1000 ms later so the message stays visible for one second.
                    if (result.isSuccess()) {
                        getLoadingDialog().get().getLoadingIv().setImageResource(R.drawable.ic_success);
                        getLoadingDialog().get().getContentTv().setText("取消成功");
                        getLoadingDialog().get().getContentTv()
                                .postDelayed(() -> finishLoading(), 1000);
                    } else {
                        getLoadingDialog().get().getLoadingIv().setImageResource(R.drawable.ic_failure);
                        getLoadingDialog().get().getContentTv().setText("取消失败");
                        getLoadingDialog().get().getContentTv()
                                .postDelayed(() -> finishLoading(), 1000);
                    }
                }
            } catch (Exception e) {
                // Any exception while updating the dialog is only logged.
                Log.e("GsRecord", "bindEvent: ", e);
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        binding.placeholderView.setBackgroundResource(R.color.transparent);
        return binding.placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initData() {
        // Selector-to-type mapping: firstSelector asks for "2", otherwise "1". The selector
        // listeners and onLoadMoreData use the same mapping.
        if (binding.firstSelector.isSelected()) {
            vm.queryStList(getRecentDays(), "2");
        }else {
            vm.queryStList(getRecentDays(), "1");
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        vm = getViewModel(GsRecordVM.class);
        vm.setOwner(this);
    }

    @Override
    protected void initView() {
        binding.firstSelector.setTabText("已" + StringChartConstant.F1);
        binding.secondSelector.setTabText("未" + StringChartConstant.F1);
        initRefreshView();
        enableLoadMore(true);
        enableAutoLoadMore(false);
        showPageLoading();
        binding.tabSelector.setItems(NEAR_3_DAY, NEAR_7_DAY, NEAR_1_MONTH);
        // Changing the period shows dialog loading and reloads the first page through
        // onRefreshData, using the newly selected days.
        binding.tabSelector.setOnItemClickListener(position -> {
            showDialogLoading();
            onRefreshData();
        });
        // Acts only on selection, clears the other selector and loads that type's first page for
        // the current period.
        binding.firstSelector.addSelectedListener(selected -> {
            if (selected) {
                binding.secondSelector.setSelected(false);
                showDialogLoading();
                vm.queryStList(getRecentDays(), "2");
            }
        });
        binding.secondSelector.addSelectedListener(selected -> {
            if (selected) {
                binding.firstSelector.setSelected(false);
                showDialogLoading();
                vm.queryStList(getRecentDays(), "1");
            }
        });
        // The first period is chosen without its click action. firstSelector is selected after its
        // listener is attached.
        binding.tabSelector.setSelectItemNoAction(0);
        binding.firstSelector.setSelected(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GsRecordAdapter();
        // The tapped view carries its BtingInfo under R.id.tag_first. Any other tag is ignored,
        // and the result comes back through cancelBttingResult.
        adapter.setOnCanOrderListener(v -> {
            Object data = v.getTag(R.id.tag_first);
            if (data instanceof BtingInfo) {
                showDialogLoading("取消订单中");
                BtingInfo info = (BtingInfo) data;
                vm.cancelBtting(info.getBttingNo());
            }
        });
        // A footer 1 px wide and dp_34 tall leaves space below the last row.
        View footer = new View(binding.recyclerView.getContext());
        footer.setLayoutParams(new ViewGroup.LayoutParams(1, getResources().getDimensionPixelSize(R.dimen.dp_34)));
        adapter.addFooterView(footer);
        binding.recyclerView.setAdapter(adapter);
        binding.placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                initData();
            }
        });
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        boolean result;
        // When queryMoreStList returns false, load-more is closed at once with no-more-data
        // instead of waiting for moreRecords.
        if (binding.firstSelector.isSelected()) {
            result = vm.queryMoreStList(getRecentDays(), "2");
        } else {
            result = vm.queryMoreStList(getRecentDays(), "1");
        }
        if (!result) {
            getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onRefreshData() {
        // A refresh reloads the first page for the current period and selector through initData.
        super.onRefreshData();
        initData();
    }

    @Override
    public View viewBindRootView() {
        binding = CtBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
