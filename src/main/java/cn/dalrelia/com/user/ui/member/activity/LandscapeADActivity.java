/*
 * Lists completed member tasks (MemberDoneTaskBean) in a refreshable RecyclerView, loaded through
 * MemberVM. initData and pull-to-refresh both show page loading and call getMemberDoneList. The
 * observer on mem_done_task_result hides the loading view and then either gives the list to the
 * adapter or shows the empty placeholder. Load-more is turned off, so each result replaces the
 * whole list.
 */
package cn.dalrelia.com.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.databinding.ActivityLandscapeAdBinding;
import cn.dalrelia.com.user.ui.member.adapter.DoneTaskHistoryAdapter;
import cn.dalrelia.com.user.ui.member.bean.MemberDoneTaskBean;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/USER/LandscapeADActivity")
public class LandscapeADActivity extends BaseRefreshActivity {

    private ActivityLandscapeAdBinding mRootBinding;
    private MemberVM mViewModel;
    private DoneTaskHistoryAdapter adapter;

    @Override
    protected void initImmersionBar() {
        if (SkinUpdateManager.getInstance().isNightSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).statusBarColor(cn.dalrelia.com.user.R.color.transparent).navigationBarColor(R.color.transparent).init();
        } else {
            ImmersionBar.with(this).statusBarColor(getStatusBarColor()).statusBarColor(cn.dalrelia.com.user.R.color.transparent).navigationBarColor(R.color.transparent).init();
        }
    }

    @Override
    protected void initVM() {
        // bindEvent observes this view model's LiveData, so it must be obtained before bindEvent
        // runs.
        mViewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void initView() {
        mRootBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; rows arrive only through setNewData in the observer.
        adapter = new DoneTaskHistoryAdapter(null, this);
        mRootBinding.listView.setAdapter(adapter);
        // Only pull-to-refresh is enabled, since getMemberDoneList returns the whole list at once.
        enableLoadMore(false);
    }

    @Override
    protected void bindEvent() {
        // Title bar action 2 closes the page
        mRootBinding.titleBar.setListener((view, action, text) -> {
            if (action == 2) {
                finish();
            }
        });

        mViewModel.mem_done_task_result.observe(this, new Observer<LiveDataResult<List<MemberDoneTaskBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MemberDoneTaskBean>> result) {
                // Hides the loading view before anything else, so every outcome clears it,
                // including the exception path.
                hidePageLoading();
                try {
                    List<MemberDoneTaskBean> list = result.getData();
                    // A null or empty list shows the empty placeholder; in that case the adapter
                    // is not updated.
                    if (list != null && list.size() > 0) {
                        adapter.setNewData(list);
                    }else {
                        showPageEmpty();
                    }
                }catch (Exception e){
                    showPageEmpty();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
        // Shows the loading view first; the observer's hidePageLoading clears it when the result
        // arrives.
        showPageLoading();
        mViewModel.getMemberDoneList();
    }

    @Override
    public View viewBindRootView() {
        mRootBinding = ActivityLandscapeAdBinding.inflate(getLayouInflater());
        return mRootBinding.getRoot();
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        // Gives the base class the refresh layout it drives; its refresh calls onRefreshData.
        return mRootBinding.refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Gives the base class the placeholder used by showPageLoading, showPageEmpty and
        // hidePageLoading.
        return mRootBinding.placeholderView;
    }

    @Override
    protected void onRefreshData() {
        // Calls super first, then reloads the list the same way initData does.
        super.onRefreshData();
        showPageLoading();
        mViewModel.getMemberDoneList();
    }
}
