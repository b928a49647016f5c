package cn.dalrelia.com.lqd.ui.i.vm;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one score list (matches of a sport, status and date) and keeps the last rows shown of each
 * list so a page can show them again without a request.
 */
public class ScoreListVM extends BaseViewModel {

    /** The rows last shown per "sportType_listType", shared by all score lists. */
    private static final Map<String, List<MultiItemEntity>> CACHE = new HashMap<>();

    /** Each answer of the list request; the result's extra is the RefreshType of the load. */
    public final LiveDataWrap<MatchScheduleTodayResponse> matchDataListResult = new LiveDataWrap<>();
    /** The cached rows asked for with getMatchCacheData (empty when none). */
    public final LiveDataWrap<List<MultiItemEntity>> matchCacheDataResult = new LiveDataWrap<>();

    public ScoreListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests the match list (MatchHttpApi.MATCH_QUERY_ALL_BY_STATUS_V10) with the page's
     * parameters (sportType, status, date, leagueId, ...); the answer's data is the list of
     * matches.
     */
    public void getMatchList(Map<String, Object> params, final RefreshType refreshType) {
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_QUERY_ALL_BY_STATUS_V10))
                .add(params)
                .asResponseList(MatchScheduleListItemBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> matchDataListResult.postData(new MatchScheduleTodayResponse(list), refreshType),
                        (OnError) error -> onScoreListError(this, refreshType, error)));
    }

    public void getMatchCacheData(int sportType, int matchListType) {
        List<MultiItemEntity> cached;
        synchronized (CACHE) {
            cached = CACHE.get(sportType + "_" + matchListType);
        }
        matchCacheDataResult.postData(cached == null ? new ArrayList<>() : new ArrayList<>(cached));
    }

    public static void saveMatchCacheData(int sportType, int matchListType, List<MultiItemEntity> rows) {
        synchronized (CACHE) {
            CACHE.put(sportType + "_" + matchListType, rows == null ? new ArrayList<>() : new ArrayList<>(rows));
        }
    }

    /* Error forwards (also used by the com.meltetor handlers). */
    public static void onScoreListError(ScoreListVM vm, RefreshType refreshType, ErrorInfo info) {
        vm.matchDataListResult.setError(info.getErrorCode(), info.getErrorMsg(), refreshType);
    }

    public static void onScoreListError(ErrorInfo info) {
        handleError(info);
    }

    /** A failure that has no list to report to: logged. */
    public static void handleError(ErrorInfo info) {
        Log.w("ScoreListVM", info.getErrorCode() + " " + info.getErrorMsg());
    }
}
