package com.yb.ballworld.baselib.api;

import capture.utils.SchedulersUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.api.data.BasketBallExendBean;
import com.yb.ballworld.baselib.api.data.BasketballPromotionChart;
import com.yb.ballworld.baselib.api.data.FifaRankData;
import com.yb.ballworld.baselib.api.data.MatchLibBest;
import com.yb.ballworld.baselib.api.data.MatchLibRankData;
import com.yb.ballworld.baselib.api.data.MatchPlanBean;
import com.yb.ballworld.baselib.api.data.ScoreBasketballData;
import com.yb.ballworld.baselib.api.data.SeasonStageGroup;
import com.yb.ballworld.baselib.api.data.SelectItem;
import com.yb.ballworld.baselib.api.data.SoccerSurveyDigital;
import com.yb.ballworld.baselib.api.data.SoccerSurveyInfo;
import com.yb.ballworld.baselib.api.data.TeamArchive;
import com.yb.ballworld.baselib.api.data.WorldCupBean;
import com.yb.ballworld.baselib.api.entity.TennisMatchStatisticsBean;
import com.yb.ballworld.baselib.repository.UserResourceRepository;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Network calls for the match data bank. Most methods bind the result to the callback's owner with
 * RxLife.asOnMain, so callbacks arrive on the main thread and the request is disposed with that
 * owner. Server errors reach the callback as an error code plus message.
 */
public class MatchHttpApi extends BaseHttpApi {
    /**
     * Shared parser, used only by the tennis statistics call.
     */
    private Gson gson = new Gson();

