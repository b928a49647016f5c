/*
 * Lists the materials published by one user (params.getUserId()) inside a MaterialPublishFragment.
 * The parent's current filter and tab choose the play type and sport type. refreshNewData reads
 * both from the parent and refreshes the view model only when both are zero or greater. Reloads
 * come from initData, the retry button, a follow change for the same user, a tab-switch event
 * keyed by the parent's hash code, and onEventRefresh. Each refresh result posts an end event
 * keyed by params.getParentHashCode() before base handling. An app-bar state event resizes the
 * page root.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.vm.MaterialPublishListVM;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialAdapter;
import cn.dalrelia.com.lqd2.view.ui.fragemnt.MaterialPublishFragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MaterialPublishListFragment extends BaseMaterialListFragment {

    private MaterialPublishListVM mPresenter;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;

    /**
     * Passes the params through the fragment arguments under the key "params", so they survive the
     * fragment being recreated.
     */
    public static MaterialPublishListFragment newInstance(MaterialParams materialParams) {
        MaterialPublishListFragment fragment = new MaterialPublishListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", materialParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xj;
    }

    @Override
    protected void initData() {
        showPageLoading();
        refreshNewData();
    }


    @Override
    protected void handleRefresh(LiveDataResult<List<MaterialData>> t) {
        // The key includes the parent hash code from params, so only that parent's listener
        // receives the end signal; it is posted before the base updates the list.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____"+params.getParentHashCode(),Integer.class).post(1);
        super.handleRefresh(t);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        placeholder.setPageErrorRetryListener(v -> initData());
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }
                // Only a follow change concerning this list's own user triggers a reload.
                if (params.getUserId().equals(followState.getUserId())) {
                    initData();
                }
            }
        });
        // The key includes the parent fragment's hash code, so only tab switches in this page's
        // own parent reload it. A parent must exist when events are bound.
        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH"+this.getParentFragment().hashCode(),Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showPageLoading();
                refreshNewData();
            }
        });
        View slRoot = findView(R.id.leb);
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE",Integer.class).observe(this, integer -> {
            ViewGroup.LayoutParams lp = slRoot.getLayoutParams();
            // The root height follows the bar offset as |offset + 608|. For example, -608 gives 0,
            // -200 gives 408 and 0 gives 608.
            lp.height = Math.abs(integer + 608);
            slRoot.setLayoutParams(lp);
        });
    }

    /**
     * Does nothing unless the parent is a MaterialPublishFragment with both values zero or
     * greater. The parent's filter becomes the play type, and its tab index plus one becomes the
     * sport type, so tab 0 requests sport type 1.
     */
    private void refreshNewData() {
        if (getParentFragment()!=null&&(getParentFragment() instanceof MaterialPublishFragment)){
            MaterialPublishFragment fragment= (MaterialPublishFragment) getParentFragment();
            int currentTab = fragment.getCurrentFilter();
            int sportType = fragment.getCurrentTab();
            if (currentTab>=0&&sportType>=0){
                mPresenter.setSetPlayType(currentTab);
                mPresenter.setSportType(sportType+1);
                mPresenter.refresh();
            }

        }
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.l7);
        placeholder = (PlaceholderView) findView(R.id.l4);
        recyclerView = (RecyclerView) findView(R.id.jh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialAdapter();
        // Items are shown without the per-item user info.
        adapter.setShowUserInfo(false);
        recyclerView.setAdapter(adapter);
        initRefreshView();
        enableRefresh(false);
        // Load-more is on from the start, and pull-to-refresh is off.
        enableLoadMore(true);
        setFooterNoMoreDataMsg(getString(R.string.mg));
    }

    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(MaterialPublishListVM.class);
        // The view model is fixed to this list's user before the first refresh.
        mPresenter.setUserId(params.getUserId());
    }

    @Override
    protected void onEventRefresh(String key, int type) {
        refreshNewData();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }
}
