/*
 * Fills a paged list of follow rows from AttentionVM and lets a signed-in user follow or stop
 * following from each row. refreshData sets the view model's parameters and asks for the first
 * page, while loadMoreData asks for the next one. Both answers arrive on LiveData that bindEvent
 * routes to onPage, which replaces the rows, appends to them, ends paging, or shows an empty or
 * error page. A tap on the follow button changes the row only after the server agrees, then
 * broadcasts the new state through FollowState.
 */
package cn.dalrelia.com.user.ui.account.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.adapter.MyAnchorAttentionListAdapter;
import cn.dalrelia.com.user.data.AttentionItemData;
import cn.dalrelia.com.user.ui.presenter.AttentionVM;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注 tab of DraftActivity: the users that userId follows (AttentionVM, type 1), paged. A row opens
 * the user's home page; its button follows or stops following the user.
 */
public class AttentionFragment extends BaseRcvFragment {

    /**
     * Whose follows are listed. It is read from the "userId" argument and stays null if the
     * fragment has no arguments.
     */
    protected String userId;
    protected AttentionVM mPresenter;
    /**
     * Created once with the fragment rather than in getAdapter, and protected, so page results,
     * follow-button edits and subclasses such as FansFragment all work on the same row list.
     */
    protected final MyAnchorAttentionListAdapter attentionAdapter = new MyAnchorAttentionListAdapter(new ArrayList<>());

    /**
     * The user id travels in the arguments bundle, so Android restores it when the fragment is
     * recreated; getIntentData reads it back under the same key.
     */
    public static AttentionFragment Instance(String userId) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(AttentionVM.class);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return attentionAdapter;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Both streams end in onPage; the boolean tells it whether the result is a first page,
        // which replaces the rows, or a further page, which is appended.
        mPresenter.refreshData.observe(this, result -> onPage(result, true));
        mPresenter.loadMoreData.observe(this, result -> onPage(result, false));
    }

    /**
     * Result codes pick the outcome. Integer.MAX_VALUE ends paging. A failed further page only
     * shows a toast and keeps the rows. A failed first page with Integer.MIN_VALUE clears the rows
     * and shows the empty page; any other code shows the error page.
     */
    private void onPage(LiveDataResult<List<AttentionItemData>> result, boolean first) {
        // Stops the refresh or load-more indicator first, whatever the result.
        onDataLoadComplete();
        if (result.isSuccess()) {
            if (first) {
                // A new first page re-enables load-more, which an earlier MAX_VALUE result may
                // have switched off.
                getSmartRefreshLayout().resetNoMoreData();
                attentionAdapter.setNewData(result.getData());
            } else {
                attentionAdapter.addData(result.getData());
            }
        } else if (result.getCode() == Integer.MAX_VALUE) {
            getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        } else if (!first) {
            showToastMsgShort(result.getMessage());
        } else if (result.getCode() == Integer.MIN_VALUE) {
            attentionAdapter.setNewData(new ArrayList<>());
            showPageEmpty(result.getMessage());
        } else {
            showPageError(result.getMessage());
        }
    }

    @Override
    protected void refreshData() {
        // Type 1 selects the follow list in AttentionVM. The parameters are set again before every
        // refresh.
        mPresenter.setParams(1, userId);
        mPresenter.refresh();
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data; the route receives only that row's user
        // id.
        ARouter.getInstance().build("/USER/QaActivity")
                .withString("userId", attentionAdapter.getData().get(position).getUserId())
                .navigation(getActivity());
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the follow button, R.id.te, acts; clicks on other child views are ignored.
        if (view.getId() != R.id.te) {
            return;
        }
        // Guests are sent to sign in, and nothing changes on the row.
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
            return;
        }
        AttentionItemData item = attentionAdapter.getData().get(position);
        // The row's current state picks the action: true means the user is already followed, so
        // the call stops following.
        final boolean cancel = item.isIsAttention();
        // Following oneself is refused. LoginManager's id is turned into text to compare it with
        // the row's user id. Stopping following skips this check.
        if (!cancel && String.valueOf(LoginManager.getUserId()).equals(item.getUserId())) {
            ToastUtils.show(AppUtils.getString(R.string.kol));
            return;
        }
        VibratorManager.INSTANCE.vibrate();
        showDialogLoading();
        mPresenter.attentionAction(item.getUserId(), cancel, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                // The row changes only after the server succeeds, so a failure leaves the state
                // and count as they were.
                item.setIsAttention(!cancel);
                // Example: fans "10" and a follow gives 11. Stopping following at "0" would give
                // -1, which Math.max clamps to 0.
                int count = StringParser.parseInt(item.getFansCount()) + (cancel ? -1 : 1);
                item.setFansCount(String.valueOf(Math.max(count, 0)));
                ToastUtils.show(AppUtils.getString(cancel ? R.string.p3 : R.string.pf));
                attentionAdapter.notifyDataSetChanged();
                // Other screens hear of the change; this fragment's hash code is sent along to
                // identify the sender.
                FollowState.postFollowChangeEvent(!cancel, item.getUserId(), AttentionFragment.this.hashCode());
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                ToastUtils.show(AppUtils.getString(cancel ? R.string.pg : R.string.pv));
            }
        });
    }
}
