/*
 * Shows the matches the user follows for one sport and keeps the list current. loadNetData asks
 * followedVM for the followed matches, and the result comes into handlerNetResult. That method
 * first narrows the list to one league when a league id is set. If nothing is left, it shows the
 * empty placeholder and posts a count event. Otherwise it reads stored extension attributes for
 * the match ids from the database, merges them into the items and passes the list to
 * handlerCollectionResultData. initView inflates the placeholder, whose button posts an event
 * asking to open the follow screen.
 */
package cn.dalrelia.com.lqd.ui.i.ui.football;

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
import cn.dalrelia.com.common.widget.FilterHeaderView;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.event.AttentionCountEvent;
import cn.dalrelia.com.lqd.common.event.MatchAttentionEvent;
import cn.dalrelia.com.lqd.ui.i.vm.MergeDataUtil;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionFootballFragment extends BaseFootballFragment {


    /**
     * Container of the inflated empty layout, toggled by showFsaLayout and hintFsaLayout; it is
     * only assigned in initView when the list container is found.
     */
    protected FrameLayout fsaLayout;
    private TextView fsaToAttention;
    private RelativeLayout rlListContentLayout;



    @Override
    public FilterHeaderView getFilterHeaderView() {
        // The followed page has no filter header.
        return null;
    }

    @Override
    protected boolean isAttentionPage() {
        return true;
    }

    @Override
    protected boolean checkNeedTimeRefresh() {
        // The saved main-tab index defaults to -1 when nothing is stored; unless it equals the
        // application's match position, timed refreshes are skipped, so the list only refreshes
        // while the match tab is selected.
        int tabIndex = SpUtil.getInt("KEY_MAIN_TBA_SELECTED",-1);
        if(tabIndex != BaseApplication.getApplication().matchPosition)
            return false;
        // A zero lastTimeRefresh is taken as never refreshed, so the first timer check refreshes
        // at once.
        if (lastTimeRefresh == 0)
            return true;
        // Example: lastTimeRefresh 1,000,000 and now 1,059,500 give 59,500 > 59,000, so it
        // refreshes; at now 1,059,000 the gap is exactly 59,000 and it does not.
        if (System.currentTimeMillis() - lastTimeRefresh > 59000L)
            return true;
        return false;
    }

    /**
     * Reads "sportType" from the map with 1 as the default; a value that is not an Integer makes
     * the cast throw, which is caught, and 1 is returned.
     */
    protected int getSportType(Map<String, Object> paramMap) {
        int sportType = 1;
        try {
            if (paramMap.get("sportType") != null) {
                sportType = (int) paramMap.get("sportType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sportType;
    }


    protected void handlerNetResult(final List<MatchScheduleListItemBean> datalist) {

        // A league id of -1 means no league filter. The list is rewritten in place so the database
        // callback below sees only the kept items; for example, items in leagues 5, 7, 5 with
        // league id 5 leave two items.
        if (datalist != null && getLeagueId() != -1) {
            List<MatchScheduleListItemBean> resultList = new ArrayList<>();
            for (MatchScheduleListItemBean matchScheduleListItemBean : datalist) {
                if (matchScheduleListItemBean.getLeagueId() == getLeagueId()) {
                    resultList.add(matchScheduleListItemBean);
                }
            }
            datalist.clear();
            datalist.addAll(resultList);
        }

        // Empty result: the adapter data is cleared and redrawn and the follow placeholder is
        // shown before returning, so no database lookup runs.
        if (datalist == null || datalist.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            showAttentionEmpty(true);
            // In this branch the count is always 0; the event still carries the sport type and
            // league id so listeners know which list is empty.
            int attentionCount = datalist != null ? datalist.size() : 0;
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(attentionCount, getSportType(), getLeagueId()));
            return;
        }
        // Ids are added in list order, so each id sits at the same index as its item.
        List<Integer> matchIdList = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            matchIdList.add(i, datalist.get(i).matchId);
        }
        //从数据库加载扩展属性
        MatchExtendsRepository.queryMatchExtends(matchIdList, new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> result) {
                // Entities are matched by matchId; items without a stored entity are left as they
                // came from the network.
                if (result != null && result.size() > 0) {
                    for (int i = 0; i < datalist.size(); i++) {
                        MatchExtendsEntity entity = result.get(datalist.get(i).matchId);
                        if (entity != null) {
                            MergeDataUtil.fillExtendsToMatchItem(entity, datalist.get(i));
                        }
                    }
                }
                // Both onSuccess and onError pass the list on, so the matches still show when the
                // database read fails, just without extension data.
                handlerCollectionResultData(datalist);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                handlerCollectionResultData(datalist);
            }
        });
    }

    @Override
    protected void loadNetData(RefreshType refreshType) {
        // Only a filter change shows the full-page loading; other refresh types keep the current
        // list on screen while loading.
        if (refreshType == RefreshType.FILTER_LOADING) {
            showPageLoading();
        }
        followedVM.getMatchAttention(getSportType(), getSortType(), getLeagueId(), refreshType);
    }

    @Override
    protected void initView() {
        super.initView();

        // The empty layout is inflated into this container, and fsaLayout and fsaToAttention are
        // looked up only after that, because they live in the inflated layout.
        rlListContentLayout = (RelativeLayout) findView(R.id.rl_list_content_layout);
        if (rlListContentLayout != null) {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_empty, rlListContentLayout);

            fsaLayout = (FrameLayout) findView(R.id.fsa_layout);
            fsaToAttention = (TextView) findView(R.id.fsa_to_attention);

            // The button posts a MatchAttentionEvent with this page's sport type on
            // "KEY_GOTO_ATTENTION_EVENT" for whoever opens the follow screen.
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveEventBus.get("KEY_GOTO_ATTENTION_EVENT", MatchAttentionEvent.class).post(new MatchAttentionEvent(getSportType()));
                }
            });
        }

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
     * fsaToAttention must already have been found by initView.
     */
    public void setAttentionListener(View.OnClickListener l) {
        fsaToAttention.setOnClickListener(l);
    }

    @Override
    public void showAttentionEmpty(boolean show) {
        // Acts only when the placeholder view is a HomePlaceholderView; hiding the empty layout
        // also hides the page loading.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (show) {
                showFsaLayout();
            } else {
                hintFsaLayout();
                hidePageLoading();
            }
        }
    }

    public void showFsaLayout() {
        fsaLayout.setVisibility(View.VISIBLE);
    }

    public void hintFsaLayout() {
        fsaLayout.setVisibility(View.GONE);
    }

    /**
     * The sort type is stored under "index" in the arguments.
     */
    public static CollectionFootballFragment newInstance(int sortType) {
        CollectionFootballFragment collectionFootballFragment = new CollectionFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", sortType);
        collectionFootballFragment.setArguments(bundle);
        return collectionFootballFragment;
    }

    public static CollectionFootballFragment newInstance(int sortType,boolean hasLeague) {
        CollectionFootballFragment collectionFootballFragment = new CollectionFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", sortType);
        bundle.putBoolean("isNeedLeagueFilter", hasLeague);
        collectionFootballFragment.setArguments(bundle);
        return collectionFootballFragment;
    }

    /**
     * Besides the arguments, this variant writes index and leagueId straight into the fields.
     */
    public static CollectionFootballFragment newInstance(int sortType,int leagueId) {
        CollectionFootballFragment collectionFootballFragment = new CollectionFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", sortType);
        bundle.putInt("league_id", leagueId);
        collectionFootballFragment.setArguments(bundle);
        collectionFootballFragment.index=sortType;
        collectionFootballFragment.leagueId=leagueId;
        return collectionFootballFragment;
    }
}
