/*
 * Shows a paged redemption history list inside a SmartRefreshLayout. page and isResfresh are
 * shared between the request side and the single observer. initData and onRefreshData request page
 * 1, and onLoadMoreData advances page and sets append mode. The observer replaces or appends rows
 * according to isResfresh. It stops load-more when the server's total page count equals the
 * current page, or when a page comes back empty or fails. initView wires the refresh callbacks
 * through initRefreshView, so it must run before the user can pull.
 */
package cn.dalrelia.com.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.manager.RouteManager;
import cn.dalrelia.com.user.adapter.PrizeHistoryAdapter;
import cn.dalrelia.com.user.databinding.FragmentPrizeRedemtionHistoryBinding;
import cn.dalrelia.com.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :兑换历史
 */
public class PrizeRedemtionHistoryFragment extends BaseRefreshFragment {



    private FragmentPrizeRedemtionHistoryBinding mRootBinding;
    private MemberVM mViewModel;
    private PrizeHistoryAdapter adapter;
    /**
     * The 1-based number of the page most recently requested.
     */
    int page = 1;
    /**
     * True means the next result replaces the rows, and false means it is appended. It starts
     * true, so the first load replaces.
     */
    private boolean isResfresh = true;


    public static PrizeRedemtionHistoryFragment newInstance(String url) {
        Bundle args = new Bundle();
        PrizeRedemtionHistoryFragment fragment = new PrizeRedemtionHistoryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindEvent() {
        mViewModel.mem_qiupiao_change_qiuzhan_history_result.observe(this, new Observer<LiveDataResult<MemberQiupiaoChangeQiuzuanHistoryiBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberQiupiaoChangeQiuzuanHistoryiBean> result) {
                // Loaders and both refresh indicators are finished on every result before it is
                // checked, so the spinners stop on failure too.
                hideDialogLoading();
                hidePageLoading();
                mRootBinding.refreshLayout.finishRefresh();
                mRootBinding.refreshLayout.finishLoadMore();

                try {
                    MemberQiupiaoChangeQiuzuanHistoryiBean list = result.getData();
                    if (result.isSuccess() && null != list) {

                        int totalpage = list.getTotalPage();
                        // For example, with a total of 3 pages, after two load-mores page is 3 and
                        // the footer switches to "no more data". Only an exact match triggers it.
                        if (totalpage == page) {
                            //加载完成
                            mRootBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        List<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean> innerList = list.getList();
                        if (null != innerList && innerList.size() > 0) {

                            if (isResfresh) {
                                // The existing rows are cleared before the new page is set, so a
                                // pull-to-refresh does not keep old entries.
                                adapter.getData().clear();
                                adapter.setNewData(innerList);
                            } else {
                                adapter.addData(innerList);
                            }
                        } else {
                            // An empty page disables load-more and shows the empty placeholder
                            // only when it is the first page.
                            mRootBinding.refreshLayout.setEnableLoadMore(false);
                            if (isResfresh) {
                                showPageEmpty();
                            }
                        }
                    } else {
                        // A failed result or a missing body is handled like an empty page:
                        // load-more stops, and the empty page shows only on a page-1 load.
                        mRootBinding.refreshLayout.setEnableLoadMore(false);
                        if (isResfresh) {
                            showPageEmpty();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mRootBinding.placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mRootBinding.refreshLayout;
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Resets the counter so a later load-more asks for page 2.
        page = 1;
        mViewModel.qiupiaoChangeQiuZhuanHistory(1);
    }

    @Override
    protected void initRefreshView() {
        // Links the pull gesture to onRefreshData and the footer to onLoadMoreData. Without this,
        // neither gesture would send a request.
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());
            getSmartRefreshLayout().setRefreshFooter(getRefreshFooter());
            getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    onRefreshData();
                }
            });
            getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    onLoadMoreData();
                }
            });
        }
    }

    @Override
    public void initVM() {
        mViewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void initView() {
        RouteManager.INSTANCE.inject(this);


        mRootBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PrizeHistoryAdapter(new ArrayList<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean>());
        mRootBinding.recyclerView.setAdapter(adapter);
        initRefreshView();
        enableLoadMore(true);
        enableRefresh(true);

        // Column headers share the StringChartConstant prefix.
        mRootBinding.textFourth.setText(StringChartConstant.TEXT_PREFIX + "时间");
        mRootBinding.textThird.setText(StringChartConstant.TEXT_PREFIX + "球钻数量/个");
        mRootBinding.textFirst.setText(StringChartConstant.TEXT_PREFIX + "结果");

    }


    @Override
    protected void onLoadMoreData() {
        isResfresh = false;
        // The pre-increment moves page forward before the request, for example from 1 to 2. It is
        // not moved back if the request fails.
        mViewModel.qiupiaoChangeQiuZhuanHistory(++page);
    }

    @Override
    protected void onRefreshData() {
        isResfresh = true;
        page = 1;
        // Load-more is turned back on because an empty or failed page turned it off.
        mRootBinding.refreshLayout.setEnableLoadMore(true);
        mViewModel.qiupiaoChangeQiuZhuanHistory(1);
    }


    @Override
    public View viewBindRootView() {
        mRootBinding = FragmentPrizeRedemtionHistoryBinding.inflate(getLayoutInflater());
        return mRootBinding.getRoot();
    }
}
