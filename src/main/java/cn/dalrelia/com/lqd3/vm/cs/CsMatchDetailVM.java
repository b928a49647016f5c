package cn.dalrelia.com.lqd3.vm.cs;

import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.E_SPORT;
import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.params;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.List;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd3.model.EsportLog;
import cn.dalrelia.com.lqd3.vm.dota.DotaDetailVM;

/**
 * A CS:GO match's games (its maps), players and log, under .../game/csgo/match/ (see
 * DotaDetailVM); the log: GET .../csgo/match/log?matchId= into logResult.
 */
public class CsMatchDetailVM extends DotaDetailVM {

    public final LiveDataWrap<List<EsportLog>> logResult = new LiveDataWrap<>();

    public CsMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String game() {
        return "csgo";
    }

    public void getLogs(String matchId) {
        getEntityList(params("matchId", matchId), E_SPORT + "/csgo/match/log", logResult, EsportLog.class);
    }

    /*
     * Error forwards for the com.meltetor handlers: they go to the match log, the request this view
     * model adds.
     */
    public static void handleRequestError(CsMatchDetailVM vm, ErrorInfo info) { vm.logResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onCsMatchDetailError(CsMatchDetailVM vm, ErrorInfo info) { vm.logResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchDetailError(CsMatchDetailVM vm, ErrorInfo info) { vm.logResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(CsMatchDetailVM vm, ErrorInfo info) { vm.logResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
