package cn.dalrelia.com.lqd3.vm;

import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.E_SPORT;
import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.params;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.List;

import cn.dalrelia.com.baselib.data.CompetetionDataBean;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

/**
 * An e-sports league's standings: GET /dqiu-esport-score/data/api/v1/game/tournament/integral
 * ?leagueId=&sportId= (teams with their rank, wins, losses and points) into integralResult.
 */
public class MatchIntegralVM extends BaseViewModel {

    public final LiveDataWrap<List<CompetetionDataBean>> integralResult = new LiveDataWrap<>();

    public MatchIntegralVM(@NonNull Application application) {
        super(application);
    }

    public void getIntegral(int sportId, String leagueId) {
        getEntityList(params("leagueId", leagueId, "sportId", sportId), E_SPORT + "/tournament/integral",
                integralResult, CompetetionDataBean.class);
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void handleRequestError(MatchIntegralVM vm, ErrorInfo info) { vm.integralResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void k(MatchIntegralVM vm, ErrorInfo info) { vm.integralResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchIntegralError(MatchIntegralVM vm, ErrorInfo info) { vm.integralResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
