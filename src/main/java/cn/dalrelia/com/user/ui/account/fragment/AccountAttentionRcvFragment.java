/*
 * Lists the anchors the logged-in user follows and lets each one be followed or unfollowed in
 * place. refreshData asks MyAnchorVM for the list; the observer in bindEvent fills the adapter and
 * posts the count on the "KEY_MY_ANCHOR_COUTER" event bus key. A tap on the follow button sends
 * the request and stores the entity in lastDelete. The success observer of attentionDelete() then
 * flips that entity's follow state and fan count locally and broadcasts the change through
 * FollowState. A global FollowState listener applies changes made on other screens. bindEvent and
 * refreshData use mPresenter, so initVM must have assigned it first.
 */
package cn.dalrelia.com.user.ui.account.fragment;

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
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.adapter.AccountAnchorAttionsAdapter;
import cn.dalrelia.com.user.ui.presenter.MyAnchorVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class AccountAttentionRcvFragment extends BaseRcvFragment {

    /**
     * Created with an empty list at field init, so getAdapter never returns null, even before the
     * first load.
     */
    private AccountAnchorAttionsAdapter adapter = new AccountAnchorAttionsAdapter(new ArrayList<>());
    private MyAnchorVM mPresenter;
    /**
     * Followed-anchor count posted to "KEY_MY_ANCHOR_COUTER". It is set from the list size on load
     * and moved up or down by one on each local toggle.
     */
    private int mCount = 0;


    public static AccountAttentionRcvFragment newInstance() {
        return new AccountAttentionRcvFragment();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        mPresenter.getAnchorList().observe(this, new LiveDataObserver<List<AttentionEntity>>() {
            @Override
            public void onFailed(int code, String message) {
                onDataLoadComplete();
                // Every failure posts a count of 0. Code 200 is shown as an empty page, and other
                // codes show the error message only when no network is available.
                LiveEventBus.get("KEY_MY_ANCHOR_COUTER").post(0);

                if (code == 200) {
                    showPageEmpty(getString(R.string.k9));
                } else {
                    if (!NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                        showPageError(message);
                    } else {
                        showPageEmpty(getString(R.string.k9));
                    }
                }
            }

            @Override
            public void onSuccess(List<AttentionEntity> list) {
                onDataLoadComplete();
                // Only a non-empty list replaces the adapter data. A null or empty list sets the
                // count to 0 and shows the empty page.
                if (list != null && list.size() > 0)  {
                    adapter.setNewData(list);
                    mCount = list.size();
                }else {
                    mCount = 0;
                    showPageEmpty(getString(R.string.k9));
                }
                LiveEventBus.get("KEY_MY_ANCHOR_COUTER").post(mCount);
            }
        });

        mPresenter.attentionDelete().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String message) {
                hideDialogLoading();
                showToastMsgShort(message);
            }

            @Override
            public void onSuccess(String string) {
                showToastMsgShort(string);
                try {
                    hideDialogLoading();
                    List<AttentionEntity> datas = adapter.getData();
                    //直接更新操作过的item的关注状态和粉丝数，不重新获取列表
                    if (lastDelete != null) {
                        // The contains check only acts if the entity is still in the adapter's
                        // current list. Example: following an anchor with fans "10" while mCount
                        // is 3 gives fans "11" and a count of 4.
                        if (datas.contains(lastDelete)) {
                            lastDelete.setFollow(!lastDelete.isFollow());
                            boolean isAttention = lastDelete.isFollow();
                            String followNumStr = lastDelete.getFansCount();
                            long followNum = StringParser.parseLong(followNumStr);
                            if (isAttention) {
                                mCount++;
                                lastDelete.setFansCount(String.valueOf(followNum + 1));
                            } else {
                                mCount--;
                                lastDelete.setFansCount(String.valueOf(followNum - 1));
                            }
                            adapter.notifyDataSetChanged();
                            // Passes this fragment's own hashCode() so that its global FollowState
                            // listener can recognize this event and skip it.
                            FollowState.postFollowChangeEvent(lastDelete.isFollow(), lastDelete.getUserId(), AccountAttentionRcvFragment.this.hashCode());

                            LiveEventBus.get("KEY_MY_ANCHOR_COUTER").post(mCount);

                            // A live anchor ("1") is also posted by itself on
                            // "KEY_MY_ANCHOR_LIVING_COUTER".
                            if ("1".equals(lastDelete.getIsLive())) {
                                LiveEventBus.get("KEY_MY_ANCHOR_LIVING_COUTER").post(lastDelete);
                            }
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 注册全局关注用户监听
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null || adapter ==  null) {
                    return;
                }
                //如果是同一个则自己关闭的不处理
                if (AccountAttentionRcvFragment.this.hashCode() == followState.hashCode()) {
                    return;
                }
                List<AttentionEntity> data = adapter.getData();
                if (data != null && data.size() > 0) {
                    for (AttentionEntity entity : data) {
                        if (entity == null) {
                            continue;
                        }
                        String userId = entity.getUserId();
                        if (TextUtils.isEmpty(userId) || !userId.equals(followState.getUserId())) {
                            continue;
                        }
                        if (followState.isFollow() != entity.isFollow()) {
                            entity.setFollow(followState.isFollow());
                            boolean isFollow =  entity.isFollow();
                            long fansCount = StringParser.parseLong(entity.getFansCount());
                            entity.setFansCount(String.valueOf(isFollow ? (fansCount + 1) : (fansCount - 1)));
                            AccountAttentionRcvFragment.this.adapter.notifyDataSetChanged();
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
    protected void loadMoreData() {
    }

    @Override
    protected void refreshData() {
        // Without a logged-in user no request is made; loading is hidden and a prompt to log in is
        // shown instead.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            Long userId = userInfo.getUid();
            mPresenter.loadAnchorList(userId);
        }else {
            hidePageLoading();
            showPageEmpty("想知道关注的主播，请先登录");
        }
    }


    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<AttentionEntity> datas = ((AccountAnchorAttionsAdapter) adapter).getData();
        if (datas.size() > 0) {
            AttentionEntity attentionVo = datas.get(position);
            if (attentionVo != null) {
                String clickType;
                // A live anchor ("1") opens with the "聊天" click type and any other anchor opens
                // with "主播". The room is launched by anchorId, while follow actions use userId.
                if ("1".equals(attentionVo.getIsLive())) {
                    clickType = "聊天";
                } else {
                    clickType = "主播";
                }
                LiveLauncher.startLive(getActivity(), new LiveParams(attentionVo.getAnchorId(), clickType));
            }
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<AttentionEntity> datas = adapter.getData();
            AttentionEntity entity = datas.get(position);
            // Only the follow button (R.id.te) acts. A followed entity sends deleteAttention and
            // an unfollowed one sends attention, both only when logged in. Errors such as a bad
            // position are caught and printed.
            if (view.getId() == R.id.te) {
                //关注或取消关注主播
                VibratorManager.INSTANCE.vibrate();
                if (entity.isFollow()) {
                    UserInfo userInfo = LoginManager.getUserInfo();
                    if (userInfo != null) {
                        showDialogLoading();
                        mPresenter.deleteAttention(userInfo.getUid(), entity.getUserId());
                        lastDelete = entity;
                    }
                } else {
                    UserInfo userInfo = LoginManager.getUserInfo();
                    if (userInfo != null) {
                        showDialogLoading();
                        mPresenter.attention(userInfo.getUid(), entity.getUserId());
                        lastDelete = entity;
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The entity whose follow toggle was last requested, read by the attentionDelete() success
     * observer. It holds only one entity, so a second tap before the first reply replaces it.
     */
    private AttentionEntity lastDelete;

    @Override
    protected void initVM() {
        super.initVM();
        // Assigned here from getViewModel; bindEvent, refreshData and the click handlers all call
        // through it.
        mPresenter = getViewModel(MyAnchorVM.class);
    }

}
