/*
 * Shows a paged list of records for one chosen year and month, with pull-to-refresh, load-more,
 * loading, empty and error placeholders, and copying a row's order number. Every request goes
 * through mPresenter.getWdList with the stored currentYear and currentMonth. Every answer arrives
 * through the qzWdLd observer set up in bindEvent, which updates the adapter, the placeholder and
 * the refresh layout. Picking a month in the wheel dialog stores it through setDate and reloads
 * the first page. bindEvent needs initView and initVM to have run first, because it uses the
 * views, the adapter and mPresenter.
 */
package cn.dalrelia.com.user.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.baselib.widget.wheel.DateTimeWheelDialog;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.adapter.RechargeQzListAdapter;
import cn.dalrelia.com.user.data.WdListBean;
import cn.dalrelia.com.user.ui.presenter.RechargeVM;

import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 提现记录
 */
public class QzWdRecordFragment extends BaseRefreshFragment {
    private RechargeQzListAdapter adapter;
    /**
     * A result with this request code reloads the first page for the current filter, whatever its
     * result code. The field is static and not final, so any write to it changes it for every
     * instance.
     */
    public static int REQUEST_CODE_FRESH_LIST = 1000;
    private TextView tvSelectDate;


    /**
     * These hold the filter's year and its 1-based month. Both stay 0 until setDate runs, and that
     * 0 is passed to getWdList unchanged; timeSelect treats 0 as no choice and preselects today's
     * month.
     */
    private int currentYear = 0;
    private int currentMonth = 0;

    private RechargeVM mPresenter;
    /**
     * 占位图
     */
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRecharge;

    @Override
    protected void processClick(View view) {

    }

    /**
     * Clears the adapter's own list in place and notifies the adapter.
     */
    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kpe;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {

        // The first load drops any leftover rows and asks for the first page (true) of the current
        // filter.
        showPageLoading();
        clearAdapterData();
        mPresenter.getWdList(true, currentYear, currentMonth);

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(RechargeVM.class);
    }


