/*
 * Live-match tab for football. Network responses go to FootballDataManager inside doInThread,
 * which stores them and returns the current live list. That list is narrowed to one league when a
 * league id is set, sorted by league and shown in doInUIThread. The filter config comes from the
 * full-list config in MatchHomeDataManager, and the request parameters drop "filterType". Because
 * useCache returns false, refreshData always hands off to the base class. The cache path loads via
 * scoreListVM and falls back to a network load when the cache is empty.
 */
package cn.dalrelia.com.lqd.ui.i.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import cn.dalrelia.com.baselib.data.match.MatchFilterConfig;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.match.manager.FootballDataManager;
import cn.dalrelia.com.lqd.ui.match.manager.MatchHomeDataManager;
import cn.dalrelia.com.rxjava.RxJavaUtils;
import cn.dalrelia.com.rxjava.task.RxAsyncTask;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 即时Fragment
 */
public class GoingFootballFragment extends BaseFootballFragment {

    /**
     * The sort type is stored under "index"; hasLeague sets "isNeedLeagueFilter".
     */
    public static GoingFootballFragment newInstance(int sortType,boolean hasLeague) {
        GoingFootballFragment goingFootballFragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", sortType);
        bundle.putBoolean("isNeedLeagueFilter", hasLeague);
        goingFootballFragment.setArguments(bundle);

        return goingFootballFragment;
    }

    public static GoingFootballFragment newInstance(int sortType) {
        GoingFootballFragment goingFootballFragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", sortType);
        goingFootballFragment.setArguments(bundle);

        return goingFootballFragment;
    }

    /**
     * Besides the arguments, this variant writes index and leagueId straight into the fields.
     */
    public static GoingFootballFragment newInstance(int sortType,int leagueId) {
        GoingFootballFragment goingFootballFragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", sortType);
        bundle.putInt("league_id", leagueId);
        goingFootballFragment.setArguments(bundle);
        goingFootballFragment.index=sortType;
        goingFootballFragment.leagueId=leagueId;

        return goingFootballFragment;
    }

    @Override
    protected boolean useCache() {
        // Returning false makes the cache branch of refreshData unreachable, so every refresh goes
        // through the base class.
        return false;
    }

    @Override
    public MatchFilterConfig getFilterConfig() {
        MatchFilterConfig filterConfig = MatchHomeDataManager.getInstance().getFootAllFilterConfig();
        return filterConfig;
    }


    @Override
    protected Map<String, Object> getParamMap() {
        Map<String, Object> paramMap = super.getParamMap();
        if (paramMap != null && paramMap.containsKey("filterType")) {
            //去除filterType参数
            paramMap.remove("filterType");
        }
        return paramMap;
    }

    protected void handlerCacheResult(List<MultiItemEntity> result) {
        // An empty cache shows the page loading and starts a network load instead of showing
        // nothing; otherwise the adapter data is replaced by the cached items.
        if (result == null || result.size() == 0) {
            showPageLoading();
            loadNetData(RefreshType.LOADING);
        } else {
            getAdapter().getData().clear();
            getAdapter().getData().addAll(result);
            getAdapter().notifyDataSetChanged();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse data, RefreshType refreshType) {
        // The manager update, the league filter and the sort run in doInThread; only the loading
        // hide and the list display run in doInUIThread.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(data) {
            @Override
            public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse param) {
                //更新足球即时数据到FootballDataManager
                FootballDataManager.getInstance().updateGoingData(param, refreshType);
                //获取足球即时数据
                List<MultiItemEntity> goingData = FootballDataManager.getInstance().getGoingDataList();
                List<MultiItemEntity> resultList;

                // With a league id set, only MatchScheduleScoreBean items whose match belongs to
                // that league are kept, and items of any other type are dropped; for example,
                // three matches in leagues 8, 9, 8 with league id 8 leave two.
                if (goingData != null && getLeagueId() !=-1){
                    resultList = new ArrayList<>();
                    for (MultiItemEntity multiItemEntity : goingData) {
                        if(multiItemEntity instanceof MatchScheduleScoreBean){
                            MatchScheduleScoreBean item = (MatchScheduleScoreBean) multiItemEntity;
                            if(item!=null && item.match!=null && getLeagueId() == item.match.getLeagueId()){
                                resultList.add(multiItemEntity);
                            }
                        }
                    }
                    return sortByLeague(resultList);
                }else{
                    // With no league filter, the manager's list goes to sortByLeague unchanged,
                    // even when it is null.
                    return sortByLeague(goingData);
                }
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> data) {
                hidePageLoading();
                showDataList(data, refreshType);
            }

        });
    }

    @MainThread
    @Override
    protected void showDataList(List<MultiItemEntity> dataList, RefreshType refreshType) {
        super.showDataList(dataList, refreshType);
    }

    @Override
    protected void loadCacheData() {
        //读数据缓存
        scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
        // The observer is added with this fragment as lifecycle owner on each call, after the
        // cache request has been made.
        scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> result) {
                // Init is marked finished and the pull-to-refresh is stopped whatever the cache
                // returns.
                setInitFinished();
                getSmartRefreshLayout().finishRefresh();
                if (result != null && result.size() > 0) {
                    handlerCacheResult(result);
                } else {
                    //数据缓存为空, 显示空界面
                    showDataEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The cache never fails; LiveDataObserver needs the method.
            }
        });
    }


    @Override
    public int getStatus() {
        return 2;
    }

    @Override
    public void refreshData(RefreshType refreshType) {
        // The cache is used only when caching is on, init has finished and the refresh is not a
        // timer tick; it is then loaded only if the full list was updated after the manager's last
        // load, for example 2000 > 1500.
        if(useCache() && isInitFinished() && refreshType != RefreshType.TIMER_LOADING) {
            if(MatchHomeDataManager.getInstance().getFootAllLastUpdateTime() > FootballDataManager.getInstance().getLoadLastTime()){
                loadCacheData();
            }else {
                super.refreshData(refreshType);
            }
        }else {
            super.refreshData(refreshType);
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
}
