/*
 * Lists the anchors a user follows, with pull-to-refresh, paging and follow toggling. AttentionVM
 * does the loading. initData, onRefreshData, the retry button and login events set its params
 * (listType and uid) and call refresh. Its refreshData and loadMoreData LiveData deliver results
 * that the observers in bindEvent turn into adapter rows, empty or error pages and load-more
 * state. A follow toggle goes through attentionAction, patches the matching row and broadcasts a
 * FollowState, while FollowState events from other pages patch rows here and events carrying this
 * fragment's own hash code are skipped.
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
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.main.home.adapter.FollowAnchorAdapter;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.AttentionItemData;
import cn.dalrelia.com.user.ui.login.LiveRManLiActivity;
import cn.dalrelia.com.user.ui.presenter.AttentionVM;

import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
 * class desc : 关注主播
 */
public class FollowAnchorFragment extends BaseRefreshFragment {

    /**
     * Set from the arguments: Instance passes it in, and getIntentData falls back to 1 when the
     * key is absent.
     */
    private int listType;
    /**
     * Passed to the view model together with listType on every refresh, and replaced with the
     * current uid by the login event and by onResume.
     */
    private String uid;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvAttentionList;
    private AttentionVM mPresenter;
    /**
     * Adapter
     */
    private FollowAnchorAdapter adapter = new FollowAnchorAdapter(new ArrayList<>());

