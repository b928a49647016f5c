/*
 * Runs a MaterialApi.searchExpert request for each nickname that arrives on the sticky search
 * event and fills a CelebrityAdapter with the returned page's list. A separate result event
 * carrying a failed LiveDataResult empties the list. Following goes through
 * ExpertCelebrityVM.attentionAction; a success updates the row from the server's flag, shows a
 * toast and posts the new state through FollowState.
 */
package cn.dalrelia.com.lqd2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.user.bean.AttentionResult;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MaterialSpecialSearch;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;
import cn.dalrelia.com.lqd2.model.vm.ExpertCelebrityVM;
import cn.dalrelia.com.lqd2.view.ui.adapter.CelebrityAdapter;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.PageList;

/**
 * The hall of fame's search results: the experts the server finds for the name searched last (the
 * sticky "KEY_MATERIAL_SPECIAL_SEARCH_EVENT"). A row opens the expert's home page; its follow
 * button follows or unfollows the expert.
 */
public class MaterialSpecialSearchResultFragment extends BaseFragment {

    private final MaterialApi materialApi = new MaterialApi();
    private ExpertCelebrityVM mPresenter;
    private CelebrityAdapter adapter;
    private PlaceholderView placeholder;

    public static MaterialSpecialSearchResultFragment newInstance() {
        return new MaterialSpecialSearchResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.materialgrp2_search_result;
    }

    @Override
    protected void initVM() {
        // mPresenter is used only by follow.
        mPresenter = getViewModel(ExpertCelebrityVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l4);
        RecyclerView recyclerView = findView(R.id.jh);
        adapter = new CelebrityAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void bindEvent() {
        // Because the event is sticky, a search posted before this fragment began observing still
        // runs as soon as it observes.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observeSticky(this, search -> {
            if (search != null && !TextUtils.isEmpty(search.getNickname())) {
                search(search.getNickname());
            }
        });
        // The search box was cleared: the results go.
        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).observe(this, result -> {
            // Only a failed result clears the list; a successful one leaves it as it is.
            if (result != null && !result.isSuccess()) {
                adapter.setNewData(new ArrayList<>());
            }
        });
        // getItem may give null, and toUserPage ignores a null expert.
        adapter.setOnItemClickListener((a, view, position) -> toUserPage(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ProphecyListBean.RankingBean expert = adapter.getItem(position);
            if (expert == null) {
                return;
            }
            // Of the two child views, one opens the expert's page like a row tap and the other
            // toggles the follow.
            if (view.getId() == R.id.kd2) {
                toUserPage(expert);
            } else if (view.getId() == R.id.kdr) {
                follow(expert, position);
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void search(String nickname) {
        // The loading page stays until one of the two callbacks hides it.
        showPageLoading();
        materialApi.searchExpert(nickname, new LifecycleCallback<PageList<ProphecyListBean.RankingBean>>(this) {
            @Override
            public void onSuccess(PageList<ProphecyListBean.RankingBean> page) {
                hidePageLoading();
                // A null page or list becomes an empty list, so the adapter always gets a list and
                // the empty page is shown.
                List<ProphecyListBean.RankingBean> experts = page == null ? null : page.getList();
                adapter.setNewData(experts == null ? new ArrayList<>() : experts);
                if (experts == null || experts.isEmpty()) {
                    showPageEmpty(getString(R.string.materialgrp2_search_empty));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                // A failure empties the old results before showing the error, so rows from an
                // earlier search do not stay behind.
                adapter.setNewData(new ArrayList<>());
                showPageError(msg);
            }
        });
    }

    private void toUserPage(ProphecyListBean.RankingBean expert) {
        if (expert != null) {
            NavigateToDetailUtil.toUserDetail(getActivity(), expert.getUserId(), 3);
        }
    }

    private void follow(ProphecyListBean.RankingBean expert, int position) {
        // A guest is sent to the login screen and no request is made.
        if (!LoginManager.isLogin()) {
            NavigateToDetailUtil.toLogin(getActivity());
            return;
        }
        // Ids come as strings and are compared as ints with the signed-in uid, so following
        // oneself is refused with a toast.
        int userId = StringParser.parseInt(expert.getUserId());
        if (userId == LoginManager.getUid()) {
            ToastUtils.show(AppUtils.getString(R.string.mt));
            return;
        }
        // The row's current flag goes along with the id; the row itself changes only after the
        // server answers.
        mPresenter.attentionAction(userId, expert.isAttention(), new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                // A null answer leaves the row unchanged.
                if (data == null) {
                    return;
                }
                // The server's flag, not a local toggle, becomes the row's state, and the same
                // flag picks both the toast and the posted follow event.
                expert.setAttention(data.isIsAttention());
                adapter.notifyItemChanged(position);
                ToastUtils.show(AppUtils.getString(data.isIsAttention() ? R.string.m7 : R.string.m6));
                FollowState.postFollowChangeEvent(data.isIsAttention(), expert.getUserId());
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure without a message falls back to a local string.
                ToastUtils.show(TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.jj) : msg);
            }
        });
    }
}
