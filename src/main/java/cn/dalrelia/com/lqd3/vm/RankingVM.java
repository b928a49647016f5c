package cn.dalrelia.com.lqd3.vm;

import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.E_SPORT;
import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.params;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.List;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd3.model.EsportPlayer;

/**
 * An e-sports league's data ranking (its players, best first): GET
 * /dqiu-esport-score/data/api/v1/game/tournament/player/rank?leagueId=&sportId= into rankingResult.
 */
public class RankingVM extends BaseViewModel {

    public final LiveDataWrap<List<EsportPlayer>> rankingResult = new LiveDataWrap<>();

    public RankingVM(@NonNull Application application) {
        super(application);
    }

    public void getDataRanking(long leagueId, int sportId) {
        getEntityList(params("leagueId", leagueId, "sportId", sportId), E_SPORT + "/tournament/player/rank",
                rankingResult, EsportPlayer.class);
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void handleRequestError(RankingVM vm, ErrorInfo info) { vm.rankingResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRankingError(RankingVM vm, ErrorInfo info) { vm.rankingResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(RankingVM vm, ErrorInfo info) { vm.rankingResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
