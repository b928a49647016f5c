/*
 * Shows a ranking of users: the first three results fill a podium of fixed views and the rest go
 * into a RecyclerView list, with pull-to-refresh and paged load-more through ExpertCelebrityVM.
 * initData starts the first load, and results arrive through the view model's refreshData and
 * loadMoreData LiveData, observed in bindEvent. Podium entries are kept in rankingBeanList, whose
 * indexes match the Integer tags that initRank puts on the podium views and onClick reads back.
 * Follow taps from either area go through onAttentionClick, and follow changes broadcast through
 * FollowState are mirrored into both the podium and the list.
 */
package cn.dalrelia.com.lqd2.view.ui.fragemnt;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.user.bean.AttentionResult;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.smartrefresh.CustomClassicsFooter;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;
import cn.dalrelia.com.lqd2.model.vm.ExpertCelebrityVM;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialCommonAdapter;
import cn.dalrelia.com.lqd2.view.widget.MaterialTabLayout;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 名人堂
 */
public class CelebrityFragment extends BaseRefreshFragment {

    /**
     * Assigned in initVM; every load, refresh and follow request goes through it, so it must
     * already be set when initData and bindEvent run.
     */
    private ExpertCelebrityVM mPresenter;
    private MaterialTabLayout mtlTab;
    private SmartRefreshLayout smRefresh;
    private RecyclerView rvMaterialList;
    private PlaceholderView placeholder;

    /**
     * Passed with an empty first argument to setParams on each initial load; nothing in this class
     * changes it.
     */
    private String dateRange = "WEEK";

    /**
     * Holds the ranking from the fourth entry on; the top three are never placed in it by this
     * class.
     */
    private MaterialCommonAdapter adapter = new MaterialCommonAdapter();
    /**
     * Entries currently drawn on the podium, in slot order; index n matches the Integer tag n set
     * on that slot's views.
     */
    private List<ProphecyListBean.RankingBean> rankingBeanList = new ArrayList<>();

    public static CelebrityFragment newInstance() {
        CelebrityFragment fragment = new CelebrityFragment();
        Bundle args = new Bundle();
        // The Bundle is empty and this class reads no arguments back from it.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ay;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initView() {
        mtlTab = this.findView(R.id.l2a);
        // The tab strip is not used on this screen and stays hidden.
        mtlTab.setVisibility(View.GONE);

        smRefresh = this.findView(R.id.l7);
        // Load-more enabled here is turned off again inside initRefreshView, so it stays off until
        // onRefreshData or a refresh result switches it back on.
        this.enableRefresh(true);
        this.enableLoadMore(true);
        initRefreshView();

        rvMaterialList = this.findView(R.id.jh);
        rvMaterialList.setAdapter(adapter);

        placeholder = this.findView(R.id.l4);

        if (!SkinUpdateManager.getInstance().isSkinApplied()) {
            placeholder.setBackgroundColor(getResources().getColor(R.color.color_F3F3F3));
        }
    }

    @Override
    protected void initRefreshView() {
        // smRefresh must already be found, which is why initView calls this only after locating
        // it; with a null layout no header, footer or listeners are set.
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());
            // The cast requires getRefreshFooter to return a CustomClassicsFooter; any other
            // footer type throws ClassCastException here.
            CustomClassicsFooter footer = (CustomClassicsFooter)getRefreshFooter();
            footer.setBackgroundColor(Color.WHITE);
            getSmartRefreshLayout().setRefreshFooter(footer);
            this.enableLoadMore(false);
            this.enableAutoLoadMore(true);

