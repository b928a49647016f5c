/*
 * Shows an expert ranking as a three-slot podium above a scrolling list, loaded page by page
 * through ExpertCelebrityVM. newInstance stores a tab number, and getIntentData turns it into
 * rankType. loadData passes rankType and dateRange to the view model, clears the list and requests
 * the first page and the ranking rule. The refreshData observer splits each first page between
 * initRank, which takes the first three entries, and the adapter, which takes the rest;
 * loadMoreData appends later pages. Follow clicks go through onAttentionClick, and follow-change
 * events update whichever of rankingBeanList or the adapter holds that user.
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
import cn.dalrelia.com.lqd2.model.entity.MaterialRankRule;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;
import cn.dalrelia.com.lqd2.model.vm.ExpertCelebrityVM;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialCommonAdapter;
import cn.dalrelia.com.lqd2.view.widget.MaterialTabLayout;
import cn.dalrelia.com.lqd2.view.widget.RankingRuleDialog;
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

public class ExpertCelebrityFragment extends BaseRefreshFragment {
    /** 榜单类型：WIN、RESPONSE、STREAK */
    private String rankType = "RESPONSE";
    /** 时间范围：WEEK 或 TEN */
    private String dateRange = "WEEK";

    /**
     * Obtained in initVM. Every load, follow and rule request goes through it, so bindEvent and
     * loadData dereference it and need it set first.
     */
    private ExpertCelebrityVM mPresenter;
    private RecyclerView rvMaterialList;
    private MaterialTabLayout mtlTab;
    private SmartRefreshLayout smRefresh;
    private PlaceholderView placeholder;
    /**
     * Created with the field rather than in initView, so clearAdapterData and the observers can
     * reach it without it being null.
     */
    private MaterialCommonAdapter adapter = new MaterialCommonAdapter();
    /**
     * Tab number read from the arguments. It stays 1 when no arguments are set, which
     * getIntentData maps to "WIN", and initView also passes it to the adapter as the item type.
     */
    private int tabIndex = 1;
    /**
     * Last rule received from rankRuleData. A failed or empty rule response leaves the previous
     * rule in place.
     */
    private MaterialRankRule rankRule;
    /**
     * Podium entries rendered by initRank, in the order of the 0–2 slot tags that onClick reads.
     * This list is separate from the adapter's data, and follow updates check it first.
     */
    private List<ProphecyListBean.RankingBean> rankingBeanList = new ArrayList<>();

    /**
     * Puts the tab number in the arguments bundle, where getIntentData reads it back after the
     * fragment is recreated.
     */
    public static ExpertCelebrityFragment newInstance(int tabIndex) {
        ExpertCelebrityFragment fragment = new ExpertCelebrityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ay;
    }

    @Override
    protected void getIntentData() {
        // Without arguments, tabIndex keeps its default of 1.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tabIndex", 1);
        }
        // 1 maps to WIN, 2 to RESPONSE and 3 to STREAK. Any other number, such as 0 or 4, falls
        // back to RESPONSE.
        switch (tabIndex) {
            case 1:
                rankType = "WIN";
                break;
            case 2:
                rankType = "RESPONSE";
                break;
            case 3:
                rankType = "STREAK";
                break;
            default:
                rankType = "RESPONSE";
                break;
        }
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(ExpertCelebrityVM.class);
    }

    @Override
    protected void initRefreshView() {
        // getSmartRefreshLayout returns smRefresh, so nothing here runs until initView has looked
        // the layout up.
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());
            // The cast requires getRefreshFooter to return a CustomClassicsFooter; any other
            // footer type throws ClassCastException here.
            CustomClassicsFooter footer = (CustomClassicsFooter) getRefreshFooter();
            footer.setBackgroundColor(Color.WHITE);
            getSmartRefreshLayout().setRefreshFooter(footer);
            // initView calls enableLoadMore(true) before this method runs, so this call wins.
            // Load-more stays off until a first page arrives and refreshData switches it on.
            enableLoadMore(false);
            enableAutoLoadMore(true);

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
    protected void initView() {
        mtlTab = (MaterialTabLayout) findView(R.id.l2a);

        // Must be assigned before initRefreshView runs, because that method reaches the layout
        // through getSmartRefreshLayout.
        smRefresh = (SmartRefreshLayout) findView(R.id.l7);
        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();

        rvMaterialList = (RecyclerView) findView(R.id.jh);
        adapter.setItemType(tabIndex);

        rvMaterialList.setAdapter(adapter);
        placeholder = (PlaceholderView) findView(R.id.l4);
        // The light background is applied only outside the dark skin. In the dark skin the
        // placeholder keeps its layout background.
        if (!SkinUpdateManager.getInstance().isDarkSkin()) {
            placeholder.setBackgroundColor(getResources().getColor(R.color.color_F3F3F3));
        }
    }

    /**
     * Empties the list in place and notifies the adapter.
     */
    private void clearAdapterData() {
        // Skips the notify call when the list is already empty or absent.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRefreshData() {
        // Empties the list before requesting page one again. Load-more is switched back on because
        // an end-of-data result, an empty page or a failure may have switched it off.
        clearAdapterData();
        mPresenter.refresh();
        smRefresh.setEnableLoadMore(true);
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void bindEvent() {
        // The three follow buttons and the three podium slots all route to onClick. It acts on
        // them only after initRank has tagged them with their slot index.
        findView(R.id.l60).setOnClickListener(this);
        findView(R.id.l62).setOnClickListener(this);
        findView(R.id.l68).setOnClickListener(this);
        findView(R.id.l6n).setOnClickListener(this);
        findView(R.id.l6h).setOnClickListener(this);
        findView(R.id.l65).setOnClickListener(this);

        mtlTab.setOnMaterialClickListener(new MaterialTabLayout.onMaterialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VibratorManager.INSTANCE.vibrate();
                // Only position 66 selects the "TEN" range; every other position selects "WEEK".
                // In both cases loadData reloads the ranking and the rule.
                switch (position) {
                    case 66:
                        dateRange = "TEN";
                        break;
                    default:
                        dateRange = "WEEK";
                        break;
                }
                loadData();
            }
        });
        mtlTab.addDialogShowListener(new View.OnClickListener() { // 规则弹框
            @Override
            public void onClick(View view) {
                // rankRule is null here until rankRuleData has delivered a successful rule.
                RankingRuleDialog dialog = new RankingRuleDialog(mContext);
                dialog.c(rankRule);
            }
        });
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> listLiveDataResult) {
                // Both finish calls run on every result, including null, so neither the refresh
                // nor the load-more indicator is left spinning.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null) {
                    return;
                }

                if (listLiveDataResult.isSuccess()) {
                    // 加载成功，在此处进行数据的填充

                    if (adapter.getData() != null) {
                        // Clears leftover rows so the new first page replaces the list instead of
                        // extending it.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    // The first three entries go to the podium and the rest to the adapter. For
                    // example, 10 entries put entries 0–2 on the podium and entries 3–9, seven
                    // rows, in the adapter. With two or fewer entries, all of them go to the
                    // podium and the adapter stays empty.
                    if (listLiveDataResult.getData().size() < 3) {
                        initRank(listLiveDataResult.getData());
                    } else {
                        initRank(listLiveDataResult.getData().subList(0, 3));
                        // 前三名显示在榜首区域，adapter从第四名开始填充
                        adapter.setNewData(listLiveDataResult.getData().subList(3, listLiveDataResult.getData().size()));
                    }

                    // isData counts only adapter rows. A first page of three or fewer entries
                    // therefore switches load-more off and shows the empty placeholder next to the
                    // podium.
                    boolean isData = true;
                    if (adapter.getData() == null || adapter.getData().size() <= 0) {
                        isData = false;
                    }
                    getSmartRefreshLayout().setEnableLoadMore(isData);
                    if (!isData) {
                        showPageEmpty(AppUtils.getString(R.string.jh));
                    }

                } else {
                    // 加载失败
                    adapter.setNewData(new ArrayList<ProphecyListBean.RankingBean>());
                    // On failure the list is emptied and load-more is switched off. The podium
                    // keeps whatever initRank last rendered.
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(AppUtils.getString(R.string.jh));
                }
            }
        });
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> listLiveDataResult) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null) {
                    return;
                }

                // Later pages are appended in full; only the first page is split with the podium.
                if (listLiveDataResult.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(listLiveDataResult.getData());
                    } else {
                        adapter.getData().addAll(listLiveDataResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // 加载失败
                    if (listLiveDataResult.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        return;
                    }
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() { // 综合条目item中点击事件
            // One listener instance serves every row, so this holds the time of the last accepted
            // follow click across all of them.
            private long lastClickTime;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The get and the cast can throw for a stale position. The catch below
                    // swallows the exception and ignores the click.
                    final ProphecyListBean.RankingBean rankingBean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                    if (rankingBean == null) {
                        return;
                    }

                    int viewId = view.getId();
                    if (viewId == R.id.kd2) {
                        NavigateToDetailUtil.toUserDetail(getActivity(), rankingBean.userId + "", 3);
                    } else if (viewId == R.id.l8b) { // 关注
                        VibratorManager.INSTANCE.vibrate();
                        if (LoginManager.isLogin()) {
                            // Follow clicks within one second of the last accepted one are
                            // dropped. For example, a click at 0 ms is accepted, one at 600 ms is
                            // ignored and one at 1200 ms goes through. Clicks while logged out
                            // never update lastClickTime.
                            if (System.currentTimeMillis() - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            onAttentionClick(rankingBean, position);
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
                final ProphecyListBean.RankingBean rankingBean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                if (rankingBean == null) {
                    return;
                }
                NavigateToDetailUtil.toUserDetail(getActivity(), rankingBean.userId + "", 3);
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Events without a user id are ignored.
                if (followState == null || TextUtils.isEmpty(followState.getUserId())) {
                    return;
                }
                // The podium is checked first. The first podium entry for this user whose state
                // differs is updated, the podium is re-rendered, and the method returns without
                // scanning the adapter.
                for (ProphecyListBean.RankingBean expertBeanDate : rankingBeanList) {
                    if (expertBeanDate == null || !followState.getUserId().equals(expertBeanDate.getUserId()) ||
                            expertBeanDate.isAttention == followState.isFollow()) {
                        continue;
                    }
                    expertBeanDate.setAttention(followState.isFollow());
                    // initRank clears rankingBeanList before copying from its argument, so it must
                    // receive a copy. Passing the field itself would empty it and hide the podium.
                    List<ProphecyListBean.RankingBean> dataRank = new ArrayList<>();
                    dataRank.addAll(rankingBeanList);
                    initRank(dataRank);
                    return;
                }

                if (adapter == null) {
                    return;
                }
                List<ProphecyListBean.RankingBean> dataList = adapter.getData();
                if (dataList == null || dataList.isEmpty()) {
                    return;
                }
                boolean change = false;
                // Unlike the podium loop, this loop updates every matching row and notifies the
                // adapter once at the end.
                for (ProphecyListBean.RankingBean expertBeanDate : dataList) {
                    if (expertBeanDate == null || !followState.getUserId().equals(expertBeanDate.getUserId()) ||
                            expertBeanDate.isAttention == followState.isFollow()) {
                        continue;
                    }
                    expertBeanDate.setAttention(followState.isFollow());
                    change = true;
                }
                if (change) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mPresenter.rankRuleData.observe(this, new Observer<LiveDataResult<MaterialRankRule>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialRankRule> materialCashSpreadDataResult) {
                if (materialCashSpreadDataResult != null && materialCashSpreadDataResult.isSuccess()) {
                    MaterialRankRule data = materialCashSpreadDataResult.getData();
                    if (data != null) {
                        // A successful response with no data keeps the previous rule.
                        rankRule = data;
                    }
                    // The rule button is shown only while a rule is held.
                    mtlTab.showRuleButton(rankRule != null);
                }
            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            // Refreshes with the current rankType and dateRange. Unlike onRefreshData, it leaves
            // the adapter list in place until the refreshData observer clears it.
            mPresenter.refresh();
        });
    }

    /**
     * Returns true only for a non-empty id equal to the logged-in user's uid. Without user info,
     * uid becomes "" and no non-empty id matches.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        UserInfo userInfo = LoginManager.getUserInfo();
        String uid = userInfo != null && userInfo.getUid() != null ? userInfo.getUid() + "" : "";
        return userId.equals(uid);
    }

    private void onAttentionClick(final ProphecyListBean.RankingBean rankingBean, final int position) {
        // A missing or non-numeric userId leaves 0, and that 0 is still passed to attentionAction.
        int userId = 0;
        if (!TextUtils.isEmpty(rankingBean.userId)) {
            try {
                userId = Integer.parseInt(rankingBean.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // userId + "" is never empty, so isSelf always compares. For example, "0" matches only a
        // uid of 0.
        if (isSelf(userId + "")) {
            ToastUtils.show(AppUtils.getString(R.string.mt));
            return;
        }
        final int targetUserId = userId;
        // The callback runs after the request completes, when the podium or the list may have
        // changed since the click.
        mPresenter.attentionAction(userId, rankingBean.isAttention, new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                if (data == null) {
                    return;
                }
                FollowState.postFollowChangeEvent(data.isIsAttention(), targetUserId + "");
                // A podium bean is updated in place and the podium is re-rendered from a copy, for
                // the same reason as in the follow-change observer.
                if (rankingBeanList.contains(rankingBean)) {
                    rankingBean.isAttention = data.isIsAttention();
                    List<ProphecyListBean.RankingBean> dataRank = new ArrayList<>();
                    dataRank.addAll(rankingBeanList);
                    initRank(dataRank);
                    if (data.isIsAttention()) {
                        ToastUtils.show(AppUtils.getString(R.string.m7));
                    } else {
                        ToastUtils.show(AppUtils.getString(R.string.m6));
                    }
                    return;
                }
                List<ProphecyListBean.RankingBean> list = adapter.getData();
                // Before an adapter row is touched, the clicked position must still hold the same
                // user, because a refresh or a load between click and response can shift or empty
                // the list.
                if (!list.isEmpty() && position < list.size()
                        && TextUtils.equals(list.get(position).userId, rankingBean.userId)) {
                    ProphecyListBean.RankingBean bean = list.get(position);
                    bean.isAttention = data.isIsAttention();
                    adapter.notifyItemChanged(position);
                    if (data.isIsAttention()) {
                        ToastUtils.show(AppUtils.getString(R.string.m7));
                    } else {
                        ToastUtils.show(AppUtils.getString(R.string.m6));
                    }
                    FollowState.postFollowChangeEvent(bean.isAttention, rankingBean.userId + "");
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                String defaultMsg = AppUtils.getString(R.string.jj);
                ToastUtils.show(TextUtils.isEmpty(msg) ? defaultMsg : msg);
            }
        });
    }

    /**
     * Sets the parameters before calling refresh, and clears the list so old rows are not shown
     * while the new ranking loads.
     */
    private void loadData() {
        showPageLoading();
        mPresenter.setParams(rankType, dateRange);
        clearAdapterData();
        mPresenter.refresh();

        // 获取规则的接口
        mPresenter.getRankRule("2");
    }

    /**
     * 初始化前三名榜单
     */
    private void initRank(List<ProphecyListBean.RankingBean> rankingBeanList) {
        // The parameter shadows the field, hence the qualified name. The field is cleared first,
        // which is why callers that reuse its contents pass a copy.
        ExpertCelebrityFragment.this.rankingBeanList.clear();
        if (null == rankingBeanList || rankingBeanList.size() == 0) {
            // With no entries, the whole podium container is hidden.
            findView(R.id.l6c).setVisibility(View.GONE);
            return;
        }
        ExpertCelebrityFragment.this.rankingBeanList.addAll(rankingBeanList);
        findView(R.id.l6c).setVisibility(View.VISIBLE);
        int index = 0;
        // Only the first three entries are shown. Slots without an entry are hidden.
        findView(R.id.l6n).setVisibility(View.INVISIBLE);
        findView(R.id.l6h).setVisibility(View.INVISIBLE);
        findView(R.id.l65).setVisibility(View.INVISIBLE);
        // Entries beyond the third are ignored. For example, a list of two shows slots 0 and 1 and
        // leaves slot 2 invisible, so it keeps its layout space.
        for (ProphecyListBean.RankingBean model : rankingBeanList) {
            if (index == 0) {
                findView(R.id.l6n).setVisibility(View.VISIBLE);
                ((TextView) findView(R.id.l6i)).setText(model.nickname);
                findView(R.id.l60).setSelected(model.isAttention);
                // The slot index is set as the tag of both the follow button and the slot view,
                // and onClick reads it from there.
                findView(R.id.l60).setTag(0);
                findView(R.id.l6n).setTag(0);
                ImgLoadUtil.loadAvatar(mContext, model.headImgUrl, (ImageView) findView(R.id.l6p));
            } else if (index == 1) {
                findView(R.id.l6h).setVisibility(View.VISIBLE);
                ((TextView) findView(R.id.l6e)).setText(model.nickname);
                this.findView(R.id.l62).setSelected(model.isAttention);
                findView(R.id.l62).setTag(1);
                findView(R.id.l6h).setTag(1);
                ImgLoadUtil.loadAvatar(mContext, model.headImgUrl, (ImageView) findView(R.id.l6r));
            } else if (index == 2) {
                findView(R.id.l65).setVisibility(View.VISIBLE);
                ((TextView) findView(R.id.l64)).setText(model.nickname);
                this.findView(R.id.l68).setSelected(model.isAttention);
                findView(R.id.l68).setTag(2);
                findView(R.id.l65).setTag(2);
                ImgLoadUtil.loadAvatar(mContext, model.headImgUrl, (ImageView) findView(R.id.l67));
            }
            index = index + 1;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Only views with an Integer tag continue, so clicks before initRank has tagged the podium
        // views do nothing.
        if (view.getTag() == null || !(view.getTag() instanceof Integer)) {
            return;
        }

        // This local shadows the tabIndex field. It holds a podium slot index from 0 to 2, not the
        // tab number.
        final int tabIndex = (int) view.getTag();
        if (view.getId() == R.id.l6n) {
            jumpToPersion(tabIndex);
        } else if (view.getId() == R.id.l6h) {
            jumpToPersion(tabIndex);
        } else if (view.getId() == R.id.l65) {
            jumpToPersion(tabIndex);
        } else if (view.getId() == R.id.l60) {    //关注
            jumpAttend(tabIndex);
        } else if (view.getId() == R.id.l62) {    //关注
            jumpAttend(tabIndex);
        } else if (view.getId() == R.id.l68) {    //关注
            jumpAttend(tabIndex);
        }
    }

    /**
     * 跳转专家的个人中心
     */
    private void jumpToPersion(int index) {
        // The size check skips slots without an entry, for example index 2 when the podium holds
        // two.
        if (this.rankingBeanList != null && this.rankingBeanList.size() > index) {
            ProphecyListBean.RankingBean tranModel = this.rankingBeanList.get(index);
            NavigateToDetailUtil.toUserDetail(getActivity(), tranModel.userId + "", 3);
        }
    }

    /**
     * 关注某一个专家
     */
    private void jumpAttend(int index) {
        // Logged-out users are sent to login instead of following.
        if (LoginManager.isLogin()) {
            if (this.rankingBeanList != null && this.rankingBeanList.size() > index) {
                ProphecyListBean.RankingBean tranModel = this.rankingBeanList.get(index);
                // onAttentionClick updates the bean through rankingBeanList as long as the bean is
                // still in that list.
                onAttentionClick(tranModel, index);
            }
        } else {
            NavigateToDetailUtil.toLogin(getActivity());
        }
    }

    /**
     * Left empty; clicks are handled in onClick.
     */
    @Override
    protected void processClick(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Returns null until initView has looked the placeholder up.
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smRefresh;
    }
}
