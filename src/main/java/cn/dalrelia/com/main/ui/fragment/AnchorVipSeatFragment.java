/*
 * A paged list screen for one anchor, built on BaseRcvFragment and driven by AnchorVipSeatVM.
 * newInstance puts the anchor id in the arguments, and initVM hands it to the view model. The base
 * class's refresh and load-more hooks call the view model. bindEvent observes the view model's two
 * LiveData streams: refresh results replace the adapter's list, and load-more results are appended
 * to it.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.baseapp.AppContext;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.main.ui.adapter.AnchorVipSeatAdapter;
import cn.dalrelia.com.main.vm.AnchorVipSeatVM;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnchorVipSeatFragment extends BaseRcvFragment {

    /**
     * Starts with an empty list, so getAdapter has an adapter to return before the first page
     * arrives.
     */
    private AnchorVipSeatAdapter adapter = new AnchorVipSeatAdapter(new ArrayList<>());
    private AnchorVipSeatVM mPresenter;
    /**
     * 主播id
     */
    private String anchorId;

    /**
     * The id goes through the arguments Bundle, so it survives re-creation of the fragment; initVM
     * reads it back under the same "anchorId" key.
     */
    public static AnchorVipSeatFragment newInstance(String anchorId) {
        AnchorVipSeatFragment fragment = new AnchorVipSeatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // mPresenter must already be set here, so this relies on initVM having run first.
        mPresenter.refreshData.observe(this, result -> {
            // Called before the null check, so the refresh indicator finishes even when the result
            // is null.
            onDataLoadComplete();
            if(result == null){
                return;
            }
            if(result.isSuccess()){
                List data = (List) result.getData();
                if(data != null && data.size() > 0){
                    // A non-empty first page replaces the whole list and enables paging. A
                    // successful but empty page only disables load-more and leaves the old items
                    // in place.
                    adapter.setNewData(data);
                    enableLoadMore(true);
                }else{
                    enableLoadMore(false);
                }
            }else{
                // A failure carrying Integer.MIN_VALUE is shown as an empty page whatever the
                // network state.
                if(result.getCode() == Integer.MIN_VALUE){
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty("");
                }else{
                    // with a working network the failure is shown as an empty page
                    if(NetWorkUtils.isNetworkConnected(AppContext.getInstance())){
                        adapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty("");
                    }else{
                        // Offline, the current items are kept and the error page shows the
                        // result's message.
                        showPageError(result.getMessage());
                    }
                }
            }
        });
        // Load-more results are appended. A successful empty page changes nothing, and load-more
        // stays enabled.
        mPresenter.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if(result == null){
                return;
            }
            if(result.isSuccess()){
                List data = (List) result.getData();
                if(data != null && data.size() > 0){
                    // If the adapter has no list, replaceData installs the page; otherwise the
                    // items are added in place and the whole list is redrawn.
                    if(adapter.getData() == null){
                        adapter.replaceData(data);
                    }else {
                        adapter.getData().addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
            }else{
                // Integer.MAX_VALUE switches the footer to its no-more-data state; any other
                // failure only ends the loading indicator.
                if(result.getCode() == Integer.MAX_VALUE){
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorVipSeatVM.class);
        Bundle bundle = getArguments();
        if (bundle != null){
            // A missing key gives "", but with no arguments at all anchorId stays null, and that
            // null is passed to setAnchorId.
            anchorId = bundle.getString("anchorId","");
        }
        mPresenter.setAnchorId(anchorId);
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

}
