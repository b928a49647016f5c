package com.yb.ballworld.baselib.api;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.api.data.FootballPromotionChart;
import com.yb.ballworld.baselib.api.data.HotScoreBottomData;
import com.yb.ballworld.baselib.api.data.IntegralAppendInfo;
import com.yb.ballworld.baselib.api.data.IntegralTabBean;
import com.yb.ballworld.baselib.api.data.ScoreData;
import com.yb.ballworld.baselib.api.data.TeamDataTracking;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.score.data.CompanyMatchOdd;
import com.yb.ballworld.score.data.FilterConfig;
import com.yb.ballworld.score.data.MatchCountryResponse;
import com.yb.ballworld.score.data.MatchEventFilterResponse;
import com.yb.ballworld.score.data.MatchItemBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class MatchHttpApi extends BaseHttpApi {

    public static String MATCH_DATA_TRACKING = "/qiutx-score/app/teams/continuous/statics/group";
    /**
     * Builds a new map on every call, keyed by request path with a short description as the value.
     * Paths containing a format placeholder are templates, not literal URLs.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("/qiutx-score/v5/match/match", "获取比赛信息数据");
        map.put("/qiutx-score/v4/league/seasons", "获取赛事赛季列表");
        map.put("/qiutx-score/v4/league/queryLeagueAndCountry", "获取赛程搜索结果");
        map.put("/qiutx-score/v4/league/getLeagueAndCountry", "获取赛事列表");
        map.put("/qiutx-score/v4/league/getLeagueByCountry", "获取国家赛事列表");
        map.put("/qiutx-score/v4/league/teamRank", "获取积分榜");
        map.put("/qiutx-score/v9/queryOddsBook", "获取赔率公司");
        map.put("/qiutx-score/v10/queryAllByStatus", "获取赛事列表");
        map.put("/qiutx-score/v9/tournamentMatch/getAll", "获取赛事筛选列表");
        map.put("/qiutx-score/v5/player/shooterRank", "获取射手排行榜");
        map.put("/qiutx-score/v6/match/queryTeamRank", "球队榜");
        map.put("/qiutx-score/v5/match/baseball/score", "查询棒球每盘分数");
        map.put("/qiutx-score/v5/match/contrast/tennis", "查询网球每盘分数");
        map.put("/qiutx-score/v5/match/contrast/tennis/stat", "查询网球统计数据");
        map.put("/qiutx-score/soccer/match/lineup/new", "根据比赛ID查询阵容信息");
        map.put("/qiutx-score/v7/queryBasketballTeamStat", "篮球比赛球队统计信息");
        map.put("/qiutx-score/v9/info/match/player/stat/detail", "篮球比赛球员的详细技术统计");
        map.put("/qiutx-score/v7/queryMatchPhrase", "查询比赛文字直播");
        map.put("/qiutx-score/v8/queryMatchPhrase", "查询比赛文字直播");
        map.put("/qiutx-score/v6/match/contrast/basketball", "查询篮球四节比分");
        map.put("/qiutx-score/v7/queryBasketballPlayerStat", "查询篮球球员技术最高统计");
        // Same key and value as an earlier entry; put replaces it, so the map still holds one
        // entry for this path.
        map.put("/qiutx-score/v6/match/contrast/basketball", "查询篮球四节比分");
        map.put("/qiutx-score/query/score/diff/basketball", "篮球赛况追踪");
        map.put("/qiutx-score/v1/tips/%s", "是否有情报数据");
        map.put("/qiutx-score/v1/tips/list/%S", "情报数据列表");
        map.put("/qiutx-score/v9/queryTeamSeasonStat4ListWithMatchId", "查询队伍本场比赛的球员统计");
        map.put("/qiutx-score/v9/queryTeamSeasonStat4List", "查询队伍赛季球员统计");
        map.put("/qiutx-score/v9/queryGoalStat", "足球进球时间分布");
        map.put("/qiutx-score/v10/queryGoalStatRate", "足球进球数分布");
        map.put("/qiutx-score/v9/queryCornerKicksRate", "足球进球数分布");
        map.put("/qiutx-score/v9/queryCorrectScoreStat", "足球进球数分布");
        map.put("/qiutx-score/v9/queryMatchOddTrend", "足球进球数分布");
        map.put("/qiutx-score/v4/team/recentRecords/basketball", "篮球走势");
        map.put("/qiutx-score/v8/queryMatchLeagueRank/basketball", "篮球积分排名");
        map.put("/qiutx-score/v5/odds/getOdds", "新的指数接口");
        map.put("/qiutx-score/v5/odds/getOddsLog", "公司获取指数详情");

        map.put("/qiutx-score/query/user/book", "我的定制");
        map.put("/qiutx-score/reset/user/book", "我的定制-恢复默认");
        map.put("/qiutx-score/query/my/book", "更多公司");
        map.put("/qiutx-score/update/user/book", "添加定制");
        map.put("/qiutx-score/lable/list/letter", "获取我的定制");
        map.put("/qiutx-score/v2/odds/filter/search", "获取盘口筛选");
        return map;
    }

    /*******************************************************************************************************************************
     *******************************************************************************************************************************
     * 比分 赛事统计接口
     */

    /**
     * 赛事统计
     */
    public Observable<MatchItemBean> getMatchPlayInfo(int matchId ) {
        // Millisecond timestamp that tags every log line of this request. Two requests started in
        // the same millisecond share the tag.
        String reqId = "" + System.currentTimeMillis();
        AppendFile.writeToMatchDetailFile("["+reqId+"]," + "start: --------------------------\n");
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/match/match"))
                .add("id",matchId)
                .add("userId",loadUserId())
                .asResponse(MatchItemBean.class)
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        /*首先判断比赛集合中是否有登录用户的关注集合*/
                        Object item = null;
                        // Followed state comes from the local repository. It is keyed by user id
                        // when someone is logged in and by device id otherwise, so the same match
                        // can show different focus values before and after login.
                        UserInfo userInfo = LoginManager.getUserInfo();
                        if (userInfo != null){
                            /*userId存在*/
                            String userId = String.valueOf(userInfo.getUid());
                            item = FollowedRepository.findFollowed4User(matchItemBean.getMatchId(),matchItemBean.sportId,userId);
                        }else {
                            /*userId不存在*/
                            String deviceId = BaseHttpApi.getDeviceId();
                            item = FollowedRepository.findFollowed4Device(matchItemBean.getMatchId(),matchItemBean.sportId,deviceId);
                        }
                        /*如果集合中有对应关注，就将对象的focus赋值为1，否则为0*/
                        if (item != null){
                            /*关注*/
                            matchItemBean.setFocus(1);
                        }else {
                            /*未关注*/
                            matchItemBean.setFocus(0);
                        }
                        // Every successful detail load writes this match's sport into the shared
                        // static LiveHttpApi.liveType, so whatever reads it later follows the last
                        // loaded match.
                        LiveHttpApi.liveType = matchItemBean.getSportId();
                        return matchItemBean;
                    }
                })
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        if (matchItemBean == null){
                            AppendFile.writeToMatchDetailFile("["+reqId+"]," + "matchItemBean: is null\n");
                        }else {
                            // A new Gson instance is built for each response, and the whole bean
                            // is written to the match detail log.
                            AppendFile.writeToMatchDetailFile("["+reqId+"]," + "matchItemBean: " + new Gson().toJson(matchItemBean) + "\n");
                        }
                        return matchItemBean;
                    }
                });
    }


    public Disposable getMatchPlayInfo(int matchId, ScopeCallback<MatchItemBean> callback) {
        // asOnMain delivers results on the main thread and binds the subscription to the lifecycle
        // of the callback's owner.
        return getMatchPlayInfo(matchId).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(matchItemBean -> {
                    /*上报模拟器信息*/
                    sendEmulatorReport(matchItemBean.getRoomId());
                    // The emulator report goes out before the caller's onSuccess, using the room
                    // id of the loaded match.
                    callback.onSuccess(matchItemBean); }
                        , (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable getMatchEventFilterTournamentMatchResult(HashMap<String, String> params, ScopeCallback<MatchEventFilterResponse> callback){
        // The caller's params are added unchanged as query parameters, so their names must match
        // what the endpoint expects.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/tournamentMatch/getAll"))
                .add(params)
                .asResponse(MatchEventFilterResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((MatchEventFilterResponse response) -> callback.onSuccess(response), (OnError) info -> {
                    /*code 200 without data is delivered as an empty result*/
                    if (info.getErrorCode() == 200) {
                        // Callers must therefore accept onSuccess(null). Every other error code
                        // goes to onFailed.
                        callback.onSuccess(null);
                        return;
                    }
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }

    /**
     * The bookId and matchId strings are sent unchanged as query parameters.
     */
    public Disposable getBookDataById(String matchId, String bookId, ScopeCallback<CompanyMatchOdd> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/odds/match-id/book-id"))
                .add("bookId",bookId)
                .add("matchId",matchId)
                .asResponse(CompanyMatchOdd.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((CompanyMatchOdd odd) -> callback.onSuccess(odd), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable getMatchEventFilterCountryResult(HashMap<String, String> params, ScopeCallback<MatchCountryResponse> callback){
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v2/queryCountryLeft"))
                .add(params)
                .asResponse(MatchCountryResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((MatchCountryResponse response) -> callback.onSuccess(response), (OnError) info -> {
                    /*code 200 without data is delivered as an empty result*/
                    if (info.getErrorCode() == 200) {
                        // As with the tournament filter, callers must accept onSuccess(null) here.
                        // Any other error code reaches onFailed.
                        callback.onSuccess(null);
                        return;
                    }
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }


    public Disposable getMatchEventFilterTab(int type, ScopeCallback<List<FilterConfig>> callback){
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/filter"))
                .add("type",type)
                .asResponseList(FilterConfig.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<FilterConfig> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }


    /**
     * Returns the larger of the current period's score and the stored match total for one side, so
     * a lagging period value never lowers the shown score. For example, period team1 = 3 with
     * hostTeamScore = 5 gives 5, while period team1 = 6 gives 6. A null match gives 0, and a
     * missing period or current score falls back to the stored total alone.
     */
    private int getScore(boolean isHomeTeam, MatchScheduleListItemBean tempMatch) {
        int score = 0;
        if (tempMatch != null) {
            if (tempMatch.period != null && tempMatch.period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean pointScore = tempMatch.period.getCurrent();
                if (isHomeTeam) {
                    score = pointScore.getTeam1();
                } else {
                    score = pointScore.getTeam2();
                }
            }
            // This comparison also runs when no period was found, so the result then starts at 0
            // and ends at the stored total.
            if (score < (isHomeTeam ? tempMatch.hostTeamScore : tempMatch.guestTeamScore)) {
                score = (isHomeTeam ? tempMatch.hostTeamScore : tempMatch.guestTeamScore);
            }
        }
        return score;
    }


    /**
     * Only sportType 2 is rewritten; every other sport keeps its scores untouched. Unlike
     * getScore, this needs a non-null match, since sportType is read before any check.
     */
    private void getCurrentScore(MatchScheduleListItemBean tempMatch) {
        if (tempMatch.sportType == 2) {
            // Each side reads only its own stored field, so writing the guest score first does not
            // change the host result.
            tempMatch.guestTeamScore = getScore(false, tempMatch);
            tempMatch.hostTeamScore = getScore(true, tempMatch);
        }
    }

    /*******************************************************************************************************************************
     *******************************************************************************************************************************
     * 足球数据统计接口
     */

    /**
     * 获取积分排名
     */
    public Disposable getIntegralList(String seasonId, int type, ScopeCallback<List<ScoreData>> callback){
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/league/teamRank"))
                .add("seasonId",seasonId)
                .add("type",type)
                .asResponseList(ScoreData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<ScoreData> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 球队追踪数据 多选
     */
    public Disposable getFootballDataTracking(boolean isAdd,List<Integer> ids, ScopeCallback<TeamDataTracking> callback){
        // When isAdd is false, the tracking request posts an empty JSON body. When it is true, the
        // given ids are sent with all set to false.
        if (!isAdd){
            return getApi(RxHttp.postJson(getBaseUrl() + MATCH_DATA_TRACKING))
                    .asResponse(TeamDataTracking.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(
                            (TeamDataTracking trackingFavoriteIds) -> callback.onSuccess(trackingFavoriteIds),
                            (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                    );
        }else {
            return getApi(RxHttp.postJson(getBaseUrl() + MATCH_DATA_TRACKING))
                    .add("favoriteMatchIds", ids)
                    .add("all", false)
                    .asResponse(TeamDataTracking.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(
                            (TeamDataTracking trackingFavoriteIds) -> callback.onSuccess(trackingFavoriteIds),
                            (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                    );
        }
    }

    /**
     * 获取球队积分榜 Tab
     *
     * @param seasonId 赛季id
     */
    public Disposable getIntegralTabList(String seasonId, ScopeCallback<List<IntegralTabBean>> callback){
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/integral/seasonStage"))
                .add("seasonId",seasonId)
                .asResponseList(IntegralTabBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<IntegralTabBean> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取积分榜当前Tab数据
     *
     * @param groupId  分组ID
     */
    public Disposable getIntegralCurrentTabData(String groupId, long seasonId, int type,ScopeCallback<List<ScoreData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/integral/integralRank"))
                .add("groupId",groupId)
                .add("seasonId",seasonId)
                .add("type",type)
                .asResponseList(ScoreData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<ScoreData> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取积分榜下方额外数据
     */
    public Disposable getIntegralCurrentTabData(long seasonId,ScopeCallback<IntegralAppendInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/season/extend"))
                .add("seasonId",seasonId)
                .asResponse(IntegralAppendInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((IntegralAppendInfo info) -> callback.onSuccess(info), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取积分榜升降级数据
     *
     * @param groupId  分组ID
     */
    public Disposable getIntegralPromotionDataList(String groupId, long seasonId,ScopeCallback<List<FootballPromotionChart>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/integral/promotionChart"))
                .add("groupId",groupId)
                .add("seasonId",seasonId)
                .asResponseList(FootballPromotionChart.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<FootballPromotionChart> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取热比数据统计
     */
    public Disposable getHotScoreBottomList(Map<String,String> map, ScopeCallback<List<HotScoreBottomData>> callback){
        // Every entry of the map is sent unchanged as a query parameter.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/match/bestStat"))
                .add(map)
                .asResponseList(HotScoreBottomData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<HotScoreBottomData> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }
}
