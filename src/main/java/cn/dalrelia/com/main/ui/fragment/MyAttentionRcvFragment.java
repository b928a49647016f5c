/*
 * Shows the signed-in user's followed list from MyAnchorListVM and lets each row toggle follow.
 * refreshData loads the list for the user's uid, or shows a sign-in prompt when no user is logged
 * in. A follow-button click remembers the row in lastDelete and calls attention or
 * deleteAttention. On success from attentionDelete, that row's follow flag is flipped, its fans
 * count moves by one, and a FollowState event is posted with this fragment's hashCode. The
 * FollowState listener applies the same change for events from other pages and skips its own by
 * comparing that hash code.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.AttentionEntity;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.baseapp.AppContext;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.ui.adapter.LiveFocusAdapter;
import cn.dalrelia.com.main.vm.MyAnchorListVM;
import cn.dalrelia.com.manager.VibratorManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionRcvFragment extends BaseRcvFragment {
    private MyAnchorListVM mPresenter;
    /**
     * Starts empty; rows are replaced as a whole by setNewData when the list loads.
     */
    private LiveFocusAdapter adapter = new LiveFocusAdapter(new ArrayList<>());
    /**
     * The row whose follow or unfollow request is pending. The attentionDelete observer updates
     * this row when the request succeeds.
     */
    private AttentionEntity lastDelete;

    public static MyAttentionRcvFragment newInstance() {
        return new MyAttentionRcvFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // The whole list comes from one request.
        enableLoadMore(false);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        mPresenter.getAnchorList().observe(this, new LiveDataObserver<List<AttentionEntity>>() {
            @Override
            public void onFailed(int code, String error) {
                onDataLoadComplete();
                // A failure with code 200 counts as an empty list. For other codes, the empty page
                // is shown while the network is available, and the error page only when offline.
                if (code == 200) {
                    showPageEmpty(getString(R.string.no_attention));
                } else {
                    if (NetWorkUtils.isNetworkAvailable(AppContext.getInstance())) {
                        showPageEmpty(getString(R.string.no_attention));
                    } else {
                        showPageError(error);
                    }
                }
            }

            @Override
            public void onSuccess(List<AttentionEntity> listData) {
                onDataLoadComplete();
                // A null or empty list shows the empty placeholder instead of setting rows.
                if (listData != null && listData.size() > 0) {
                    adapter.setNewData(listData);
                } else {
                    showPageEmpty(getString(R.string.no_attention));
                }
            }
        });

        mPresenter.attentionDelete().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String error) {
                hideDialogLoading();
                showToastMsgShort(error);
            }

            @Override
            public void onSuccess(String bean) {
                showToastMsgShort(bean);
                try {
                    hideDialogLoading();
                    List<AttentionEntity> data = adapter.getData();
                    // Nothing is updated if no row is remembered or it is no longer in the
                    // adapter, e.g. after a refresh replaced the rows.
                    if (!(lastDelete != null && data.contains(lastDelete))) {
                        return;
                    }
                    // The flag is flipped locally rather than read back. The count follows it: a
                    // fans count of "12" becomes "13" when now followed, or "11" when unfollowed.
                    lastDelete.setFollow(!(lastDelete.isFollow()));
                    boolean isAttention = lastDelete.isFollow();
                    long fansCount = StringParser.parseLong(lastDelete.getFansCount());
                    if (isAttention) {
                        fansCount++;
                    } else {
                        fansCount--;
                    }
                    lastDelete.setFansCount(String.valueOf(fansCount));
                    adapter.notifyDataSetChanged();
                    // The event is tagged with this fragment's hashCode so this page's own
                    // FollowState listener ignores it.
                    FollowState.postFollowChangeEvent(lastDelete.isFollow(), lastDelete.getUserId(),
                            MyAttentionRcvFragment.this.hashCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Events posted by this page are skipped, since its row was already updated in the
                // attentionDelete observer.
                if (followState != null && adapter != null
                        && MyAttentionRcvFragment.this.hashCode() != followState.getPageHashCode()) {
                    List<AttentionEntity> data = adapter.getData();
                    if (!(data != null && data.size() > 0)) {
                        return;
                    }
                    for (AttentionEntity item : data) {
                        if (item != null) {
                            String userId = item.getUserId();
                            // Rows are matched by userId; rows with an empty userId never match.
                            if (TextUtils.isEmpty(userId) || !userId.equals(followState.getUserId())) {
                                continue;
                            }
                            // A row already in the posted state is left alone, so its fans count
                            // is not adjusted twice.
                            if (followState.isFollow() == item.isFollow()) {
                                continue;
                            }
                            item.setFollow(followState.isFollow());
                            boolean isAttention = item.isFollow();
                            long fansCount = StringParser.parseLong(item.getFansCount());
                            if (isAttention) {
                                fansCount++;
                            } else {
                                fansCount--;
                            }
                            item.setFansCount(String.valueOf(fansCount));
                            adapter.notifyDataSetChanged();
                            // Only the first row with a matching userId is updated.
                            break;
                        }
                    }
                }

            }
        });


    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(MyAnchorListVM.class);
    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        try {
            // Exceptions here, such as a bad cast or an out-of-range position, are caught and
            // printed.
            AttentionEntity attentionEntity = (AttentionEntity) adapter.getData().get(position);
            int i = view.getId();
            if (i == R.id.follow) {
                VibratorManager.INSTANCE.vibrate();
                // A followed row sends deleteAttention, and an unfollowed row sends attention.
                // Both need a logged-in user; without one, no request is sent and no dialog is
                // shown.
                if (attentionEntity.isFollow()) {
                    UserInfo userInfo = LoginManager.getUserInfo();
                    if (userInfo != null) {
                        showDialogLoading();
                        mPresenter.deleteAttention(userInfo.getUid(), attentionEntity.getUserId());
                        // The row is remembered after the request is issued. The attentionDelete
                        // observer reads it only when the result comes back.
                        lastDelete = attentionEntity;
                    }
                } else {
                    UserInfo userInfo = LoginManager.getUserInfo();
                    if (userInfo != null) {
                        showDialogLoading();
                        mPresenter.attention(userInfo.getUid(), attentionEntity.getUserId());
                        lastDelete = attentionEntity;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<AttentionEntity> data = ((LiveFocusAdapter) adapter).getData();
        if (data.size() > 0) {
            AttentionEntity attentionEntity = data.get(position);
            if (attentionEntity != null) {
                if ("1".equals(attentionEntity.getIsLive())) {

                }
            }
        }

    }

    @Override
    protected void refreshData() {
        // Without a logged-in user, page loading is hidden and a sign-in prompt is shown as the
        // empty page instead of a request.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            Long hostId = userInfo.getUid();
            mPresenter.loadAnchorList(hostId);
        } else {
            hidePageLoading();
            showPageEmpty("想知道关注的主播，请先登录");
        }
    }

}
