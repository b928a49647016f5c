/*
 * Loads the data behind a team's screens, with one LiveDataWrap per request so each observer sees
 * only its own answer or error. Most methods build a parameter map with MatchDetailVM.params,
 * which turns null values into empty strings, and hand it, with a path under E_SPORT and a bean
 * class, to the base getEntity or getEntityList. The paged honour list is the exception and builds
 * its RxHttp request itself. The static forwards at the end route an ErrorInfo into one of these
 * live data by hand.
 */
package cn.dalrelia.com.lqd3.vm;

import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.E_SPORT;
import static cn.dalrelia.com.lqd3.vm.MatchDetailVM.params;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.List;

import cn.dalrelia.com.baselib.data.CompetetionDataBean;
import cn.dalrelia.com.baselib.data.PageResponse;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd3.model.CompetetionTeamHonorStatisticsBean;
import cn.dalrelia.com.lqd3.model.CompetetionTeamInfoBean;
import cn.dalrelia.com.lqd3.model.EsportPlayer;

import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseParser;

/**
 * E-sports teams, under /dqiu-esport-score/data/api/v1/game: a league's teams
 * (tournament/team/list?leagueId=&sportId=), a team's detail (team/detail?teamId=&sportId=),
 * statistics (team/statistics, label / value rows), matches (team/match/list), players
 * (team/player/list), a player's detail (team/player/detail?playerId=&sportId=), and the team's
 * honours: the count of each placing (team/honor/statistics) and the honours, paged
 * (team/honor/list?pageNum=&pageSize=).
 */
public class CompetitionTeamVM extends BaseViewModel {

    /**
     * Filled by getLeagueTeams; the handleError, onRequestError and j forwards also set their
     * errors here.
     */
    public final LiveDataWrap<List<CompetetionDataBean>> leagueTeamsResult = new LiveDataWrap<>();
    /**
     * Receives the getCompetetionTeamData answers and the errors of both team-data forwards.
     */
    public final LiveDataWrap<CompetetionDataBean> competetionTeamDataResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<CompetetionTeamInfoBean>> teamStatisticsResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<MatchInfo>> teamMatchesResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<EsportPlayer>> teamPlayersResult = new LiveDataWrap<>();
    public final LiveDataWrap<EsportPlayer> playerDetailResult = new LiveDataWrap<>();
    public final LiveDataWrap<CompetetionTeamHonorStatisticsBean> competetionteamMeberHonorstaticsResult = new LiveDataWrap<>();
    /**
     * Holds the whole PageResponse rather than a bare list, so observers get the page wrapper
     * around the honours.
     */
    public final LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> competetionteamInfoHonorDataResult = new LiveDataWrap<>();

    public CompetitionTeamVM(@NonNull Application application) {
        super(application);
    }

    public void getLeagueTeams(long leagueId, int sportId) {
        getEntityList(params("leagueId", leagueId, "sportId", sportId), E_SPORT + "/tournament/team/list",
                leagueTeamsResult, CompetetionDataBean.class);
    }

    /** The team's detail; tournamentId -1 for all its leagues, type 1 for the whole detail. */
    public void getCompetetionTeamData(int sportId, int teamId, int tournamentId, int type) {
        // Takes sportId before teamId, unlike getTeamStatistics, getTeamMatches and
        // getTeamPlayers; all of these are ints, so swapping the two still compiles and sends the
        // wrong ids.
        getEntity(params("sportId", sportId, "teamId", teamId, "tournamentId", tournamentId, "type", type),
                E_SPORT + "/team/detail", competetionTeamDataResult, CompetetionDataBean.class);
    }

    public void getTeamStatistics(int teamId, int sportId) {
        getEntityList(params("teamId", teamId, "sportId", sportId), E_SPORT + "/team/statistics",
                teamStatisticsResult, CompetetionTeamInfoBean.class);
    }

    public void getTeamMatches(int teamId, int sportId) {
        getEntityList(params("teamId", teamId, "sportId", sportId), E_SPORT + "/team/match/list",
                teamMatchesResult, MatchInfo.class);
    }

    public void getTeamPlayers(int teamId, int sportId) {
        getEntityList(params("teamId", teamId, "sportId", sportId), E_SPORT + "/team/player/list",
                teamPlayersResult, EsportPlayer.class);
    }

    /**
     * playerId is a String; params sends a null one as an empty string.
     */
    public void getPlayerDetail(String playerId, int sportId) {
        getEntity(params("playerId", playerId, "sportId", sportId), E_SPORT + "/team/player/detail",
                playerDetailResult, EsportPlayer.class);
    }

    /**
     * Uses the same sportId-then-teamId order as getCompetetionTeamData; the answer is a single
     * bean holding the count of each placing.
     */
    public void getCompetetionteamHonorstatistics(int sportId, int teamId) {
        getEntity(params("sportId", sportId, "teamId", teamId), E_SPORT + "/team/honor/statistics",
                competetionteamMeberHonorstaticsResult, CompetetionTeamHonorStatisticsBean.class);
    }

    public void getCompetetionteamInfoHonor(int sportId, int teamId, int page, int pageSize) {
        // Built by hand instead of through getEntity because the answer is a generic PageResponse;
        // the anonymous ResponseParser subclass keeps its type argument at runtime, so RxHttp can
        // parse into PageResponse<CompetetionTeamInfoBean>. RxLife.asOnMain delivers results on
        // the main thread and ends with this object's scope. The page argument is sent as pageNum.
        onScopeStart(getRxHttp(RxHttp.get(E_SPORT + "/team/honor/list"))
                .add(params("sportId", sportId, "teamId", teamId, "pageNum", page, "pageSize", pageSize))
                .asParser(new ResponseParser<PageResponse<CompetetionTeamInfoBean>>() {
                })
                .as(RxLife.asOnMain(this))
                .subscribe(competetionteamInfoHonorDataResult::setData,
                        (OnError) error -> competetionteamInfoHonorDataResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /*
     * Error forwards for the com.meltetor handlers: the team-data ones go to its live data, the others
     * (they name no request) to the league teams, the list the screen loads first.
     */
    public static void handleCompetitionTeamError(CompetitionTeamVM vm, ErrorInfo info) { vm.competetionTeamDataResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * Does the same as handleCompetitionTeamError above it.
     */
    public static void onCompetitionTeamError(CompetitionTeamVM vm, ErrorInfo info) { vm.competetionTeamDataResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * handleError, onRequestError and j are identical to one another.
     */
    public static void handleError(CompetitionTeamVM vm, ErrorInfo info) { vm.leagueTeamsResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(CompetitionTeamVM vm, ErrorInfo info) { vm.leagueTeamsResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void j(CompetitionTeamVM vm, ErrorInfo info) { vm.leagueTeamsResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
