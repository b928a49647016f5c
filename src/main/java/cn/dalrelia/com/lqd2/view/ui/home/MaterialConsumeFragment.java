/*
 * Shows one user's purchased materials by specialising the base list with a ConsumeMaterialVM.
 * newInstance stores the MaterialParams under "params", and initVM lets the base resolve it before
 * passing its user id to the view model. initView builds the placeholder, list and adapter.
 * initData shows loading and refreshes, and the same call serves error retry and follow changes.
 * Every buy or publish event simply refreshes the whole list.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.common.utils.NavigationUtils;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.vm.ConsumeMaterialVM;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 彩经购买列表
 */

@Route(path = "/INFORMATION/MaterialConsumeFragment")
public class MaterialConsumeFragment extends BaseMaterialListFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    /**
     * Created in initVM and exposed through getPresenter, so the base observers and refresh calls
     * use it.
     */
    private ConsumeMaterialVM mPresenter;

    private Button btForward;

    /**
     * Uses the "params" key that the base initVM reads back.
     */
    public static MaterialConsumeFragment newInstance(MaterialParams params) {
        MaterialConsumeFragment fragment = new MaterialConsumeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xd;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return this.mPresenter;
    }

    @Override
    public void initVM() {
        // Runs first so params is non-null before getUserId is read.
        super.initVM();
        mPresenter = getViewModel(ConsumeMaterialVM.class);
        mPresenter.setUserId(params.getUserId());
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.l7);
        placeholder = findView(R.id.l4);
        // Inflates an extra layout into the placeholder's error container; the forward button is
        // found inside it.
        LinearLayout layoutError = placeholder.findViewById(R.id.wp);
        LayoutInflater.from(getActivity()).inflate(R.layout.v0, layoutError, true);
        recyclerView = findView(R.id.jh);

        btForward = layoutError.findViewById(R.id.l5m);

        btForward.setText(getString(R.string.m3));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Built here so the base bindEvent finds a non-null adapter and attaches the click
        // listeners.
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);

        initRefreshView();

        enableRefresh(true);
        // Load-more starts off; the base handleRefresh turns it on once a page with rows arrives.
        enableLoadMore(false);
        setFooterNoMoreDataMsg(getString(R.string.mg));
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // Also used as the error-retry action and as the reaction to follow changes.
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        placeholder.setPageErrorRetryListener(view -> initData());

        // Reloads only when the changed follow state belongs to this list's user; null events are
        // ignored.
        FollowState.registerFollowChangeEvent(this, followState -> {
            if(followState == null){
                return;
            }
            if(params.getUserId().equals(followState.getUserId())){
                initData();
            }
        });

        btForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the main screen to its MATERIAL tab.
                NavigationUtils.switchMainTab(NavigationUtils.MainTab.MATERIAL);
            }
        });
    }

    @Override
    protected void onEventRefresh(String materialId, int type) {
        mPresenter.refresh();
    }

    @Override
    protected String getEmptyMsg() {
        return getString(R.string.eu);
    }
}
