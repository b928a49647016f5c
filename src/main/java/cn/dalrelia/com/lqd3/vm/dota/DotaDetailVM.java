package cn.dalrelia.com.lqd3.vm.dota;

import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.E_SPORT;
import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.params;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.List;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd3.model.EsportBattle;
import cn.dalrelia.com.lqd3.model.EsportPlayer;

/**
 * A DOTA2 match's games and players: GET /dqiu-esport-score/data/api/v1/game/dota/match/battle
 * ?matchId=&battleId= (its games, each with both lineups) into battleResult and .../match/player
 * ?matchId= into playerResult. The other games' detail view models ask the same of their game's
 * path ({@link #game()}).
 */
public class DotaDetailVM extends BaseViewModel {

    public final LiveDataWrap<List<EsportBattle>> battleResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<EsportPlayer>> playerResult = new LiveDataWrap<>();

    public DotaDetailVM(@NonNull Application application) {
        super(application);
    }

    /** The game's part of the paths. */
    protected String game() {
        return "dota";
    }

    /** The match's games; battleId (empty for all) the one to show first. */
    public void getBattles(String matchId, String battleId) {
        getEntityList(params("matchId", matchId, "battleId", battleId), E_SPORT + "/" + game() + "/match/battle",
                battleResult, EsportBattle.class);
    }

    public void getPlayers(String matchId) {
        getEntityList(params("matchId", matchId), E_SPORT + "/" + game() + "/match/player", playerResult, EsportPlayer.class);
    }

    /*
     * Error forwards for the com.meltetor handlers: they name no request, so they go to the battles,
     * what the screen loads first.
     */
    public static void handleRequestError(DotaDetailVM vm, ErrorInfo info) { vm.battleResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onDotaDetailError(DotaDetailVM vm, ErrorInfo info) { vm.battleResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void p(DotaDetailVM vm, ErrorInfo info) { vm.battleResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void v(DotaDetailVM vm, ErrorInfo info) { vm.battleResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
