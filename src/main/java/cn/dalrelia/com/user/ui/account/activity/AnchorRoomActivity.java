/*
 * Shows a paged list of remittance records under two amount headers, whose starting values come
 * from intent extras and are shown divided by 100. The first page loads on startup.
 * Pull-to-refresh resets mPage to 1 and reloads. Pull-up advances mPage and appends the next page.
 * Both paths go through loadWdPage, whose init flag decides whether the rows are replaced and the
 * withdrawn amount is fetched again, while isLoadMore tells the failure handler whether to roll
 * mPage back.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.widget.placeholder.HomePlaceholderView;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.InviteBean;
import cn.dalrelia.com.user.data.RemittanceRecord;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.account.adapter.WdRecordAdapter;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AnchorRoomActivity extends BaseRefreshActivity {
    private CommonTitleBar commonTitleBar;
    private HomePlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WdRecordAdapter mAdapter;
    private TextView tvTotalCommiss, tvAlreadyMoney;
    /**
     * Set to true once any page's records have been appended to the adapter.
     */
    private boolean hasLoadData;

    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * 1-based index of the page last requested; it is advanced before a load-more request and
     * stepped back if that request fails.
     */
    private int mPage = 1;
    private int pageSize = 10;
    /**
     * True while the pending request is a load-more, so a failure knows to undo the page
     * increment.
     */
    boolean isLoadMore;


    /**
     * Refresh path: init=false makes the success handler clear the old rows and fetch the
     * withdrawn total again; mPage must already be 1, which onRefreshData sets first.
     */
    private void refreshDataFromNet() {
        isLoadMore = false;
        loadWdPage(false);
    }

    public static void startActivity(Activity act, int totalCommiss, int alreadyMoney) {
        Intent intent = new Intent();
        intent.setClass(act, AnchorRoomActivity.class);
        intent.putExtra("totalCommiss", totalCommiss);
        intent.putExtra("alreadyMoney", alreadyMoney);
        // Request code 1100 lets the caller recognise this screen's result.
        act.startActivityForResult(intent, 1100);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Actions 1 and 2 both close the screen; any other action is ignored.
                switch (action) {
                    case 2:
                    case 1:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ke5;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        int totalCommiss = getIntent().getIntExtra("totalCommiss", 0);
        int alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        // Integer division drops the remainder, so 12345 is shown as "123".
        tvTotalCommiss.setText(totalCommiss / 100 + "");
        tvAlreadyMoney.setText(alreadyMoney / 100 + "");
        // init=true appends the first page without clearing rows or fetching the withdrawn amount,
        // which the extras already supplied.
        loadWdPage(true);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        tvTotalCommiss = findViewById(R.id.wwl);
        tvAlreadyMoney = findViewById(R.id.wwc);
        placeholderView = findViewById(R.id.l4);
        refreshLayout = findViewById(R.id.l7);
        recyclerView = findViewById(R.id.let);
        // The adapter starts on an empty list so that it exists before any page arrives; later
        // pages are added to its data.
        List<RemittanceRecord.RecordsBean> beans = new ArrayList<>();
        mAdapter = new WdRecordAdapter(beans);
        recyclerView.setAdapter(mAdapter);
        initRefreshView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getSmartRefreshLayout().setEnableLoadMore(true);
        commonTitleBar.setCenterTitle("" + StringChartConstant.WITHDRAW_LABEL + "记录");
        ((TextView) findViewById(R.id.wwu)).setText("已" + StringChartConstant.WITHDRAW_LABEL);
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Requests page mPage with pageSize rows; init=false clears the current rows and refreshes the
     * withdrawn header, and init=true keeps the rows so the new page is appended.
     */
    public void loadWdPage(boolean init) {
        userHttpApi.getRemittanceRecords(pageSize, mPage, new LifecycleCallback<RemittanceRecord>(this) {
            @Override
            public void onFailed(int code, String msg) {
                // Both the refresh and load-more indicators are stopped, whichever of them started
                // this call.
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().finishLoadMore();
                // Undoes the increment from onLoadMore so a retry asks for the same page; page 1
                // is never decremented.
                if (isLoadMore && mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onSuccess(RemittanceRecord info) {
                // A null body only stops the indicators and leaves the list as it was.
                if (info == null) {
                    getSmartRefreshLayout().finishRefresh();
                    getSmartRefreshLayout().finishLoadMore();
                } else {

                    hidePageLoading();
                    getSmartRefreshLayout().finishRefresh();
                    List<RemittanceRecord.RecordsBean> items = info.getRecords();
                    if (mPage == 1) {
                        // Returning here skips the total refetch below.
                        if (items == null || items.size() == 0) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            getSmartRefreshLayout().finishLoadMore();
                            showPageEmpty("没有数据");
                            return;
                        } else {
                            getSmartRefreshLayout().setEnableLoadMore(true);
                        }
                    } else {
                        //打开上拉加载
                        getSmartRefreshLayout().setEnableLoadMore(true);
                    }
                    // getPages is parsed as an int, and the no-more-data footer appears only once
                    // the requested page exceeds it: with pages "3", page 3 still ends normally
                    // and page 4 marks the end.
                    if (mPage > Integer.parseInt(info.getPages())) {
                        //关闭上拉加载
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    } else {
                        getSmartRefreshLayout().finishLoadMore();
                    }
                    if (!init) {
                        // Clearing right before addData makes a refresh replace the old rows with
                        // the fresh first page.
                        mAdapter.getData().clear();
                        // A refresh also fetches the invite info again, updates the withdrawn
                        // header and posts the raw, undivided amount on the KEY_WD_ALREADYMONEY
                        // bus channel.
                        userHttpApi.getInviteInfo(new LifecycleCallback<InviteBean>(AnchorRoomActivity.this) {
                            @Override
                            public void onFailed(int code, String msg) {

                            }

                            @Override
                            public void onSuccess(InviteBean info) {
                                if (info != null) {
                                    try {
                                        tvAlreadyMoney.setText(info.getAlreadyMoney() / 100 + "");
                                        LiveEventBus.get("KEY_WD_ALREADYMONEY",Integer.class).post(info.getAlreadyMoney());
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        });

                    }
                    if (items != null) {
                        mAdapter.addData(items);
                        hasLoadData = true;
                    }
                }

            }
        });

    }

    public void onLoadMore() {
        // The page is advanced before the request; a failure rolls it back by way of isLoadMore.
        mPage++;
        isLoadMore = true;
        loadWdPage(true);
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        onLoadMore();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Paging is reset before the request so that the success handler treats the response as
        // page 1.
        mPage = 1;
        refreshDataFromNet();
    }


    @Override
    public void initVM() {

    }

    @Override
    protected void processClick(View v) {

    }

}
