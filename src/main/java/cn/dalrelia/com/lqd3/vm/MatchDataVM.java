package cn.dalrelia.com.lqd3.vm;

import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.E_SPORT;
import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.params;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.MatchDataItem;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

/**
 * An e-sports league's detail: GET /dqiu-esport-score/data/api/v1/game/tournament/detail
 * ?leagueId=&sportId= (a MatchDataItem) into getGameDataDetailResult.
 */
public class MatchDataVM extends BaseViewModel {

    public final LiveDataWrap<MatchDataItem> getGameDataDetailResult = new LiveDataWrap<>();

    public MatchDataVM(@NonNull Application application) {
        super(application);
    }

    public void getGameDataDetail(long leagueId, int sportId) {
        getEntity(params("leagueId", leagueId, "sportId", sportId), E_SPORT + "/tournament/detail",
                getGameDataDetailResult, MatchDataItem.class);
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void handleRequestError(MatchDataVM vm, ErrorInfo info) { vm.getGameDataDetailResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void i(MatchDataVM vm, ErrorInfo info) { vm.getGameDataDetailResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchDataError(MatchDataVM vm, ErrorInfo info) { vm.getGameDataDetailResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