    /**
     * Every observer here uses this fragment as its lifecycle owner, so deliveries stop when the
     * fragment is destroyed.
     */
    @Override
    protected void bindEvent() {
        //登录成功
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // A new login resets uid and the list, then reloads and re-enables paging.
                uid = String.valueOf(userInfo.getUid());
                mPresenter.setParams(listType, uid);
                clearAdapterData();
                mPresenter.refresh();
                refreshLayout.setEnableLoadMore(true);
            }
        });

        //退出登录
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // The empty page is shown only if LoginManager also reports no login, and the
                // refresh spinner is stopped in case a refresh was running.
                if (!LoginManager.isLogin()) {
                    showPageEmpty();
                    getSmartRefreshLayout().finishRefresh();
                }
            }
        });

        // 刷新列表数据监听
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> result) {
                // Results that arrive while the host activity is finishing are dropped before any
                // view is touched.
                if (getActivity().isFinishing()) {
                    return;
                }
                // Loading indicators are stopped before the null check, so a null result still
                // ends the spinner.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (result == null)
                    return;
                if (result.isSuccess()) {
                    // On success the old rows are cleared and the list is replaced. Paging is
                    // allowed only when at least one row came back, so an empty list disables load
                    // more and shows the empty page with the vh text.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(result.getData());
                    boolean isHadData = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(isHadData);  //是否开启加载更多功能
                    if (!isHadData) {
                        showPageEmpty(AppUtils.getString(R.string.vh));
                    }
                } else {
                    // On failure the list is emptied and paging is turned off. A message equal to
                    // the vh text counts as empty data and shows the empty page, and any other
                    // message shows the error page with retry.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    if (result.getMessage().equals(AppUtils.getString(R.string.vh))) {
                        showPageEmpty(result.getMessage());
                    } else {
                        showPageError(result.getMessage());
                    }
                }
            }
        });

        // 加载更多数据监听
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> result) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (result == null)
                    return;
                // Successful pages are appended to the current rows, or become the rows if the
                // adapter has no list.
                if (result.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (result.getCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();// 没有更多数据
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionItemData data = null;
                // A stale position outside the list is swallowed, and the click is then ignored.
                try {
                    data = (AttentionItemData) adapter.getData().get(position);
                } catch (Exception e) {
                }
                if (data == null) {
                    return;
                }
                // Rows without an anchor id show the vc toast.
                if (!TextUtils.isEmpty(data.getAnchorId())) {
                    "1".equals(data.getLiveStatus());
                } else {
                    showToastMsgShort(AppUtils.getString(R.string.vc));
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            AttentionItemData data = null;
            try {
                data = (AttentionItemData) adapter.getData().get(position);
            } catch (Exception e) {

            }
            if (data == null) {
                return;
            }
            // Any tap on a row control while logged out opens LiveRManLiActivity instead of
            // acting.
            if (!LoginManager.isLogin()) {
                startActivity(new Intent(getContext(), LiveRManLiActivity.class));
                return;
            }
            // Only the te control toggles the follow state, with a vibration as feedback.
            if (view1.getId() == R.id.te) {//关注或取消关注
                VibratorManager.INSTANCE.vibrate();
                onAttentionClick(data, position);

            }
        });

        // Retry shows the loading page and refreshes with the current listType and uid.
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                mPresenter.setParams(listType, uid);
                mPresenter.refresh();
            }
        });

        FollowState.registerFollowChangeEvent(FollowAnchorFragment.this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) return;
                // Events posted by this same instance carry its hash code and are skipped, because
                // attentionAction has already patched the row.
                if (followState.getPageHashCode() == FollowAnchorFragment.this.hashCode()) return;

                List<AttentionItemData> data = adapter.getData();
                String userId = followState.getUserId();
                if (TextUtils.isEmpty(userId) || data == null || data.isEmpty())
                    return;

                // Only the first row for that user whose follow flag differs is changed, and only
                // that row is redrawn. Its fan count is parsed from a string, then lowered by one
                // but not below zero on unfollow ("3" becomes "2", "0" stays "0"), or raised by
                // one on follow.
                for (int i = 0; i < data.size(); i++) {
                    AttentionItemData itemData = data.get(i);
                    if (itemData != null && userId.equals(itemData.getUserId() + "")
                            && itemData.isIsAttention() != followState.isFollow()) {
                        int fansNum = StringParser.toInt(itemData.getFansCount());
                        if (!followState.isFollow()) {
                            itemData.setFansCount((fansNum - 1 >= 0 ? fansNum - 1 : 0) + "");
                        } else {
                            fansNum = fansNum + 1;
                            itemData.setFansCount(String.valueOf(fansNum));
                        }
                        itemData.setIsAttention(followState.isFollow());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });

        // A second subscriber to the login event reruns initData, which shows the loading page and
        // issues another refresh with the params already set.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, item -> {
            initData();
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            // The keys match those written by Instance. listType defaults to 1, and uid stays null
            // if userId is missing.
            listType = getArguments().getInt("listType", 1);
            uid = getArguments().getString("userId");
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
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
        // Logged-out users get the empty page and no request is made.
        if (!LoginManager.isLogin()) {
            showPageEmpty();
            return;
        }
        showPageLoading();
        mPresenter.setParams(listType, uid);
        mPresenter.refresh();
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
        initRefreshView();
        enableRefresh(true);
        // Load more starts disabled. Successful refreshes with rows, and login events, turn it on.
        enableLoadMore(false);

        rvAttentionList.setAdapter(adapter);
    }

    @Override
    protected void onLoadMoreData() {
        // Results come back through the loadMoreData observer in bindEvent.
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        // A pull while logged out shows the empty page and ends the spinner at once, since no
        // request will arrive to finish it.
        if (!LoginManager.isLogin()) {
            showPageEmpty();
            getSmartRefreshLayout().finishRefresh();
            return;
        }
        // Items are cleared and the adapter is notified; the refresh observer fills the list when
        // the result arrives.
        clearAdapterData();
        mPresenter.refresh();
        // Paging is re-enabled here, and the refresh observer turns it off again if the new list
        // is empty or the load fails.
        refreshLayout.setEnableLoadMore(true);
    }

    private void clearAdapterData() {
        // Notifies only when something was removed, so an already empty list causes no redraw.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void onAttentionClick(AttentionItemData data, int position) {
        boolean isAttention = data.isIsAttention();
        // Following oneself is refused with the kol toast. The check applies only when the row is
        // not yet followed and its user id equals the logged-in uid.
        if (isAttention == false && data.getUserId().equals(String.valueOf(LoginManager.getUid()))) {
            ToastUtils.show(AppUtils.getString(R.string.kol));
            return;
        }
        attentionAction(isAttention, data, position);

    }

    /**
     * 关注和取消关注
     *
     * @param isAttention 是否关注
     */
    private void attentionAction(boolean isAttention, final AttentionItemData data, int position) {
        // isAttention is the state before the tap: true means this call unfollows, and false means
        // it follows.
        showDialogLoading();
        mPresenter.attentionAction(data.getUserId(), isAttention, new LifecycleCallback(this) {
            @Override
            public void onSuccess(Object result) {
                hideDialogLoading();
                List<AttentionItemData> datas = adapter.getData();
                // The list may have changed while the request was pending, so the item is looked
                // up by user id and ignored when it is no longer present.
                int index = -1;
                for (int i = 0; i < datas.size(); i++) {
                    AttentionItemData item = datas.get(i);
                    if (item != null && (data.getUserId() + "").equals(item.getUserId() + "")) {
                        index = i;
                        break;
                    }
                }
                if (index < 0)
                    return;
                AttentionItemData itemData = datas.get(index);
                // The row flips to the opposite of the old state. On unfollow the fan count drops
                // by one but not below zero ("5" to "4", "0" to "0"), on follow it rises by one,
                // and a toast confirms which happened.
                itemData.setIsAttention(!isAttention);
                int fansNum = StringParser.toInt(itemData.getFansCount());
                if (isAttention) {
                    itemData.setFansCount((--fansNum < 0 ? 0 : fansNum) + "");
                    ToastUtils.show(AppUtils.getString(R.string.p3));
                } else {
                    fansNum = fansNum + 1;
                    itemData.setFansCount(String.valueOf(fansNum));
                    ToastUtils.show(AppUtils.getString(R.string.pf));
                }
                adapter.notifyItemChanged(index);
                // The change is broadcast with this instance's hash code, so other pages update
                // their rows while this fragment's own FollowState observer skips it.
                FollowState.postFollowChangeEvent(!isAttention, data.getUserId() + "", FollowAnchorFragment.this.hashCode());
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // The failure toast depends on which action was attempted, and the row is left
                // unchanged.
                if (isAttention) {
                    ToastUtils.show(AppUtils.getString(R.string.pg));
                } else {
                    ToastUtils.show(AppUtils.getString(R.string.pv));
                }
            }
        });
    }

    /**
     * Stores listType and userId under the keys that getIntentData reads.
     */
    public static FollowAnchorFragment Instance(int listType, String userId) {
        FollowAnchorFragment listFragment = new FollowAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        listFragment.setArguments(bundle);
        return listFragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // If the page was created with uid "0" and a login has happened since, the uid is taken
        // from LoginManager and the list is reloaded.
        if (LoginManager.isLogin() && uid.equals("0")) {
            uid = String.valueOf(LoginManager.getUid());
            mPresenter.setParams(listType, uid);
            mPresenter.refresh();
        }
    }
}
