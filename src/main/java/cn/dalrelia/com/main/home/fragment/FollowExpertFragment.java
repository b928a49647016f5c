/*
 * Shows a refreshable list of users loaded through AttentionVM for the given listType and uid, and
 * lets the signed-in user follow or unfollow each row. Every load sets the VM params and then
 * calls refresh: refreshData replaces the adapter's list, and loadMoreData appends to it. A follow
 * tap runs through onAttentionClick and attentionAction; on success the row flips and a
 * follow-change event is posted, tagged with this fragment's hashCode. The same event from other
 * pages updates matching rows here, while login and logout events reload the list or empty the
 * page. initVM must set mPresenter before bindEvent or initData run, since both use it.
 */
package cn.dalrelia.com.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.config.zone.ZoneConfig;
import cn.dalrelia.com.main.home.adapter.FollowExpertAdapter;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.AttentionItemData;
import cn.dalrelia.com.user.ui.login.LiveRManLiActivity;
import cn.dalrelia.com.user.ui.presenter.AttentionVM;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FollowExpertFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvAttentionList;
    /**
     * Created with the field, so it exists before initView attaches it. Its backing list is
     * changed in place by clear and addAll throughout the class.
     */
    private FollowExpertAdapter adapter =  new FollowExpertAdapter(new ArrayList<>());
    private AttentionVM mPresenter;
    private PlaceholderView placeholderView;
    /**
     * Read from the arguments, with 1 as the default when the key is missing, and stays 0 if there
     * are no arguments at all. It is passed with uid to setParams before every refresh.
     */
    private int listType;
    /**
     * The id whose list is loaded. It is replaced by the signed-in user's id on a login event, or
     * in onResume when it is "0".
     */
    private String uid;

    /**
     * Stores listType and userId under the keys that getIntentData reads back.
     */
    public static FollowExpertFragment Instance(int listType, String userId) {
        FollowExpertFragment fragment = new FollowExpertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isAttention is the row's state before the tap, so true sends an unfollow request. The
     * loading dialog stays up until one of the two callbacks hides it.
     */
    private void attentionAction(final boolean isAttention, final AttentionItemData itemData, final int position) {
        showDialogLoading();
        mPresenter.attentionAction(itemData.getUserId(), isAttention, new LifecycleCallback(this) {
            @Override
            public void onSuccess(Object data) {
                hideDialogLoading();
                List<AttentionItemData> list = adapter.getData();
                // The list may have been refreshed or cleared while the request was in flight. The
                // row is looked up again, and a row no longer in the list is dropped.
                int index = list.indexOf(itemData);
                if (index < 0) return;
                // Stores the opposite of the state that was sent. For example, a row that was
                // followed (true) becomes false once the unfollow succeeds.
                list.get(index).setIsAttention(!isAttention);
                adapter.notifyItemChanged(index);
                // true here means an unfollow has just succeeded, and false means a follow has.
                if (isAttention) {
                    ToastUtils.show(AppUtils.getString(R.string.p3));
                } else {
                    ToastUtils.show(AppUtils.getString(R.string.pf));
                }

                // The new state goes out with this fragment's hashCode, so the follow-change
                // listener in bindEvent ignores this fragment's own events.
                FollowState.postFollowChangeEvent(!isAttention, "" + itemData.getUserId(), FollowExpertFragment.this.hashCode());
            }

            @Override
            public void onFailed(int code, String msg) {
                // 错误
                hideDialogLoading();
                // On failure the row is left unchanged, and only the toast depends on the
                // direction of the request.
                if (isAttention) {
                    ToastUtils.show(AppUtils.getString(R.string.pg));
                } else {
                    ToastUtils.show(AppUtils.getString(R.string.pv));
                }
            }
        });
    }

    /**
     * Empties the backing list in place and notifies the adapter. Both callers call refresh
     * right after.
     */
    private void clearAdapterData() {
        // The null and empty checks skip a notifyDataSetChanged when there is nothing to remove.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void onAttentionClick(final AttentionItemData itemData, final int position) {
        // position is passed along, but attentionAction finds the row again by indexOf instead of
        // using it.
        final boolean isAttention = itemData.isIsAttention();
        // The self check only runs when the row is not followed yet, so unfollowing always goes
        // through. It compares the row id with String.valueOf(LoginManager.getUserId()).
        if (!isAttention && itemData.getUserId().equals(String.valueOf(LoginManager.getUserId()))) {
            ToastUtils.show("不能关注自己");
            return;
        }
        attentionAction(isAttention, itemData, position);
    }

    @Override
    protected void bindEvent() {
        // 监听用户登录成功，需要重新获取数据
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, userInfo -> {
                    // Switches to the new user's id and clears the old rows before refreshing, so
                    // the previous account's list is not shown while the request runs. Load more
                    // is turned back on here and may be turned off again by the refreshData
                    // observer.
                    uid = String.valueOf(userInfo.getUid());
                    mPresenter.setParams(listType, uid);
                    this.clearAdapterData();
                    mPresenter.refresh();
                    refreshLayout.setEnableLoadMore(true);
                });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, logoutEvent -> {
                    // Acts only if the user is still signed out when the event arrives. It shows
                    // the empty page and stops any refresh spinner, but leaves the adapter data as
                    // it is.
                    if (!LoginManager.isLogin()) {
                        showPageEmpty();
                        getSmartRefreshLayout().finishRefresh();
                    }
                });

        mPresenter.refreshData.observe(this, data -> {
            // Both spinners are finished before any check, so a null result still ends the loading
            // state.
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (data == null) return;
            if (data.isSuccess()) {
                if (adapter.getData() != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.setNewData(data.getData());
                // Load more stays on only when the refresh returned at least one row. For example,
                // 0 rows turns load more off and shows the empty page with the vh text.
                boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                getSmartRefreshLayout().setEnableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty(AppUtils.getString(R.string.vh));
                }
            } else {
                adapter.setNewData(new ArrayList<>());
                getSmartRefreshLayout().setEnableLoadMore(false);
                // A failure whose message equals the vh string is shown as an empty page. Any
                // other message is shown as an error page.
                if (data.getMessage().equals(AppUtils.getString(R.string.vh))) {
                    showPageEmpty(data.getMessage());
                } else {
                    showPageError(data.getMessage());
                }
            }
        });

        mPresenter.loadMoreData.observe(this, data -> {
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (data == null) return;
            // On success the new rows are appended to the existing list. setNewData is used only
            // when there is no backing list yet.
            if (data.isSuccess()) {
                if (adapter.getData() == null) {
                    adapter.setNewData(data.getData());
                } else {
                    adapter.getData().addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            } else if (data.getCode() == Integer.MAX_VALUE) {// 没有了
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            AttentionItemData item = (AttentionItemData) adapter.getData().get(position);
            if (item == null) return;
            // Opens QaActivity with the row's userId and type 3, but only when ZoneConfig.b()
            // returns true.
            if (!ZoneConfig.b()) return;
            ARouter.getInstance().build("/USER/QaActivity")
                    .withString("userId", item.getUserId())
                    .withInt("type", 3)
                    .navigation(getActivity(), 0);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AttentionItemData item = (AttentionItemData) adapter.getData().get(position);
            if (item == null) return;
            // When LoginManager.isLogin() is false, any child click opens LiveRManLiActivity instead.
            // Only the kdr view toggles follow, after the vibration.
            if (!LoginManager.isLogin()) {
                startActivity(new Intent(getContext(), LiveRManLiActivity.class));
                return;
            }
            if (view.getId() == R.id.kdr) {
                VibratorManager.INSTANCE.vibrate();
                onAttentionClick(item, position);
            }
        });
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reloads with the current listType and uid, showing the page loading state first.
                showPageLoading();
                mPresenter.setParams(listType, uid);
                mPresenter.refresh();
            }
        });

        FollowState.registerFollowChangeEvent(this, followState -> {
            if (followState != null) {
                // 只处理其他页面发出的关注状态变化
                if (followState.getPageHashCode() != hashCode()) {
                    List<AttentionItemData>  list = adapter.getData();
                    String userId = followState.getUserId();
                    if ( ! TextUtils.isEmpty(userId) && list != null && ! list.isEmpty()) {
                        // Only the first row whose id, in string form, matches and whose state
                        // differs is updated, and then the loop returns. A matching row that
                        // already has the new state is skipped without a notify.
                        for (int i = 0; i < list.size(); i++) {
                            AttentionItemData itemData = list.get(i);
                            if (itemData != null && userId.equals( itemData.getUserId() + "")
                                    && itemData.isIsAttention() != followState.isFollow()) {
                                itemData.setIsAttention(followState.isFollow());
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                }

            }

        });
        // A login event reaches both this observer and the first one in bindEvent. This one calls
        // initData, which shows the page loading state and issues another refresh.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, userInfo -> {
                    initData();
                });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Without arguments, listType stays 0 and uid stays null.
        if (getArguments() != null) {
            listType = getArguments().getInt("listType", 1);
            uid = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return cn.dalrelia.com.main.R.layout.cn;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // A signed-out user gets the empty page and no request is made.
        if (!LoginManager.isLogin()) {
            // 未登录
            showPageEmpty();
            return;
        }
        showPageLoading();
        mPresenter.setParams(listType, uid);
        mPresenter.refresh();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AttentionVM.class);
    }

    @Override
    protected void initView() {
        placeholderView = findViewById(cn.dalrelia.com.main.R.id.l4);
        refreshLayout = findViewById(cn.dalrelia.com.main.R.id.kdh);
        rvAttentionList = findViewById(cn.dalrelia.com.main.R.id.kdj);
        // Pull to refresh is on from the start. Load more is off until a refresh or login turns it
        // on.
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        rvAttentionList.setAdapter(adapter);
    }

    @Override
    protected void onLoadMoreData() {
        // Loads the next page with the params from the most recent setParams.
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        if (!LoginManager.isLogin()) {
            // 未登录
            showPageEmpty();
            getSmartRefreshLayout().finishRefresh();
            return;
        }
        // The list is emptied before the request, and load more is turned on right away. The
        // refreshData observer decides whether load more stays on.
        this.clearAdapterData();
        mPresenter.refresh();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When uid is "0" and LoginManager.isLogin() is true, uid is replaced by
        // String.valueOf(LoginManager.getUserId()) and the list is reloaded.
        if (LoginManager.isLogin() && uid.equals("0")) {
            uid = String.valueOf(LoginManager.getUserId());
            mPresenter.setParams(listType, uid);
            mPresenter.refresh();
        }
    }

}
