package cn.dalrelia.com.lqd.ui.i.ui.football;

import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.common.api.bean.ScoreLeagueTabBean;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;
import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreListFragment;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.util.ScoreTabUtil;
import cn.dalrelia.com.lqd.utils.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A football score list (sport type 1): match rows in {@link ScoreFootballAdapter}, optionally
 * narrowed to the league chosen in the score tab's league row.
 */
public abstract class BaseFootballFragment extends BaseScoreListFragment {

    @Override
    public int getSportType() {
        return 1;
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
        return new ScoreFootballAdapter(index, new ArrayList<>(), getContext());
    }

    /** The league chosen in the league row when this list follows it, else the page's own league. */
    @Override
    public int getLeagueId() {
        if (isNeedLeagueFilter) {
            ScoreLeagueTabBean bean = ScoreTabUtil.INSTANCE.getFootballLiveData().getValue();
            return bean == null ? -1 : bean.getLeagueId();
        }
        return leagueId;
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse data, RefreshType refreshType) {
        List<MultiItemEntity> rows = new ArrayList<>();
        int league = getLeagueId();
        if (data != null && data.matchList != null) {
            for (MatchScheduleListItemBean match : data.matchList) {
                if (match != null && (league == -1 || match.getLeagueId() == league) && isInFilter(match)) {
                    rows.add(new MatchScheduleScoreBean(match));
                }
            }
        }
        showDataList(sortByLeague(rows), refreshType);
    }

    /** The followed lists show each answer of the followed-matches request. */
    @Override
    protected void observeEvent() {
        if (!isAttentionPage()) {
            return;
        }
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> datalist) {
                getSmartRefreshLayout().finishRefresh();
                hidePageLoading();
                setInitFinished();
                handlerNetResult(datalist);
            }

            @Override
            public void onFailed(int code, String msg) {
                getSmartRefreshLayout().finishRefresh();
                hidePageLoading();
                setInitFinished();
                showAttentionEmpty(false);
                showPageError(msg);
            }
        });
    }

    /** Shows the followed matches of an answer; the followed lists override it. */
    protected void handlerNetResult(List<MatchScheduleListItemBean> datalist) {
        handlerCollectionResultData(datalist);
    }

    /** Shows followed matches as rows. */
    protected void handlerCollectionResultData(List<MatchScheduleListItemBean> datalist) {
        List<MultiItemEntity> rows = new ArrayList<>();
        for (MatchScheduleListItemBean match : datalist) {
            rows.add(new MatchScheduleScoreBean(match));
        }
        showDataList(sortByLeague(rows), RefreshType.NO_LOADING);
    }

    /**
     * Orders the rows by match time, or, when the score settings sort by league, by league and
     * then time. Rows that are not matches keep their place at the start.
     */
    protected List<MultiItemEntity> sortByLeague(List<MultiItemEntity> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        List<MultiItemEntity> others = new ArrayList<>();
        List<MatchScheduleScoreBean> matches = new ArrayList<>();
        for (MultiItemEntity item : list) {
            if (item instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) item).match != null) {
                matches.add((MatchScheduleScoreBean) item);
            } else {
                others.add(item);
            }
        }
        final boolean byTime = Constants.ScoreSetConstant.Companion.getMatch_sort();
        Collections.sort(matches, (a, b) -> {
            if (!byTime) {
                String la = a.match.leagueName == null ? "" : a.match.leagueName;
                String lb = b.match.leagueName == null ? "" : b.match.leagueName;
                int byLeague = la.compareTo(lb);
                if (byLeague != 0) {
                    return byLeague;
                }
            }
            return Long.compare(a.match.matchTime, b.match.matchTime);
        });
        List<MultiItemEntity> result = new ArrayList<>(others);
        result.addAll(matches);
        return result;
    }
}
