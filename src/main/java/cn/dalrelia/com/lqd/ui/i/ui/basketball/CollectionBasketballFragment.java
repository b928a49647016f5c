/*
 * Lists the basketball matches the user follows. Loading goes through
 * followedVM.getMatchAttention. The attentionDataList observer ends refresh and loading in both
 * outcomes, then either shows an error or passes the list to handlerNetResult. That method narrows
 * the list to one league when a league id is set and shows the empty follow prompt when nothing is
 * left; otherwise it merges locally stored match extensions before passing the list on.
 */
package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.dao.DatabaseManager;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.entity.MatchExtendsEntity;
import cn.dalrelia.com.baselib.repository.MatchExtendsRepository;
import cn.dalrelia.com.baselib.widget.placeholder.HomePlaceholderView;
import cn.dalrelia.com.common.baseapp.BaseApplication;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.event.AttentionCountEvent;
import cn.dalrelia.com.lqd.common.event.MatchAttentionEvent;
import cn.dalrelia.com.lqd.ui.i.vm.MergeDataUtil;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 关注的篮球赛程列表
 */
public class CollectionBasketballFragment extends BaseBasketballFragment {

    /**
     * Both views come from the layout_fsa layout inflated in initView. They stay null when the
     * container is not found, and the show, hide and listener methods below need them set.
     */
    protected FrameLayout fsaLayout;
    private TextView fsaToAttention;

    /**
     * Here only the Bundle carries index; the fields are not set directly as they are in the
     * league id variant.
     */
    public static CollectionBasketballFragment newInstance(int index) {
        CollectionBasketballFragment fragment = new CollectionBasketballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    public static CollectionBasketballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        CollectionBasketballFragment fragment = new CollectionBasketballFragment();
        Bundle args = new Bundle();
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    public static CollectionBasketballFragment newInstance(int index, int leagueId) {

        CollectionBasketballFragment fragment = new CollectionBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected void loadNetData(RefreshType refreshType) {
        //这里是走的获取关注数据的接口
        followedVM.getMatchAttention(getSportType(), getSortType(), getLeagueId(), refreshType);
    }

    private RelativeLayout rlListContentLayout;
    @Override
    protected void initView() {
        super.initView();
        rlListContentLayout = (RelativeLayout) findView(R.id.rl_list_content_layout);
        if (rlListContentLayout != null) {
            // Inflating with the container as root attaches layout_fsa to it, so the following
            // findView calls can reach its views.
            LayoutInflater.from(getContext()).inflate(R.layout.layout_fsa, rlListContentLayout);
            fsaLayout = (FrameLayout) findView(R.id.fsa_layout);
            fsaToAttention = (TextView) findView(R.id.fsa_to_attention);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the sport type on KEY_GOTO_ATTENTION_EVENT; this page does not
                    // navigate by itself.
                    LiveEventBus.get("KEY_GOTO_ATTENTION_EVENT", MatchAttentionEvent.class).post(new MatchAttentionEvent(getSportType()));
                }
            });
        }
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onFailed(int code, @Nullable String msg) {
                // On failure the empty prompt is hidden before the error is shown.
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                showAttentionEmpty(false);
                showPageError(msg);

            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> datalist) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                handlerNetResult(datalist);
            }
        });
    }

    /**
     * 处理关注的比赛列表
     *
     * @param datalist
     */
    protected void handlerNetResult(List<MatchScheduleListItemBean> datalist) {
        // A league id of -1 means no filter. Otherwise the received list is filtered in place. For
        // example, five followed matches with two in league 12 and getLeagueId() 12 leave those
        // two in the same list object.
        if (datalist != null && getLeagueId() != -1) {
            List<MatchScheduleListItemBean> list = new ArrayList<>();
            for (MatchScheduleListItemBean itemBean : datalist) {
                if (itemBean.getLeagueId() == getLeagueId()) {
                    list.add(itemBean);
                }
            }
            datalist.clear();
            datalist.addAll(list);
        }
        // The adapter data is cleared and notified so no old rows stay behind the empty prompt.
        if (datalist == null || datalist.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            showAttentionEmpty(true);   // 展示关注空页面,

            // On this path the list is null or empty, so size is 0. The count event still goes out
            // with the sport type and league id.
            int size = 0;
            if (datalist != null) {
                size = datalist.size();
            }
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class)
                    .post(new AttentionCountEvent(size, getSportType(), getLeagueId()));
            return;
        }

        // ids follow list order, but the lookup result is keyed by match id, so the merge below
        // does not depend on that order.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            ids.add(i, datalist.get(i).matchId);
        }
        // Extensions are merged into the items in place. If the query fails, the list is still
        // passed on without them.
        cn.dalrelia.com.baselib.repository.MatchExtendsRepository.queryMatchExtends(ids, new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> data) {
                for (int i = 0; i < datalist.size(); i++) {
                    MatchExtendsEntity extendsEntity = data.get(datalist.get(i).matchId);
                    if (extendsEntity != null) {
                        MergeDataUtil.fillExtendsToMatchItem(extendsEntity, datalist.get(i));
                    }
                }
                handlerCollectionResultData(datalist);
            }

            @Override
            public void onError(Exception e) {
                handlerCollectionResultData(datalist);
            }
        });
    }

    @Override
    protected boolean checkNeedTimeRefresh() {
        // Refreshes on a timer only while the saved main tab equals the application's
        // matchPosition. The first check (lastTimeRefresh 0) then passes, and later checks pass
        // after more than 59000 ms: 60000 ms since the last refresh returns true, 30000 returns
        // false.
        if (SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1) != BaseApplication.getApplication().matchPosition) {
            return false;
        }
        if (lastTimeRefresh == 0) {
            return true;
        }
        if (System.currentTimeMillis() - lastTimeRefresh > 59000) {
            return true;
        }
        return false;
    }

    @Override
    public void showAttentionEmpty(boolean isEmpty) {
        // With any other placeholder type the call does nothing, so neither the prompt nor page
        // loading changes.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (isEmpty) {
                showFsaLayout();
            } else {
                hintFsaLayout();
                hidePageLoading();
            }
        }
    }

    public void setAttentionListener(View.OnClickListener clickListener) {
        fsaToAttention.setOnClickListener(clickListener);
    }

    public void showFsaLayout() {
        fsaLayout.setVisibility(View.VISIBLE);
    }

    public void hintFsaLayout() {
        fsaLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    /**
     * Reports this page as the followed-matches list.
     */
    @Override
    protected boolean isAttentionPage() {
        return true;
    }
}
