package cn.dalrelia.com.lqd3.vm.dota;

import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.E_SPORT;
import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.game;
import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.params;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.List;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

/**
 * The earlier matches between a match's two teams: GET
 * /dqiu-esport-score/data/api/v1/game/{game}/match/history?matchId= into historyResult.
 */
public class DotaDataHistoryVM extends BaseViewModel {

    public final LiveDataWrap<List<MatchInfo>> historyResult = new LiveDataWrap<>();

    public DotaDataHistoryVM(@NonNull Application application) {
        super(application);
    }

    public void getHistory(int sportId, String matchId) {
        getEntityList(params("matchId", matchId), E_SPORT + "/" + game(sportId) + "/match/history", historyResult, MatchInfo.class);
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void h(DotaDataHistoryVM vm, ErrorInfo info) { vm.historyResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(DotaDataHistoryVM vm, ErrorInfo info) { vm.historyResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