            // Pull-to-refresh and load-more gestures are forwarded to onRefreshData and
            // onLoadMoreData.
            getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    onRefreshData();
                }
            });
            getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    onLoadMoreData();
                }
            });
        }
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smRefresh;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void onRefreshData() {
        // The list is emptied and the adapter notified at once. The RecyclerView is redrawn
        // again when refreshData delivers.
        clearAdapterData();
        mPresenter.refresh();
        // Re-enabled at once so paging works again after an earlier no-more-data or failure state;
        // the refresh result then sets the final value from whether the list got rows.
        smRefresh.setEnableLoadMore(true);
    }

    @Override
    protected void onLoadMoreData() {
        // Takes no page argument, so the paging position is kept by the view model; results arrive
        // in the loadMoreData observer.
        mPresenter.loadMore();
    }

    @Override
    protected void bindEvent() {
        // The three podium slots and their three follow buttons share onClick, which tells them
        // apart by id and reads the slot index from the view tag.
        findView(R.id.l60).setOnClickListener(this);
        findView(R.id.l62).setOnClickListener(this);
        findView(R.id.l68).setOnClickListener(this);
        findView(R.id.l6n).setOnClickListener(this);
        findView(R.id.l6h).setOnClickListener(this);
        findView(R.id.l65).setOnClickListener(this);

        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> dateResult) {
                // Loading UI and both indicators are finished before the null check, so even a
                // null result stops the spinners.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (dateResult == null) {
                    return;
                }

                if (dateResult.isSuccess()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    // The first three entries go to the podium and the rest to the list. For
                    // example 10 entries give podium indexes 0 to 2 and 7 list rows; with 3 or
                    // fewer entries the list stays empty, so load-more is disabled and
                    // showPageEmpty is called while the podium still shows its entries.
                    if (dateResult.getData().size() < 3) {
                        initRank(dateResult.getData());
                    } else {
                        initRank(dateResult.getData().subList(0, 3));
                        adapter.setNewData(dateResult.getData().subList(3, dateResult.getData().size()));
                    }
                    // Load-more is allowed only when the list part received rows.
                    boolean hasData = ((adapter.getData() != null) && (adapter.getData().size() > 0));
                    getSmartRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData) {
                        showPageEmpty(AppUtils.getString(R.string.jh));
                    }
                } else {
                    // On failure the list is emptied, while the podium keeps whatever it showed
                    // before.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(AppUtils.getString(R.string.jh));
                }
            }
        });

        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> dateResult) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (dateResult == null) {
                    return;
                }

                if (dateResult.isSuccess()) {
                    // Appending to the adapter's own list and notifying the whole set keeps
                    // earlier rows; setNewData is used only when the adapter has no list yet.
                    if (adapter.getData() == null) {
                        adapter.setNewData(dateResult.getData());
                    } else {
                        adapter.getData().addAll(dateResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A result code of Integer.MAX_VALUE marks the end of the data and puts the
                    // footer into its no-more-data state; other failures only stop the indicators
                    // above.
                    if (dateResult.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Per-listener timestamp for the 1000 ms throttle below; it covers the follow button
            // in list rows only, not the podium buttons.
            private long lastClickTime;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An exception here, such as a position outside the adapter's data or an item of
                // another type, is printed and the tap is ignored.
                try {
                    ProphecyListBean.RankingBean materialBean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                    if (materialBean == null) {
                        return;
                    }
                    if (view.getId() == R.id.kd2) {
                        NavigateToDetailUtil.toUserDetail(getActivity(), materialBean.userId + "", 3);
                    } else if (view.getId() == R.id.l8b) {
                        // Vibration comes before the login and throttle checks, so every tap on
                        // the follow button vibrates, including dropped ones.
                        VibratorManager.INSTANCE.vibrate();

                        if (LoginManager.isLogin()) {
                            // Taps less than 1000 ms after the last accepted one are dropped; for
                            // example taps at 0 ms and 600 ms send one request, and a third at
                            // 1200 ms sends another.
                            if (System.currentTimeMillis() - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();

                            onAttentionClick(materialBean, position);
                        } else {
                            NavigateToDetailUtil.toLogin(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere on a list row opens that user's profile, the same target as the
                // kd2 child view.
                ProphecyListBean.RankingBean materialBean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                if (materialBean == null) {
                    return;
                }
                NavigateToDetailUtil.toUserDetail(getActivity(), materialBean.userId + "", 3);
            }
        });

        // Follow changes posted through FollowState, including those from onAttentionClick here,
        // are applied to matching entries; entries already in the posted state are left alone,
        // which avoids redundant redraws.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null || TextUtils.isEmpty(followState.getUserId())) {
                    return;
                }
                // The podium is checked first; on the first podium match the podium is redrawn
                // from a copy and the list is not scanned at all.
                for (ProphecyListBean.RankingBean rankingBean : rankingBeanList) {
                    if (rankingBean != null
                            && followState.getUserId().equals(rankingBean.getUserId())
                            && rankingBean.isAttention != followState.isFollow()) {
                        rankingBean.setAttention(followState.isFollow());
                        List<ProphecyListBean.RankingBean> newRankingBeanList = new ArrayList<>();
                        newRankingBeanList.addAll(rankingBeanList);
                        initRank(newRankingBeanList);
                        return;
                    }
                }

                if (adapter == null) {
                    return;
                }
                List<ProphecyListBean.RankingBean> materialBeans = adapter.getData();
                if (materialBeans == null || materialBeans.isEmpty()) {
                    return;
                }

                boolean needUpdate = false;
                // Every matching row is updated, but the adapter is notified at most once.
                for (ProphecyListBean.RankingBean materialBean : materialBeans) {
                    if (materialBean == null) {
                        continue;
                    }
                    String switchId = materialBean.getUserId();
                    if (followState.getUserId().equals(switchId)
                            && materialBean.isAttention != followState.isFollow()) {
                        materialBean.setAttention(followState.isFollow());
                        needUpdate = true;
                    }
                }
                if (needUpdate) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // After a login event the ranking is requested again; unlike loadData, the list is not
        // cleared and no loading page is shown first.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, object -> {
            mPresenter.refresh();
        });
    }

    /**
     * Clears and notifies the adapter. The caller is expected to refresh right after.
     */
    private void clearAdapterData() {
        if (adapter == null) return;
        if (adapter.getData() == null) return;
        // Notifying only when rows existed avoids a redundant redraw of an already empty list.
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initVM() {
        mPresenter = this.getViewModel(ExpertCelebrityVM.class);
    }

    private void loadData() {
        // The loading page shown here is hidden by the first refreshData or loadMoreData result.
        showPageLoading();
        // Parameters are set before the request so the refresh uses the current dateRange.
        mPresenter.setParams("", dateRange);

        clearAdapterData();
        mPresenter.refresh();
    }

    /**
     * Null or empty input hides the whole podium. Only the first three entries are drawn, and
     * slots without an entry are hidden here. dataList must not be rankingBeanList itself,
     * since that list is cleared first.
     */
    private void initRank(List<ProphecyListBean.RankingBean> dataList) {
        rankingBeanList.clear();
        if (dataList == null || dataList.size() == 0) {
            findView(R.id.l6c).setVisibility(View.GONE);
            return;
        }
        rankingBeanList.addAll(dataList);

        // Every slot starts INVISIBLE rather than GONE, so missing places keep their space; for
        // example two entries show slots 0 and 1 and leave slot 2 blank.
        findView(R.id.l6c).setVisibility(View.VISIBLE);
        findView(R.id.l6n).setVisibility(View.INVISIBLE);
        findView(R.id.l6h).setVisibility(View.INVISIBLE);
        findView(R.id.l65).setVisibility(View.INVISIBLE);
        int i = 0;
        // Entries past the third pass through the loop without effect. Each slot's follow button
        // is selected when the entry is followed, and the slot and its button both get the slot
        // index as their tag for onClick.
        for (ProphecyListBean.RankingBean ranking : dataList) {
            if (i == 0) {
                findView(R.id.l6n).setVisibility(View.VISIBLE);
                TextView tvName = findView(R.id.l6i);
                tvName.setText(ranking.nickname);

                findView(R.id.l60).setSelected(ranking.isAttention);
                findView(R.id.l60).setTag(Integer.valueOf(0));
                findView(R.id.l6n).setTag(Integer.valueOf(0));
                ImgLoadUtil.loadAvatar(mContext, ranking.headImgUrl,
                        (ImageView) findView(R.id.l6p));
            } else if (i == 1) {
                findView(R.id.l6h).setVisibility(View.VISIBLE);
                TextView tvName = findView(R.id.l6e);
                tvName.setText(ranking.nickname);

                findView(R.id.l62).setSelected(ranking.isAttention);
                findView(R.id.l62).setTag(Integer.valueOf(1));
                findView(R.id.l6h).setTag(Integer.valueOf(1));
                ImgLoadUtil.loadAvatar(mContext, ranking.headImgUrl,
                        (ImageView) findView(R.id.l6r));
            } else if (i == 2) {
                findView(R.id.l65).setVisibility(View.VISIBLE);
                TextView tvName = findView(R.id.l64);
                tvName.setText(ranking.nickname);

                findView(R.id.l68).setSelected(ranking.isAttention);
                findView(R.id.l68).setTag(Integer.valueOf(2));
                findView(R.id.l65).setTag(Integer.valueOf(2));
                ImgLoadUtil.loadAvatar(mContext, ranking.headImgUrl,
                        (ImageView) findView(R.id.l67));
            }
            i++;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Views without an Integer tag are ignored; tags are set only by initRank, so podium taps
        // before the first drawn result do nothing.
        if (v.getTag() == null || !(v.getTag() instanceof Integer)) {
            return;
        }
        int position = ((Integer)v.getTag()).intValue();
        if (v.getId() == R.id.l6n) {
            jumpToPersion(position);
        } else if (v.getId() == R.id.l6h) {
            jumpToPersion(position);
        } else if (v.getId() == R.id.l65) {
            jumpToPersion(position);
        } else if (v.getId() == R.id.l60) {
            jumpAttend(position);
        } else if (v.getId() == R.id.l62) {
            jumpAttend(position);
        } else if (v.getId() == R.id.l68) {
            jumpAttend(position);
        }
    }

    private void jumpToPersion(int position) {
        // Guards against a tag left on a slot after the podium was redrawn with fewer entries.
        if (rankingBeanList == null
                || rankingBeanList.size() <= position) {
            return;
        }
        NavigateToDetailUtil.toUserDetail(getActivity(), rankingBeanList.get(position).userId + "", 3);
    }

    private void jumpAttend(int position) {
        // Login is checked before the bounds check; podium follow taps are not throttled, unlike
        // the list's follow button.
        if (LoginManager.isLogin()) {
            if (rankingBeanList == null
                    || rankingBeanList.size() <= position) {
                return;
            }
            onAttentionClick(rankingBeanList.get(position), position);
        } else {
            NavigateToDetailUtil.toLogin(getActivity());
        }
    }

    /**
     * 关注/取消关注
     */
    private void onAttentionClick(ProphecyListBean.RankingBean rankingBean, final int position) {
        // A userId that is empty or not an integer leaves userId at 0; for example "12a" fails to
        // parse and the self check and request both use 0.
        int userId = 0;
        if (!TextUtils.isEmpty(rankingBean.userId)) {
            try {
                userId = Integer.parseInt(rankingBean.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Following oneself is refused with a toast before any request is sent.
        if (isSelf("" + userId)) {
            ToastUtils.show(AppUtils.getString(R.string.mt));
            return;
        }

        final int attentionUserId = userId;
        // The current isAttention is passed along with the id; on success the state in the reply,
        // not a local toggle, becomes the new value.
        mPresenter.attentionAction(userId, rankingBean.isAttention, new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult attentionResult) {
                if (attentionResult != null) {
                    // The change is broadcast before any local update of the podium or list.
                    FollowState.postFollowChangeEvent(attentionResult.isIsAttention(),
                            attentionUserId + "");
                    // contains uses equals, so a bean that left the podium through a refresh while
                    // the request was pending falls through to the list branch.
                    if (rankingBeanList.contains(rankingBean)) {
                        rankingBean.isAttention = attentionResult.isIsAttention();
                        List<ProphecyListBean.RankingBean> dataList = new ArrayList<>();
                        dataList.addAll(rankingBeanList);
                        initRank(dataList);
                        if (attentionResult.isIsAttention()) {
                            ToastUtils.show(AppUtils.getString(R.string.m7));
                        } else {
                            ToastUtils.show(AppUtils.getString(R.string.m6));
                        }
                    } else {
                        List<ProphecyListBean.RankingBean> dataList = adapter.getData();
                        // The list may have been refreshed or extended while the request was in
                        // flight, so the row at this position must still be the same user.
                        if (dataList.isEmpty() || position >= dataList.size()
                                || !TextUtils.equals(dataList.get(position).userId, rankingBean.userId)) {
                            return;
                        }
                        ProphecyListBean.RankingBean rankingBeanTemp = dataList.get(position);
                        rankingBeanTemp.isAttention = attentionResult.isIsAttention();
                        // Only this row is rebound.
                        adapter.notifyItemChanged(position);
                        if (attentionResult.isIsAttention()) {
                            ToastUtils.show(AppUtils.getString(R.string.m7));
                        } else {
                            ToastUtils.show(AppUtils.getString(R.string.m6));
                        }
                        FollowState.postFollowChangeEvent(rankingBeanTemp.isAttention, rankingBean.userId + "");
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The server's message is shown when present, otherwise a default string resource.
                String message = AppUtils.getString(R.string.jj);
                if (!TextUtils.isEmpty(msg)) {
                    message = msg;
                }
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Compares the id text with the logged-in user's uid as text; with no user or no uid the id
     * stays empty and the result is false, so uid 1024 matches only "1024".
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = LoginManager.getUserInfo();
        String id = "";
        if (userInfo != null && userInfo.getUid() != null) {
            id = userInfo.getUid() + "";
        }
        if (userId.equals(id)) {
            return true;
        }
        return false;
    }
}