    @Override
    protected void initView() {

        // bindEvent and the result observer use the refresh layout, adapter and placeholder found
        // here.
        smartRecharge = (SmartRefreshLayout) findViewById(R.id.yd1);
        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();
        RecyclerView rvRecharge = (RecyclerView) findViewById(R.id.ydp);
        adapter = new RechargeQzListAdapter(new ArrayList<>());
        rvRecharge.setAdapter(adapter);

        placeholder = (PlaceholderView) findViewById(R.id.l4);

        tvSelectDate = (TextView) findViewById(R.id.ydn);

        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSelect();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FRESH_LIST) {
            if (mPresenter != null) {
                mPresenter.getWdList(true, currentYear, currentMonth);
            }
        }
    }

    private void timeSelect() {
        Calendar calendar = Calendar.getInstance();
        // The local currentMonth is Calendar's 0-based month and shadows the field, which is why
        // the preselection below reads the 1-based field as this.currentMonth.
        int currentYea = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        Date perDate = calendar.getTime();

        Calendar minCalendar = Calendar.getInstance();
        /**
         * 设置最小时间为10年前的1月1日
         */
        minCalendar.set(Calendar.YEAR, currentYea - 10);
        minCalendar.set(Calendar.MONTH, 0);
        minCalendar.set(Calendar.DATE, 1);
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(Calendar.MINUTE, 0);
        Date minDate = minCalendar.getTime();

        DateTimeWheelDialog wheelDialog = new DateTimeWheelDialog(getActivity());
        wheelDialog.setItemHeight((int) getResources().getDimension(R.dimen.dp_30));
        wheelDialog.show();
        wheelDialog.setTitle("选择时间");
        wheelDialog.setShowType(1);

        wheelDialog.setCancelButton("取消", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View view, @NonNull Date date) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                return false;
            }
        });
        wheelDialog.setOkButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View view, @NonNull Date date) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }

                // mCalendar first gives today's year and 1-based month, then moves to the picked
                // date, so both pairs use the field's 1-based scale.
                Calendar mCalendar = Calendar.getInstance();
                int currentYe = mCalendar.get(Calendar.YEAR);
                int currentMonth = mCalendar.get(Calendar.MONTH) + 1;
                mCalendar.setTime(date);
                int selectYear = mCalendar.get(Calendar.YEAR);
                int selectMonth = mCalendar.get(Calendar.MONTH) + 1;
                // This month shows 本月. Another month of this year shows only the month, so picking
                // month 5 shows 5月. A month of an earlier year shows the year and the month.
                if (currentMonth == selectMonth && currentYe == selectYear) {
                    tvSelectDate.setText("本月");
                } else {
                    if (currentYe == selectYear) {
                        tvSelectDate.setText(selectMonth + "月");
                    } else {
                        tvSelectDate.setText(selectYear + "年" + selectMonth + "月");
                    }
                }
                setDate(selectYear, selectMonth);
                return false;
            }
        });
        wheelDialog.setDateArea(minDate, perDate, true);
        /**
         * 设置预选日期
         */
        minCalendar.set(Calendar.YEAR, currentYear > 0 ? currentYear : currentYea);
        minCalendar.set(Calendar.MONTH, this.currentMonth > 0 ? this.currentMonth - 1 : currentMonth);
        minCalendar.set(Calendar.DATE, 1);
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(Calendar.MINUTE, 0);
        wheelDialog.updateSelectedDate(minCalendar.getTime());

        wheelDialog.show();
    }


    @Override
    protected void bindEvent() {


        // onLoadMore is the only caller passing false. onRefresh turns load-more back on, because
        // the observer switches it off after a null, empty or failed result.
        smartRecharge.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getWdList(false, currentYear, currentMonth);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getWdList(true, currentYear, currentMonth);
                smartRecharge.setEnableLoadMore(true);
            }
        });

        placeholder.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                clearAdapterData();
                mPresenter.getWdList(true, currentYear, currentMonth);
            }
        });


        // Both refresh and load-more indicators are finished whichever one started the request, so
        // neither spinner is left running.
        mPresenter.qzWdLd.observe(QzWdRecordFragment.this, new Observer<LiveDataResult<List<WdListBean.QzRecordsBean>>>() {


            @Override
            public void onChanged(LiveDataResult<List<WdListBean.QzRecordsBean>> result) {

                hidePageLoading();
                smartRecharge.finishRefresh();
                smartRecharge.finishLoadMore();

                if (result == null) {
                    showPageEmpty("暂无相关记录");
                    smartRecharge.setEnableLoadMore(false);
                    return;
                }

                // On success with data, the adapter's own list is emptied and refilled, so the
                // screen shows exactly the delivered list and never appends to it. Success with
                // null data shows the empty placeholder and keeps the current rows.
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        if (adapter.getData() == null) {

                            adapter.setNewData(result.getData());

                        } else {

                            clearAdapterData();
                            adapter.getData().addAll(result.getData());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        showPageEmpty("暂无相关记录");
                    }

                    // Load-more stays enabled only while rows are on screen.
                    smartRecharge.setEnableLoadMore(!(adapter.getData() == null || adapter.getData().isEmpty()));

                } else {
                    // Code 101 shows the empty placeholder only when no rows are shown and stops
                    // load-more. Code 102 keeps the rows and marks the footer as having no more
                    // data. Any other code shows the error page with the result's message.
                    if (result.getCode() == 101) {
                        if (adapter.getData() != null && adapter.getData().isEmpty()) {
                            showPageEmpty("暂无相关记录");
                        }
                        smartRecharge.setEnableLoadMore(false);

                    } else  if (result.getCode() == 102) {
                        smartRecharge.finishLoadMoreWithNoMoreData();
                    } else {
                        showPageError(result.getMsg());
                        smartRecharge.setEnableLoadMore(false);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the R.id.wq9 child copies the row's order number.
                if (view.getId() == R.id.wq9) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", ((WdListBean.QzRecordsBean) adapter.getItem(position)).getOrderNo());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort(BaseCommonConstant.Y2);
                }
            }
        });
    }

    /**
     * The picker's OK button calls this with a 1-based month. Swapping in an empty list before the
     * request keeps rows of two months from mixing.
     */
    public void setDate(int year, int month) {
        currentMonth = month;
        currentYear = year;
        showPageLoading();
        adapter.setNewData(new ArrayList<>());
        mPresenter.getWdList(true, currentYear, currentMonth);
    }
}
