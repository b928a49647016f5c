/*
 * Shows a paged list of visitor records along with visit and award totals handed in by the caller.
 * initData fills the two totals from the launch extras, requests page 1 and registers one
 * matchData observer that handles both first pages and appended pages. Pull-to-refresh resets
 * mPage to 1 and clears isLoadMore, while load-more advances mPage and sets isLoadMore, so the
 * observer knows whether to replace or append rows. mPage and isLoadMore are shared between the
 * request methods and that observer, so each must be set before its request is made.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.placeholder.HomePlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.VisitorRecord;
import cn.dalrelia.com.user.ui.account.activity.vm.InviteRecordVM;
import cn.dalrelia.com.user.ui.account.adapter.VisitorRecordAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CompetitionScheduleActivity extends BaseRefreshActivity {

    private HomePlaceholderView placeholderView;
    /**
     * Page number of the most recent request, starting at 1; refresh puts it back to 1 and
     * load-more moves it forward before requesting.
     */
    private int mPage = 1;
    private RecyclerView recyclerView;
    private VisitorRecordAdapter mAdapter;
    private InviteRecordVM mPresenter;
    private boolean hasLoadData;
    /**
     * True while the latest request is a load-more, which makes the observer append rather than
     * clear and lets a page with no payload be rolled back.
     */
    boolean isLoadMore;
    private CommonTitleBar commonTitleBar;
    private TextView tvVisit;
    private TextView tvaward;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        // Null until initView assigns the field, so the observer and refresh calls may only use it
        // after initView has run.
        return refreshLayout;
    }

    private void refreshDataFromNet() {
        // Cleared so the observer replaces the adapter's rows instead of appending to them.
        isLoadMore = false;
        mPresenter.loadVisitRecord(mPage, false);
    }

    /**
     * The page is advanced before the request and is rolled back if the load returns no data.
     */
    public void onLoadMore() {
        mPage++;
        isLoadMore = true;
        mPresenter.loadVisitRecord(mPage, true);
    }

    /**
     * award must be a decimal integer string, since initData passes it to Integer.parseInt, which
     * throws on a null or non-numeric value.
     */
    public static void startActivity(Context context, String uid, String visit, String award) {
        Intent intent = new Intent();
        intent.setClass(context, CompetitionScheduleActivity.class);

        intent.putExtra("uid", uid);
        intent.putExtra("visit", visit);
        intent.putExtra("award", award);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k20;
    }

    @Override
    protected void initData() {
        String visit = getIntent().getStringExtra("visit");
        String award = getIntent().getStringExtra("award");
        tvVisit.setText(visit);
        // Integer division drops the remainder: an award of "1250" is shown as 12, and "99" as 0.
        tvaward.setText(Integer.parseInt(award) / 100 + "");
        // First request for page 1; isLoadMore is still false here, so the observer treats its
        // result like a refresh and clears the adapter.
        mPresenter.loadVisitRecord(mPage, true);
        mPresenter.matchData.observe(this, new Observer<LiveDataResult<VisitorRecord>>() {
            @Override
            public void onChanged(LiveDataResult<VisitorRecord> listLiveDataResult) {
                // With no payload, the refresh and load-more indicators are stopped and a load-more
                // page is rolled back; the rows already shown stay as they are.
                if (null == listLiveDataResult.getData()) {
                    if (isLoadMore) {
                        mPage--;
                    }
                    getSmartRefreshLayout().finishRefresh();
                    getSmartRefreshLayout().finishLoadMore();
                } else {
                    hidePageLoading();
                    getSmartRefreshLayout().finishRefresh();
                    List<VisitorRecord.RecordsBean> result = listLiveDataResult.getData().getRecords();
                    // On page 1 a null or empty record list shows the empty placeholder and
                    // returns before the load-more state or the adapter are touched, so any rows
                    // already in the adapter stay.
                    if (mPage == 1) {
                        if (null == result || result.size() == 0) {
                            showPageEmpty(AppUtils.getString(R.string.vh));
                            return;
                        } else {
                            getSmartRefreshLayout().setEnableLoadMore(true);
                        }
                    } else {
                        getSmartRefreshLayout().setEnableLoadMore(true);
                    }
                    // pages arrives as a string count; with pages "3", pages 1 to 3 finish
                    // normally and a request for page 4 marks the list as having no more data.
                    if (mPage > Integer.parseInt(listLiveDataResult.getData().getPages())) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    } else {
                        getSmartRefreshLayout().finishLoadMore();
                    }
                    if (!isLoadMore) {
                        // A refresh replaces the list, while a load-more keeps earlier pages and
                        // appends the new records after them.
                        mAdapter.getData().clear();
                    }
                    if (null != result) {
                        mAdapter.addData(result);
                        // 加载成功数据
                        hasLoadData = true;
                    }
                }
            }
        });
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(InviteRecordVM.class);
    }

    @Override
    protected void initView() {
        placeholderView = findViewById(R.id.l4);
        refreshLayout = findViewById(R.id.l7);
        commonTitleBar = findViewById(R.id.l5);
        TextView centerTextView = commonTitleBar.getCenterTextView();
        centerTextView.setText(AppUtils.getString(R.string.v4));
        centerTextView.setTextColor(Color.parseColor("#555555"));
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        tvVisit = findViewById(R.id.w9x);
        tvaward = findViewById(R.id.w9k);

        recyclerView = findViewById(R.id.let);
        List<VisitorRecord.RecordsBean> mList = new ArrayList<>();
        mAdapter = new VisitorRecordAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        initRefreshView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getSmartRefreshLayout().setEnableLoadMore(true);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 左侧按钮或文字
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Reset before requesting so the observer's page-1 branch runs and an empty result shows
        // the placeholder.
        mPage = 1;
        refreshDataFromNet();
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        onLoadMore();
    }
}
