/*
 * Shows a paged list of spending rows backed by SpendVM. initData and pull-to-refresh call
 * refresh, and pull-up calls loadMore. bindEvent observes the view model's refreshData and
 * loadMoreData to replace or extend the adapter's rows. Picking a month in the header passes its
 * year and month to setParams and refreshes, so that page and the ones after it follow that month.
 * Special result codes from the view model choose between the empty page, the error page and the
 * end of the list.
 */
package cn.dalrelia.com.user.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.baselib.widget.wheel.DateTimeWheelDialog;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.WallSpendData;
import cn.dalrelia.com.user.ui.presenter.SpendVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 消费记录: the spending of the month picked in the header (all months until one is picked), paged.
 */
public class SpendFragment extends BaseRefreshFragment {

    private SpendVM mPresenter;
    private SmartRefreshLayout smartSpend;
    private PlaceholderView placeholder;
    private TextView tvSelectDate;
    /**
     * Created once with the fragment and reused: setNewData replaces its rows on refresh, and
     * addData appends on load-more.
     */
    private final SpendAdapter adapter = new SpendAdapter();

    /**
     * @param type the kind of spending listed (1: 球钻)
     */
    public static SpendFragment newInstance(int type) {
        SpendFragment fragment = new SpendFragment();
        Bundle bundle = new Bundle();
        // The type is kept in the fragment arguments, which Android restores when the fragment is
        // recreated.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kpe;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartSpend;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(SpendVM.class);
    }

    @Override
    protected void initView() {
        smartSpend = findViewById(R.id.yd1);
        placeholder = findViewById(R.id.l4);
        tvSelectDate = findViewById(R.id.ydn);
        RecyclerView rvSpend = findViewById(R.id.ydp);
        rvSpend.setAdapter(adapter);
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(true);
        tvSelectDate.setOnClickListener(v -> selectMonth());
    }

    @Override
    protected void initData() {
        // The full-page loading view is shown only on the first load, on retry and after a month
        // is picked; pull-to-refresh relies on the refresh header instead.
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void bindEvent() {
        // Retry runs initData again, so it refreshes with whatever month is currently set.
        placeholder.setPageErrorRetryListener(v -> initData());
        mPresenter.refreshData.observe(this, result -> {
            hidePageLoading();
            smartSpend.finishRefresh();
            // The no-more-data state is reset after every refresh result, so pull-up works again
            // after an earlier end of list.
            smartSpend.resetNoMoreData();
            if (result.isSuccess()) {
                adapter.setNewData(result.getData());
            } else if (result.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("暂无相关记录");
            } else {
                showPageError(result.getErrorMsg());
            }
        });
        mPresenter.loadMoreData.observe(this, this::onMore);
    }

    private void onMore(LiveDataResult<List<WallSpendData.WallSpendListData>> result) {
        if (result.isSuccess()) {
            smartSpend.finishLoadMore();
            adapter.addData(result.getData());
        } else if (result.getCode() == Integer.MAX_VALUE) {
            smartSpend.finishLoadMoreWithNoMoreData();
        } else {
            // Other failures still finish the load-more, so the user can pull up again, and the
            // message is shown as a toast.
            smartSpend.finishLoadMore();
            showToastMsgShort(result.getErrorMsg());
        }
    }

    /** Picks a month of the last ten years; the list then shows that month. */
    private void selectMonth() {
        Calendar min = Calendar.getInstance();
        // The earliest month is January of the year ten years back, at 00:00; seconds and
        // milliseconds keep their current values because this set call leaves them alone.
        min.set(min.get(Calendar.YEAR) - 10, Calendar.JANUARY, 1, 0, 0);
        DateTimeWheelDialog dialog = new DateTimeWheelDialog(getActivity());
        dialog.show();
        dialog.setTitle("选择时间");
        dialog.setShowType(1);
        dialog.setDateArea(min.getTime(), new Date(), true);
        dialog.setCancelButton("取消", (view, date) -> {
            dialog.dismiss();
            return false;
        });
        dialog.setOkButton("确定", (view, date) -> {
            dialog.dismiss();
            Calendar picked = Calendar.getInstance();
            picked.setTime(date);
            int year = picked.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so March (2) becomes 3 and the header reads year年3月.
            int month = picked.get(Calendar.MONTH) + 1;
            tvSelectDate.setText(year + "年" + month + "月");
            // The parameters are set before refresh, so the first page requested already uses the
            // new month.
            mPresenter.setParams(year, month);
            showPageLoading();
            mPresenter.refresh();
            return false;
        });
    }

    /** A spending row: what was bought, the amount spent and the time. */
    private static class SpendAdapter extends BaseQuickAdapter<WallSpendData.WallSpendListData, BaseViewHolder> {

        SpendAdapter() {
            super(R.layout.wallet_item_record, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, WallSpendData.WallSpendListData item, int position) {
            helper.setText(R.id.wallet_record_title, item.getTitle());
            // The amount is formatted by StringUtils.formatAmount and prefixed with "-" because
            // each row is money spent.
            helper.setText(R.id.wallet_record_amount, "-" + StringUtils.formatAmount(item.getAmount()));
            helper.setText(R.id.wallet_record_time, item.getCreateTime());
            // Hides the status, order and wq9 views of the shared record layout for spending rows.
            helper.setGone(R.id.wallet_record_status, false);
            helper.setGone(R.id.wallet_record_order, false);
            helper.setGone(R.id.wq9, false);
        }
    }
}
