/*
 * Shows a pull-to-refresh list of CommonBannerInfo entries loaded through ActiveCenterVM. initData
 * and a pull both call getListData. The observer on centerList copies a successful result into
 * activeInfoList, which the adapter also holds, then refreshes the list. Tapping an item opens its
 * link in WebActivity. mPresenter comes from initVM and rcvAdapter from initView; bindEvent uses
 * both, so they must exist before it runs.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.base.recycler.header.CommonRefreshHeader;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.skin.ServiceSettingManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.activity.vm.ActiveCenterVM;
import cn.dalrelia.com.user.ui.account.adapter.ActiveCenterRcvAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class RankingListActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView containerRcv;
    private ActiveCenterRcvAdapter rcvAdapter;
    private ActiveCenterVM mPresenter;
    /**
     * The adapter is given this same list instance, so new data is copied into it in place and
     * never replaces it.
     */
    private List<CommonBannerInfo> activeInfoList = new ArrayList<>();

    private void initRecyclerView(){
        containerRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvAdapter = new ActiveCenterRcvAdapter(getContext(), activeInfoList);
        containerRcv.setAdapter(rcvAdapter);
    }

    /**
     * 更新适配器
     */
    private void updateRcv(){
        // The guard skips updates made before initRecyclerView has created the adapter.
        if (rcvAdapter != null){
            rcvAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Both action 1 and action 2 close the screen.
                switch (action){
                    case 2:
                    case 1:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        /**
         * 刷新
         */
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull shows the page loading state as well as the refresh header; the observer
            // clears both.
            showPageLoading();
            mPresenter.getListData();
        });

        mPresenter.centerList.observe(this, result -> {
            // The refresh header and the loading state are cleared on every result, whether it
            // succeeded or failed.
            refreshLayout.finishRefresh();
            hidePageLoading();
            if(result.isSuccess()){
                final List<CommonBannerInfo> list = result.getData();
                 // A non-empty result replaces the list contents. An empty result only shows the
                 // empty placeholder and leaves activeInfoList as it was.
                 if(!list.isEmpty()){
                     activeInfoList.clear();
                     activeInfoList.addAll(list);
                     updateRcv();
                 }else{
                     showPageEmpty("暂无活动");
                 }
            }else{
                // On failure the placeholder shows the error message from the result.
                showPageError(result.getErrorMsg());
            }
        });

        rcvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Returns early for an empty list or a null entry. Any exception from
                    // indexing, parsing or starting the page is caught and logged below.
                    if(activeInfoList.isEmpty() || activeInfoList.get(position) == null){
                        return;
                    }
                    String url = activeInfoList.get(position).getLink();
                    Uri requestUrl = Uri.parse(url);
                    // The user's token, phone and area code go only to the app's own H5 host.
                    boolean ownHost = TextUtils.equals(requestUrl.getHost(), Uri.parse(ServiceSettingManager.getInstance().getH5BaseUrl()).getHost());
                    // Example: a link on the H5 base host gets token, phone, areaNo and
                    // client_type=android appended. A link on any other host gets only
                    // client_type=android.
                    Uri fullUrl = (ownHost ? requestUrl.buildUpon()
                            .appendQueryParameter("token", LoginManager.getToken())
                            .appendQueryParameter("phone", LoginManager.getPhone())
                            .appendQueryParameter("areaNo", LoginManager.getAreaNo()) : requestUrl.buildUpon())
                            .appendQueryParameter("client_type", "android")
                            .build();
                    // The web page opens with an empty title.
                    WebActivity.start(mContext, fullUrl.toString(), "", true, -1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns initData, which shows the loading state and requests the list
                // again.
                initData();
            }
        });

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.knq;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * A subclass may return null here; initView then keeps the layout's own header.
     */
    protected RefreshHeader getRefreshHeader(){
        return new CommonRefreshHeader(this);
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getListData();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(ActiveCenterVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.l5);
        placeholderView = findViewById(R.id.l4);
        refreshLayout = (SmartRefreshLayout) findView(R.id.wg8);
        // Load-more is turned off, so the list only reloads through pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        containerRcv = (RecyclerView) findView(R.id.wg4);
        RefreshHeader refreshHeader = getRefreshHeader();
        if (refreshHeader != null){
            refreshLayout.setRefreshHeader(refreshHeader);
        }
        initRecyclerView();
    }
}
