/*
 * Shows the material list for the user in the "params" argument, loaded through
 * SubscribeMaterialVM with pull-to-refresh and no load-more. When that user is the logged-in one,
 * a forward button is shown and a different empty message is used. The list reloads on placeholder
 * retry, on a refresh event carrying 111, on a follow change for the same user, and on any event
 * refresh from the base class.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.vm.SubscribeMaterialVM;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@Route(path = "/INFORMATION/MaterialSubscribeFragment")
public class MaterialSubscribeFragment extends BaseMaterialListFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private Button btForward;
    private SubscribeMaterialVM mPresenter;
    /**
     * Returns false for a null or empty id. Otherwise it compares the id with the logged-in uid as
     * a string, or with "" when nobody is logged in. For example, uid 42 becomes "42".
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo info = LoginManager.getUserInfo();
        String user = info != null && info.getUid() != null ? info.getUid() + "" : "";
        return userId.equals(user);
    }

    /**
     * The base class reads the MaterialParams stored under "params".
     */
    public static MaterialSubscribeFragment newInstance(MaterialParams params) {
        MaterialSubscribeFragment fragment = new MaterialSubscribeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        placeholder.setPageErrorRetryListener(v -> initData());
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only 111 triggers a reload; other values, such as the 0 from
                // MaterialSecondFragment.refreshList, are ignored.
                if (integer==111){
                    initData();
                }
            }
        });
        FollowState.registerFollowChangeEvent(this, followState -> {
            // A follow change reloads the list only when it concerns the user being shown.
            if (followState != null && params.getUserId().equals(followState.getUserId())) {
                initData();
            }
        });
        btForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateToDetailUtil.navigate(getActivity(), 0);
            }
        });
    }

    @Override
    protected String getEmptyMsg() {
        // The empty-state text depends on whether the list belongs to the logged-in user.
        if (isSelf(params.getUserId())) {
            return getString(R.string.hz);
        } else {
            return getString(R.string.jh);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x1;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(SubscribeMaterialVM.class);
        // The user id must be set here, before initData calls refresh.
        mPresenter.setUserId(params.getUserId());
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.l7);
        placeholder = (PlaceholderView) findView(R.id.l4);
        // The extra layout is attached into the placeholder's container, so btForward is looked up
        // inside that layout.
        LinearLayout layout = placeholder.findViewById(R.id.wp);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        inflater.inflate(R.layout.v0, layout, true);//向占位视图中加入自定义布局
        recyclerView = (RecyclerView) findView(R.id.jh);
        btForward = layout.findViewById(R.id.l5m);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        setFooterNoMoreDataMsg(getString(R.string.mf));
        // The forward button is shown only on the logged-in user's own list.
        if (isSelf(params.getUserId())) {
            btForward.setVisibility(View.VISIBLE);
        } else {
            btForward.setVisibility(View.GONE);
        }
    }

    /**
     * Every event refresh reloads the list, whatever the key and value are.
     */
    @Override
    protected void onEventRefresh(String key, int value) {
        mPresenter.refresh();
    }
}
