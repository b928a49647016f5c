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
 * The latest matches of a match's two teams: GET
 * /dqiu-esport-score/data/api/v1/game/{game}/match/recent?matchId= into recentResult.
 */
public class DotaDataRecentVM extends BaseViewModel {

    public final LiveDataWrap<List<MatchInfo>> recentResult = new LiveDataWrap<>();

    public DotaDataRecentVM(@NonNull Application application) {
        super(application);
    }

    public void getRecent(int sportId, String matchId) {
        getEntityList(params("matchId", matchId), E_SPORT + "/" + game(sportId) + "/match/recent", recentResult, MatchInfo.class);
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void onRecentDataError(DotaDataRecentVM vm, ErrorInfo info) { vm.recentResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(DotaDataRecentVM vm, ErrorInfo info) { vm.recentResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
