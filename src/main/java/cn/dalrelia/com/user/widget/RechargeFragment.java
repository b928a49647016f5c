/*
 * Shows a paged list of recharge records with pull-to-refresh, load-more, loading, empty and error
 * placeholders, and copying a row's pay order id. Each request goes through
 * mPresenter.getRechargeList, with true for a first page and false for the next one. Each answer
 * comes back through the rechargeData observer registered in bindEvent, which fills the adapter
 * and sets the placeholder and the load-more state. bindEvent relies on initView for the views and
 * the adapter, and on initVM for mPresenter.
 */
package cn.dalrelia.com.user.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.adapter.RechargeListAdapter;
import cn.dalrelia.com.user.data.WallRechargeData;
import cn.dalrelia.com.user.ui.presenter.RechargeVM;

import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeFragment extends BaseRefreshFragment {
    private RechargeListAdapter adapter;
    /**
     * Any result with this request code reloads the first page, whatever its result code. The
     * field is static and not final, so every instance shares it.
     */
    public static int REQUEST_CODE_FRESH_LIST = 1000;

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
        return R.layout.kp2;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {

        // Drop leftover rows before the first-page request, so a reload doesn't briefly show old
        // rows under the loading placeholder.
        showPageLoading();
        clearAdapterData();
        mPresenter.getRechargeList(true);

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(RechargeVM.class);
    }


    @Override
    protected void initView() {

        // The refresh layout, adapter and placeholder set here must exist before bindEvent
        // registers its listeners on them.
        smartRecharge = (SmartRefreshLayout) findViewById(R.id.yd1);
        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();
        RecyclerView rvRecharge = (RecyclerView) findViewById(R.id.ydp);
        adapter = new RechargeListAdapter(new ArrayList<>());
        rvRecharge.setAdapter(adapter);

        placeholder = (PlaceholderView) findViewById(R.id.l4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FRESH_LIST) {
            if (mPresenter != null) {
                mPresenter.getRechargeList(true);
            }
        }
    }

    @Override
    protected void bindEvent() {


        // Only onLoadMore asks for a following page. onRefresh re-enables load-more, which the
        // observer turns off after null, empty or failed results.
        smartRecharge.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getRechargeList(false);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getRechargeList(true);
                smartRecharge.setEnableLoadMore(true);
            }
        });

        // Retry repeats initData's steps: loading placeholder, cleared rows, first page.
        placeholder.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                clearAdapterData();
                mPresenter.getRechargeList(true);
            }
        });


        // Every answer first stops both the refresh and the load-more indicators, so whichever
        // gesture started the request is ended.
        mPresenter.rechargeData.observe(RechargeFragment.this, new Observer<LiveDataResult<List<WallRechargeData.RecordsBean>>>() {

            @Override
            public void onChanged(LiveDataResult<List<WallRechargeData.RecordsBean>> result) {

                hidePageLoading();
                smartRecharge.finishRefresh();
                smartRecharge.finishLoadMore();

                if (result == null) {
                    showPageEmpty("暂无相关记录");
                    smartRecharge.setEnableLoadMore(false);
                    return;
                }

                // Successful data replaces the adapter's rows in place rather than appending, so
                // the screen shows exactly the delivered list. A successful null shows the empty
                // placeholder and leaves the existing rows as they are.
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

                    // Load-more is enabled only while at least one row is shown.
                    smartRecharge.setEnableLoadMore(!(adapter.getData() == null || adapter.getData().isEmpty()));

                } else {
                    // Code 101 shows the empty placeholder only if no rows are shown and stops
                    // load-more. Code 102 keeps the rows and shows the no-more-data footer. Any
                    // other code shows the error page with the result's message and stops
                    // load-more.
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
                // Only taps on the R.id.wq9 child copy the row's pay order id, then show the
                // BaseCommonConstant.Y2 toast.
                if (view.getId() == R.id.wq9) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", ((WallRechargeData.RecordsBean) adapter.getItem(position)).getPayOrderId());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort(BaseCommonConstant.Y2);
                }
            }
        });
    }
}
