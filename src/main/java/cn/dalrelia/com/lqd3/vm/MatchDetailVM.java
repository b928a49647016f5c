package cn.dalrelia.com.lqd3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd3.model.EsportOdds;

/**
 * An e-sports match's header for its detail screen: GET {@link #E_SPORT}/match/detail?matchId=
 * (a MatchInfo) into matchDetailResult, and its odds: GET .../match/odds?matchId= into oddsResult. The e-sports requests all go to paths under
 * {@link #E_SPORT}, beside the tournament list of MatchHttpApi.
 */
public class MatchDetailVM extends BaseViewModel {

    /** The e-sports backend's paths. */
    public static final String E_SPORT = "/dqiu-esport-score/data/api/v1/game";

    public final LiveDataWrap<MatchInfo> matchDetailResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<EsportOdds>> oddsResult = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public void getMatchDetail(String matchId) {
        getEntity(params("matchId", matchId), E_SPORT + "/match/detail", matchDetailResult, MatchInfo.class);
    }

    public void getOdds(String matchId) {
        getEntityList(params("matchId", matchId), E_SPORT + "/match/odds", oddsResult, EsportOdds.class);
    }

    /** The request parameters, given as key, value pairs. */
    public static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return params;
    }

    /** The path part of a game (MatchEnum code): csgo, kog, lol, else dota. */
    public static String game(int sportId) {
        if (sportId == MatchEnum.CS.code) {
            return "csgo";
        } else if (sportId == MatchEnum.KOG.code) {
            return "kog";
        } else if (sportId == MatchEnum.LOL.code) {
            return "lol";
        }
        return "dota";
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void onMatchDetailError(MatchDetailVM vm, ErrorInfo info) { vm.matchDetailResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(MatchDetailVM vm, ErrorInfo info) { vm.matchDetailResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