    /**
     * 足球比赛描述数据
     */
    public Disposable getMatchData(String seasonId, ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/survey/digital"))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyDigital.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 足球比赛资料数据
     */
    public Disposable getMatchZiLiao(String seasonId, ScopeCallback<SoccerSurveyInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/survey/info"))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                    callback.onSuccess(s);
                }, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 篮球赛事赛程，已预约的比赛会被标记
     */
    public Disposable getBasketballSurveySchedule(String seasonId, ScopeCallback<List<MatchPlanBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/survey/schedule"))
                .add("seasonId", seasonId)
                .asResponseList(MatchPlanBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(dataList -> {
                    // Marks matches the user has booked. If the repository instance or its booked
                    // id list is null, the list is passed on unmarked.
                    if (UserResourceRepository.instance != null && UserResourceRepository.instance.getBookMatchIds() != null) {
                        for (MatchPlanBean data : dataList) {
                            // Booked ids are ints but match ids are strings, so each id is turned
                            // into text before comparing. With n matches and m booked ids this
                            // loop makes n × m comparisons, for example 50 × 20 = 1000.
                            for (int id : UserResourceRepository.instance.getBookMatchIds()) {
                                // A flag is only ever set to true here, never cleared, so a flag
                                // already true in the response stays true.
                                if ((id + "").equals(data.getMatchId()))
                                    data.setUserIsAppointment(true);
                            }
                        }
                    }
                    callback.onSuccess(dataList);
                }, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 赛事情报
     */
    public Disposable getBasketballSurveyDigital(String seasonId, ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/survey/digital"))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyDigital.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 获取赛前资料
     */
    public Disposable getBasketballSurveyInfo(String seasonId, ScopeCallback<SoccerSurveyInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/survey/info"))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                    callback.onSuccess(s);
                }, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 预约/取消
     */
    public Disposable postAppointmentCancel(String matchId, ApiCallback<String> callback) {
        // Unlike the add call, this one has no lifecycle binding. The callback still runs on the
        // main thread after the screen is gone, unless the caller disposes the returned
        // Disposable.
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/anonymous/v1/app/appointment/cancel"))
                .add("userId", getUid())
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 预约/添加
     */
    public Disposable postAppointmentAdd(String matchId, LifecycleCallback<String> callback) {
        // Bound to the owner's lifecycle, so no callback is made once the owner is destroyed.
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/anonymous/v1/app/appointment/add"))
                .add("userId", getUid())
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 获取晋级图表
     *
     * @param groupId  分组ID
     * @param seasonId 赛季ID
     * @param callback 回调
     * @return Disposable
     */
    public Disposable getBasketballBankPromotionChart(String groupId, String seasonId,
                                                      ScopeCallback<List<BasketballPromotionChart>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/rank/promotionChart"))
                .add("groupId", groupId)
                .add("seasonId", seasonId)
                .asResponseList(BasketballPromotionChart.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 获取赛季阶段列表
     *
     * @param seasonId 赛季ID
     * @param callback 回调
     * @return Disposable
     */
    public Disposable getBasketballBankSeasonStage(String seasonId, ScopeCallback<List<SeasonStageGroup>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/rank/seasonStage"))
                .add("seasonId", seasonId)
                .asResponseList(SeasonStageGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 获取球队排名
     *
     * @param groupId  分组ID
     * @param seasonId 赛季ID
     * @param tabType  类型
     * @param callback 回调
     * @return Disposable
     */
    public Disposable getBasketballTeamRank(String groupId, String seasonId, int tabType,
                                            ScopeCallback<List<ScoreBasketballData>> callback) {
        // tabType is sent under the query name "type".
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/team/rank"))
                .add("groupId", groupId)
                .add("seasonId", seasonId)
                .add("type", tabType)
                .asResponseList(ScoreBasketballData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 足球赛事球员/球队统计
     */
    public Disposable getFootballBankBest(int type, ScopeCallback<List<TeamArchive>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/best/type/new"))
                .add("type", type)
                .asResponseList(TeamArchive.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 足球赛事球员/球队统计—球员
     */
    public Disposable getFootballStatBest(String seasonId, int statType, int type, int hostGuestType, ScopeCallback<List<MatchLibBest>> callback) {
        // Only the football stat call sends hostGuestType; the basketball one does not.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/best/stat/new"))
                .add("type", type)
                .add("seasonId", seasonId)
                .add("statType", statType)
                .add("hostGuestType", hostGuestType)
                .asResponseList(MatchLibBest.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 球员-球队统计榜
     */
    public Disposable getBasketballBankBest(int type, ScopeCallback<List<TeamArchive>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/best/type"))
                .add("type", type)
                .asResponseList(TeamArchive.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 球员-球队统计榜-球员明细列表
     */
    public Disposable getBasketballStatBest(String seasonId, int statType, int type, ScopeCallback<List<MatchLibBest>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/best/stat"))
                .add("type", type)
                .add("seasonId", seasonId)
                .add("statType", statType)
                .asResponseList(MatchLibBest.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 足球联赛页面统计头部数据
     */
    public Disposable getRankExtend(String seasonId, ScopeCallback<MatchLibRankData.Extend> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/season/extend"))
                .add("seasonId", seasonId)
                .asResponse(MatchLibRankData.Extend.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 篮球联赛页面统计头部数据
     */
    public Disposable getBasketBallExtend(String seasonId, ScopeCallback<BasketBallExendBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/season/extend"))
                .add("seasonId", seasonId)
                .asResponse(BasketBallExendBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * Football player value ranking for one season.
     */
    public Disposable getRankPlayer(String seasonId, ScopeCallback<List<MatchLibRankData.PlayerRank>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/info/valueRank"))
                .add("seasonId", seasonId)
                .asResponseList(MatchLibRankData.PlayerRank.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * FIFA ranking list for one season.
     */
    public Disposable getRankFifa(String seasonId, ScopeCallback<List<MatchLibRankData.FifaRank>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/info/fifaRank"))
                .add("seasonId", seasonId)
                .asResponseList(MatchLibRankData.FifaRank.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * type 1 asks for the club ranking, 2 for the football country ranking and 3 for the
     * basketball country ranking. The maps entries are all sent as query parameters.
     */
    public Disposable getRankAllData(Map<String, Object> maps, int type, ScopeCallback<List<FifaRankData>> callback) {
        if (type == 1) {
            // The club ranking returns early and takes a different parsing path from the country
            // rankings below.
            return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/worldRank/clubRank"))
                    .add(maps)
                    .asResponse(com.alibaba.fastjson.JSONObject.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(jsonAllData -> {
                        // The club ranking wraps its rows in the "list" field of an object rather
                        // than returning a bare list.
                        com.alibaba.fastjson.JSONArray jsonArray = jsonAllData.getJSONArray("list");
                        List<FifaRankData> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            // Each row is written back out as JSON text and parsed again with
                            // Gson, so FifaRankData is filled by Gson field mapping, the same as
                            // in the country rankings.
                            FifaRankData fifaRankData = new Gson().fromJson(jsonArray.getString(i), FifaRankData.class);
                            list.add(fifaRankData);
                        }
                        callback.onSuccess(list);
                    }, (OnError) e -> {
                        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                    });
        }
        // Only types 2 and 3 set a path; any other value leaves the base URL with no path.
        String url="";
        if (type ==3){
            url= "/qiutx-score/data/bank/basketball/worldRank/countryRank";
        }else if (type==2){
            url= "/qiutx-score/data/bank/soccer/worldRank/countryRank";
        }
        return getApi(RxHttp.get(getBaseUrl() + url))
                .add(maps)
                .asResponseList(FifaRankData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 足球世界排名全部数据筛选列表
     */
    public Disposable getRankAllDataSelect(ScopeCallback<List<SelectItem>> callback) {
        // Takes no query parameters; returns the filter options for the club ranking.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/worldRank/clubRank/select"))
                .asResponseList(SelectItem.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /****--------------------网球----------------------------------****/
    public Disposable getTenisMatchStatis(Map<String, Object> querys, LiveDataWrap<List<TennisMatchStatisticsBean>> dataWrap) {
       // Not bound to any lifecycle. The result goes into the LiveData wrapper, and the returned
       // Disposable is the only way to stop the request.
       return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/match/contrast/tennis/statics"))
                .add(querys)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson->{
                    // The body is an object keyed "0" to "6" rather than an array. If the body is
                    // not valid JSON, the exception thrown here is passed by RxJava to the error
                    // consumer below.
                    JSONObject jsonObject=new JSONObject(resultJson);
                    List<TennisMatchStatisticsBean> tennisMatchStatisticsBeans=new LinkedList<>();
                    // Keys are read in order from "0" to "6" and missing keys are skipped. List
                    // positions therefore do not always match the keys: if only "2" and "5" are
                    // present, they become items 0 and 1.
                    if (jsonObject.has("0")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("0"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("1")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("1"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("2")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("2"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("3")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("3"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("4")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("4"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("5")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("5"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("6")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("6"),TennisMatchStatisticsBean.class));
                    }
                   // If none of the keys are present, the list handed out is empty, not null.
                   dataWrap.setData(tennisMatchStatisticsBeans);
                },(OnError) erro->{
                    // The server's message is replaced by a fixed network-error text; only the
                    // error code is passed through.
                    dataWrap.setError(erro.getErrorCode(),"网络异常，请重试！");
                });
    }

    /**
     * Returns nothing and applies no scheduler or lifecycle operator, so the caller cannot cancel
     * this request or choose which thread the callback runs on.
     */
    public void getMatchLableList(int type, ApiCallback<List<WorldCupBean>> callback) {
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/lable/matchLableList"))
                .add("type",type)
                .asResponseList(WorldCupBean.class)
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }
}
