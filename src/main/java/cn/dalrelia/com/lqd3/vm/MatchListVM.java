package cn.dalrelia.com.lqd3.vm;

import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.E_SPORT;
import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.params;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.List;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

/**
 * A game's e-sports matches, of one league or (leagueId empty) of all: GET
 * /dqiu-esport-score/data/api/v1/game/match/list?sportId=&leagueId=&pageNum=&pageSize= into
 * matchListResult.
 */
public class MatchListVM extends BaseViewModel {

    public static final int PAGE_SIZE = 20;

    public final LiveDataWrap<List<MatchInfo>> matchListResult = new LiveDataWrap<>();

    public MatchListVM(@NonNull Application application) {
        super(application);
    }

    public void getMatchList(int sportId, String leagueId, int page) {
        getEntityList(params("sportId", sportId, "leagueId", leagueId, "pageNum", page, "pageSize", PAGE_SIZE),
                E_SPORT + "/match/list", matchListResult, MatchInfo.class);
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void f(MatchListVM vm, ErrorInfo info) { vm.matchListResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchListError(MatchListVM vm, boolean refresh, ErrorInfo info) { vm.matchListResult.setError(info.getErrorCode(), info.getErrorMsg(), refresh); }
}
