/*
 * Shows the signed-in user's list of followed anchors, with a horizontal strip of anchors who are
 * live above it and a header that counts the follows. AttentionVM pages the follow list through
 * its refreshData and loadMoreData LiveData, and MyAnchorVM feeds the live strip through
 * anchorList_living. A follow or unfollow tap runs through onAttentionClick and attentionAction,
 * which update the row, the fans count and the header count, reload the strip and post a
 * FollowState event tagged with this fragment's hashCode. The FollowState listener applies the
 * same change when the event comes from another page. bindEvent and initData call both view
 * models, so initVM must run before them.
 */
package cn.dalrelia.com.user.ui.account.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.data.live.data.entity.AttentionLivingEntity;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.adapter.MyAnchorAttentionListAdapter;
import cn.dalrelia.com.user.adapter.MyAnchorsHorAdapter;
import cn.dalrelia.com.user.data.AttentionItemData;
import cn.dalrelia.com.user.ui.login.LiveRManLiActivity;
import cn.dalrelia.com.user.ui.presenter.AttentionVM;
import cn.dalrelia.com.user.ui.presenter.MyAnchorVM;

import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.skin.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAnchorAttentionListFragment extends BaseRefreshFragment {

    /**
     * List type read from the arguments, falling back to 1 when the key is missing; it is passed
     * to AttentionVM.setParams together with uid.
     */
    private int listType;
    private String uid;
    /**
     * Number shown in the header. A successful refresh sets it from the presenter's total count,
     * each follow action moves it by one, and an unfollow never takes it below 0.
     */
    private int mCount = 0;

    /**
     * Created with the fragment, so it already exists when initView attaches it and when the
     * observers touch it.
     */
    private MyAnchorAttentionListAdapter adapter = new MyAnchorAttentionListAdapter( new ArrayList<AttentionItemData>());
    private MyAnchorsHorAdapter mMemberBenefisAdapter;

    private AttentionVM mPresenter;
    private MyAnchorVM mMViewModel;
    private PlaceholderView placeholderView;
    private RecyclerView rvAttentionList;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRv_playing;
    private TextView mTv_anchor_count;
    private TextView mTv_living_title;

    /**
     * Puts the list type and user id into the argument keys that getIntentData reads back.
     */
    public static MyAnchorAttentionListFragment Instance(int listType, String userId) {
        MyAnchorAttentionListFragment fragment = new MyAnchorAttentionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * 取消或者关注用户
     *
     * @param cancel    true:取消 false：关注
     * @param itemData  当前用户数据
     * @param position  当前位置
     */
    private void attentionAction(final boolean cancel, final AttentionItemData itemData, final int position){
        // The loading dialog is hidden in both callbacks, so it closes whether the request fails
        // or succeeds.
        showDialogLoading();
        // 关注  或取消关注
        mPresenter.attentionAction(itemData.getUserId(), cancel, new LifecycleCallback(this) {
            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // The failure toast depends on which action was tried: unfollow or follow.
                if (cancel){
                    ToastUtils.show(AppUtils.getString(R.string.pg));
                } else {
                    ToastUtils.show(AppUtils.getString(R.string.pv));
                }
            }

            @Override
            public void onSuccess(Object result) {
                hideDialogLoading();
                List<AttentionItemData> data = adapter.getData();
                if (!data.isEmpty()) {
                    // The list can be refreshed or cleared while the request is in flight; if
                    // position is out of range or no longer holds this row, nothing is updated and
                    // no follow event is posted.
                    if (position < data.size() && data.get(position) == itemData) {
                        AttentionItemData item = data.get(position);
                        // 更新关注状态
                        item.setIsAttention(!cancel);
                        // Fans count is kept as a string. On unfollow "12" becomes "11", and "0"
                        // becomes -1, which is written back as "0". On follow "12" becomes "13".
                        int count = StringParser.parseInt(item.getFansCount());
                        if (cancel){
                            --count;
                            item.setFansCount((count < 0 ? "0" : count + ""));
                            ToastUtils.show(AppUtils.getString(R.string.p3));
                            // Follow actions change the header count locally rather than asking
                            // for a new total.
                            if (mCount <= 0){
                                mCount = 0;
                            } else {
                                mCount--;
                            }
                        } else {
                            ++count;
                            item.setFansCount(String.valueOf(count));
                            ToastUtils.show(AppUtils.getString(R.string.pf));
                            mCount++;
                        }
                        mTv_anchor_count.setText("我的关注("+ mCount +")");
                        // The set of followed anchors has changed, so the live strip is requested
                        // again.
                        mMViewModel.getAnchorHorLivingList();
                        adapter.notifyItemChanged(position);
                        // The fragment's hashCode tags the event so that the listener registered
                        // in bindEvent skips its own change, which it has already applied above.
                        FollowState.postFollowChangeEvent(!cancel, itemData.getUserId() + "",
                                MyAnchorAttentionListFragment.this.hashCode());
                    }
                }
            }
        });
    }
    /**
     * Empties the backing list in place and notifies the adapter; the refresh result replaces
     * the contents afterwards.
     */
    private void clearAdapterData(){
        if (adapter != null){
            if (adapter.getData() != null && adapter.getData().size() > 0){
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets up the live strip as a horizontal list with a skinned background. It starts empty and
     * is filled by the anchorList_living observer.
     */
    private void initBeneFitsAdater(){
        FragmentActivity ac = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv_playing.setLayoutManager(layoutManager);
        mRv_playing.setBackground(SkinCompatResources.getDrawable(ac, R.drawable.bz));
        mMemberBenefisAdapter = new MyAnchorsHorAdapter(new ArrayList<>(), getActivity());
        mRv_playing.setAdapter(mMemberBenefisAdapter);
    }

    private void onAttentionClick(final AttentionItemData data, final int position){
        // The row's current state decides the action: a followed row is unfollowed and an
        // unfollowed row is followed.
        final boolean cancel = data.isIsAttention();
        // 不能关注自己
        if (!cancel){
            // The self-follow check compares the row's user id with the logged-in id turned into a
            // string, and applies only when following.
            if (data.getUserId().equals(String.valueOf(LoginManager.getUserId()))) {
                ToastUtils.show(AppUtils.getString(R.string.kol));
                return;
            }
        }
        attentionAction(cancel, data, position);
    }

    @Override
    protected void bindEvent() {
        // The title and the strip become visible only when the live list has at least one entry.
        // An empty list hides them but still hands the empty list to the adapter.
        mMViewModel.anchorList_living.observe(this, new Observer<LiveDataResult<AttentionLivingEntity>>() {
            @Override
            public void onChanged(LiveDataResult<AttentionLivingEntity> listLiveDataResult) {
                // Any exception here, such as a null payload from getData(), hides the strip the same
                // way a null result does.
                try {
                    if (listLiveDataResult != null){
                        if (listLiveDataResult.getData().getList().size() > 0){
                            mTv_living_title.setVisibility(View.VISIBLE);
                            mRv_playing.setVisibility(View.VISIBLE);
                        } else {
                            mTv_living_title.setVisibility(View.GONE);
                            mRv_playing.setVisibility(View.GONE);
                        }
                        mMemberBenefisAdapter.setNewData(listLiveDataResult.getData().getList());
                    } else {
                        mMemberBenefisAdapter.setNewData(null);
                        mTv_living_title.setVisibility(View.GONE);
                        mRv_playing.setVisibility(View.GONE);
                    }
                } catch (Exception e){
                    mMemberBenefisAdapter.setNewData(null);
                    mTv_living_title.setVisibility(View.GONE);
                    mRv_playing.setVisibility(View.GONE);
                }
            }
        });
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> result) {
                if (getActivity().isFinishing())
                    return;
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (result == null) {
                    return;
                }
                // On success the list is replaced by the first page. The header then shows the
                // presenter's total count, not the number of rows on that page.
                if (result.isSuccess()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(result.getData());
                    mCount = result.getData().size();
                    mCount = mPresenter.getTotalCount();
                    mTv_anchor_count.setText("我的关注("+ mCount +")");
                    boolean hasData;
                    if (adapter.getData() != null && adapter.getData().size() > 0){
                        hasData = true;
                    } else {
                        hasData = false;
                    }
                    // Load-more is switched on only when the first page has rows. An empty result
                    // shows the empty page and sets mCount to 0.
                    getSmartRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData){
                        showPageEmpty(getString(R.string.k9));
                        mCount = 0;
                    }
                } else {
                    mCount = 0;
                    adapter.setNewData(new ArrayList<AttentionItemData>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    // A failure whose message matches the vh string is shown as an empty page. Any
                    // other message is shown as an error page with retry.
                    if (result.getMessage().equals(AppUtils.getString(R.string.vh))){
                        showPageEmpty(result.getMessage());
                    } else {
                        showPageError(result.getMessage());
                    }
                }
            }
        });

        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> result) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (result == null) {
                    return;
                }
                // Later pages are appended to the existing list. A failure with code
                // Integer.MAX_VALUE marks the end of the data, so the footer switches to "no more
                // data".
                if (result.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (result.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionItemData data = null;
                // An out-of-range position leaves data null, and the click is then ignored.
                try {
                    data = (AttentionItemData) adapter.getData().get(position);
                } catch (Exception e){

                }
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(data.getAnchorId())) {
                    // The room label comes from the live status: "1" gives "聊天" and any other
                    // value, including null, gives "主播".
                    String label = "1".equals(data.getLiveStatus()) ? "聊天" : "主播";
                    LiveParams params = new LiveParams(data.getAnchorId(), label);
                    LiveLauncher.startLive(getActivity(), params);
                } else {
                    showToastMsgShort(AppUtils.getString(R.string.vc));
                }
            }
        });

        // Child clicks need a login, so guests are sent to the login screen. Only the view te
        // triggers a follow toggle, with a vibration first.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AttentionItemData data = null;
            try {
                data = (AttentionItemData) adapter.getData().get(position);
            } catch (Exception e){

            }
            if (data == null) {
                return;
            }
            if (!LoginManager.isLogin()){
                startActivity(new Intent(getContext(), LiveRManLiActivity.class));
                return;
            }
            if(view.getId() == R.id.te){
                VibratorManager.INSTANCE.vibrate();
                onAttentionClick(data, position);
            }
        });

        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showPageLoading();
                // The retry applies the parameters again before refreshing, matching what initData
                // does.
                mPresenter.setParams(listType, uid);
                mPresenter.refresh();
            }
        });

        // Applies follow changes made on other pages to rows shown here. Only the fans count and
        // the flag change; mCount and the header stay as they are.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }
                if (followState.getPageHashCode() == MyAnchorAttentionListFragment.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> data = adapter.getData();
                String uid = followState.getUserId();
                if (TextUtils.isEmpty(uid) || data == null || data.isEmpty()) {
                    return;
                }

                for (int i = 0; i < data.size(); i++) {
                    AttentionItemData item = data.get(i);
                    if (item != null) {
                        String itemUid = item.getUserId();
                        // Prepending "" makes a null item id compare as the text "null" instead of
                        // throwing.
                        if (uid.equals("" + itemUid)) {
                            boolean isFollow = item.isIsAttention();
                            // A matching row that is already in the event's state is left alone,
                            // and the loop goes on. The first row that differs is updated, redrawn
                            // and ends the scan.
                            if (isFollow != followState.isFollow()) {
                                int count = StringParser.parseInt(item.getFansCount());
                                if (!followState.isFollow()){
                                    --count;
                                    item.setFansCount((count < 0 ? "0" : count + ""));
                                } else {
                                    ++count;
                                    item.setFansCount(String.valueOf(count));
                                }
                                item.setIsAttention(followState.isFollow());
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // With no arguments at all, listType stays 0 and uid stays null.
        if (getArguments() != null){
            listType = getArguments().getInt("listType", 1);
            uid = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kns;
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
        showPageLoading();
        mPresenter.setParams(listType, uid);
        mPresenter.refresh();
        // The follow list and the live strip load independently and are handled by separate
        // observers.
        mMViewModel.getAnchorHorLivingList();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AttentionVM.class);
        mMViewModel = getViewModel(MyAnchorVM.class);
    }

    @Override
    protected void initView() {
        placeholderView = (PlaceholderView) findViewById(R.id.l4);
        placeholderView.setBgColor(Color.TRANSPARENT);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.kdh);

        rvAttentionList = (RecyclerView) findViewById(R.id.kdj);
        // Nested scrolling is turned off on the follow list, so it does not take scroll events
        // itself.
        rvAttentionList.setNestedScrollingEnabled(false);
        mRv_playing = (RecyclerView)findViewById(R.id.w3q);
        mTv_anchor_count = (TextView)findViewById(R.id.khx);
        mTv_living_title =(TextView)findViewById(R.id.w3w);
        initRefreshView();
        initBeneFitsAdater();
        enableRefresh(true);
        // Load-more starts off and is switched on by onRefreshData and by a refresh that returns
        // rows.
        enableLoadMore(false);
        rvAttentionList.setAdapter(adapter);
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        // The rows are cleared before the new request, so a pending attentionAction result finds
        // an empty list or a different row and makes no change.
        clearAdapterData();
        mPresenter.refresh();
        mMViewModel.getAnchorHorLivingList();
        // Load-more is switched on before the result arrives; the refresh observer then sets it
        // from whether rows came back.
        refreshLayout.setEnableLoadMore(true);
    }
}
