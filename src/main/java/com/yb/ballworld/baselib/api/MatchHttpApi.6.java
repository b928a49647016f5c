package com.yb.ballworld.baselib.api;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.anchor.MatchAnchorGroup;
import com.yb.ballworld.baselib.api.data.MatchLibData;
import com.yb.ballworld.baselib.api.data.MatchLibDataTab;
import com.yb.ballworld.baselib.api.data.MatchLibInfo;
import com.yb.ballworld.baselib.api.data.MatchLibInfoBarStat;
import com.yb.ballworld.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.yb.ballworld.baselib.api.entity.AnalysisFbHistory;
import com.yb.ballworld.baselib.api.entity.AnalysisHistory;
import com.yb.ballworld.baselib.api.entity.Distribution;
import com.yb.ballworld.baselib.api.entity.LeaguePointGroup;
import com.yb.ballworld.baselib.api.entity.MatchTeamInfo;
import com.yb.ballworld.baselib.api.entity.RecentHistory;
import com.yb.ballworld.baselib.utils.DefaultV;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.material.entity.BarInfo;
import com.yb.ballworld.score.data.IndexHistoryData;
import com.yb.ballworld.score.data.IndexHistoryItem;
import com.yb.ballworld.score.data.IndexHistoryTotal;
import com.yb.ballworld.score.data.MatchIndex;
import com.yb.ballworld.score.utils.YaPanTransformation;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * Every request here is a single GET whose result is bound to the callback owner's lifecycle
 * through RxLife and delivered on the main thread; any error is reported as callback.onFailed with
 * its code and message. The returned Disposable cancels the request.
 */
public class MatchHttpApi extends BaseHttpApi {

    // 基础数据
    public Disposable getMatchDataList(Map<String, String> params, int statType, ScopeCallback<List<MatchLibData>> callback) {
        // statType is sent as a string next to the caller's params.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/data/stat"))
                .add(params)
                .add("statType", statType + "")
                .asResponseList(MatchLibData.class)
                .map(list -> {
                    if (list != null && !list.isEmpty()) {
                        // This runs only when the response has at least one row; a null or empty
                        // list skips it.
                        MatchDataParamsUtils.getHeaderList(statType);
                    }
                    return DefaultV.listV(list);
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * sportType is sent as an int; the path segment stays "soccer" whatever value is passed.
     */
    public Disposable getMatchDataTab(int sportType, ScopeCallback<List<MatchLibDataTab>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/data/type"))
                .add("sportType", sportType)
                .asResponseList(MatchLibDataTab.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getMatchLibDetailInfo(String seasonId, ScopeCallback<MatchLibInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/V10/survey/info"))
                .add("seasonId", seasonId)
                .asResponse(MatchLibInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getMatchLibDetailInfoBarStat(String seasonId, BaseMatchLibInfoVM.MatchTask task, ScopeCallback<List<List<BarInfo>>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/V10/survey/stat"))
                .add("seasonId", seasonId)
                .asResponse(MatchLibInfoBarStat.class)
                .map(stat -> {
                    List<List<BarInfo>> barInfoList = new ArrayList<>();
                    // A missing task or body yields an empty list, so the callback still gets
                    // onSuccess rather than onFailed.
                    if (task == null || stat == null) return barInfoList;
                    // The bar rows come entirely from task.doTask; this method does no shaping of
                    // its own.
                    barInfoList = task.doTask(stat);
                    return barInfoList;
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getMatchLibDetailInfoSeasonSurveyBest(String seasonId, ScopeCallback<MatchLibInfoSeasonTeamStat> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/V10/survey/best"))
                .add("seasonId", seasonId)
                .asResponse(MatchLibInfoSeasonTeamStat.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 赛事主播
    public Disposable getMatchAnchors(String matchId, ScopeCallback<MatchAnchorGroup> callback) {
        // Anchor lookups go to the live base URL, not the score base URL used by the other calls.
        return getApi(RxHttp.get(getLiveBaseUrl() + "/anonymous/app/match/live"))
                .add("matchId", matchId)
                .asResponse(MatchAnchorGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * This mirrors getMatchAnchors with the esport path; the response type is the same.
     */
    public Disposable getESportMatchAnchors(String matchId, ScopeCallback<MatchAnchorGroup> callback) {
        return getApi(RxHttp.get(getLiveBaseUrl() + "/anonymous/app/esport/match/live"))
                .add("matchId", matchId)
                .asResponse(MatchAnchorGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }


    // 获取指数历史
    public Disposable getIndexHistory(Map<String, String> params, ScopeCallback<IndexHistoryData> callback) {
        // Params must contain "type". Without it typeId is null, the equals calls below throw
        // inside map, and the stream ends in onFailed rather than onSuccess.
        String typeId = params.get("type");
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/historySameOdd"))
                .add(params)
                .asResponse(IndexHistoryData.class)
                .map(h -> {
                    // A null body, or one with no list, is passed through with no value
                    // conversion.
                    if (h == null) return h;
                    List<IndexHistoryItem> allList = h.getList();
                    if (allList == null || allList.isEmpty()) return h;
                    // Only the first item receives a reference back to the whole result; other
                    // items are left untouched.
                    IndexHistoryItem first = allList.get(0);
                    if (first != null) {
                        first.setIndexHistory(h);
                    }
                    // The top-level valuex is converted for types 1, 121, 13 and 132, but the
                    // per-item ovalue below is converted only for type 1. Changing one set does
                    // not change the other.
                    if (typeId.equals("1") || typeId.equals("121") || typeId.equals("13") || typeId.equals("132")) {
                        h.setValuex(YaPanTransformation.getValue(h.getValuex()));
                    }
                    // Null items are skipped so one missing entry does not stop the others being
                    // converted.
                    for (int i = 0; i < h.getList().size(); i++) {
                        if (h.getList().get(i) == null) {
                            continue;
                        }
                        if (typeId.equals("1")) {
                            h.getList().get(i).setOvalue(YaPanTransformation.getValue(h.getList().get(i).getOvalue()));
                        }
                    }
                    return h;
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 获取指数历史综合的
    public Disposable getIndexHistoryAll(String matchId, String bookId, String type, ScopeCallback<List<IndexHistoryTotal>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/historySameOdd/info"))
                .add("matchId", matchId)
                .add("bookId", bookId)
                .add("type", type)
                .asResponseList(IndexHistoryTotal.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 指数详情
    public Disposable getIndexDetail(String matchId, String bookId, String oddsType, ScopeCallback<List<MatchIndex>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/odds/getOddsLog"))
                .add("matchId", matchId)
                .add("bookId", bookId)
                .add("typeId", oddsType)
                .asResponseList(MatchIndex.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(list -> {
                    for (int i = 0; i < list.size(); i++) {
                        MatchIndex matchIndex = list.get(i);
                        // Each entry and its typeId must be non-null. Only types 1 and 121 have
                        // both slash values converted here; types 13 and 132 are passed through as
                        // received.
                        if (matchIndex.getTypeId().equals("1") || matchIndex.getTypeId().equals("121")) {
                            matchIndex.setOvalueSlash(YaPanTransformation.getValue(matchIndex.getOvalueSlash()));
                            matchIndex.setOvalue0Slash(YaPanTransformation.getValue(matchIndex.getOvalue0Slash()));
                        }
                    }
                    callback.onSuccess(list);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 综合指数
    public Disposable getIndex(String matchId, String userId, Function<String, Map<String, List<MatchIndex>>> oddsFun, ScopeCallback<Map<String, List<MatchIndex>>> callback) {
        // The body is read as a raw String and parsed by the caller-supplied oddsFun. Anything
        // oddsFun throws ends the stream in onFailed.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/odds/getOdds"))
                .add("matchId", matchId)
                .add("userId", userId)
                .asResponse(String.class)
                .map(oddsFun)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }


    // 近期战绩
    public Disposable getFBRecent(Map<String, String> params, ScopeCallback<RecentHistory> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/team/recentRecords"))
                .add(params)
                .asResponse(RecentHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(h -> {
                    for (int i = 0; i < h.getMatches().size(); i++) {
                        if (h.getMatches().get(i) != null) {
                            if (h.getMatches().get(i).getRateDetail() != null) {
                                if (h.getMatches().get(i).getRateDetail().get_$1() != null) {
                                    MatchTeamInfo.WanfaBean $1 = h.getMatches().get(i).getRateDetail().get_$1();
                                    // Only these four type ids have their values converted; any
                                    // other type is delivered as received.
                                    if ($1.getTypeId() == 1 || $1.getTypeId() == 121 || $1.getTypeId() == 13 || $1.getTypeId() == 132) {
                                        $1.setOvalueNum(YaPanTransformation.getValue($1.getOvalueNum()));
                                        $1.setOvalue0Slash(YaPanTransformation.getValue($1.getOvalue0Slash()));
                                    }
                                }
                            }
                        }
                    }
                    callback.onSuccess(h);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getBBRecent(Map<String, String> params, ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/team/recentRecords/basketball"))
                .add(params)
                .asResponse(AnalysisHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(h -> {
                    for (int i = 0; i < h.getMatches().size(); i++) {
                        if (h.getMatches().get(i) != null) {
                            if (h.getMatches().get(i).getRateDetail() != null) {
                                if (h.getMatches().get(i).getRateDetail().get_$1() != null) {
                                    MatchTeamInfo.WanfaBean $1 = h.getMatches().get(i).getRateDetail().get_$1();
                                    if ($1.getTypeId() == 1 || $1.getTypeId() == 121 || $1.getTypeId() == 13 || $1.getTypeId() == 132) {
                                        $1.setOvalueNum(YaPanTransformation.getValue($1.getOvalueNum()));
                                        $1.setOvalue0Slash(YaPanTransformation.getValue($1.getOvalue0Slash()));
                                    }
                                }
                            }
                        }
                    }
                    callback.onSuccess(h);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 对戦历史
    public Disposable getFBHistory(Map<String, String> params, ScopeCallback<AnalysisFbHistory> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/team/hostAndGuest"))
                .add(params)
                .asResponse(AnalysisFbHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(h -> {
                    for (int i = 0; i < h.getMatches().size(); i++) {
                        if (h.getMatches().get(i) != null) {
                            if (h.getMatches().get(i).getRateDetail() != null) {
                                if (h.getMatches().get(i).getRateDetail().get_$1() != null) {
                                    MatchTeamInfo.WanfaBean $1 = h.getMatches().get(i).getRateDetail().get_$1();
                                    if ($1.getTypeId() == 1 || $1.getTypeId() == 121 || $1.getTypeId() == 13 || $1.getTypeId() == 132) {
                                        $1.setOvalueNum(YaPanTransformation.getValue($1.getOvalueNum()));
                                        $1.setOvalue0Slash(YaPanTransformation.getValue($1.getOvalue0Slash()));
                                    }
                                }
                            }
                        }
                    }
                    callback.onSuccess(h);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getBBHistory(Map<String, String> params, ScopeCallback<AnalysisHistory> callback) {
        // This is the same endpoint as getFBHistory, but the body is read as AnalysisHistory, so
        // both response shapes must match it.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/team/hostAndGuest"))
                .add(params)
                .asResponse(AnalysisHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(h -> {
                    for (int i = 0; i < h.getMatches().size(); i++) {
                        if (h.getMatches().get(i) != null) {
                            if (h.getMatches().get(i).getRateDetail() != null) {
                                if (h.getMatches().get(i).getRateDetail().get_$1() != null) {
                                    MatchTeamInfo.WanfaBean $1 = h.getMatches().get(i).getRateDetail().get_$1();
                                    if ($1.getTypeId() == 1 || $1.getTypeId() == 121 || $1.getTypeId() == 13 || $1.getTypeId() == 132) {
                                        $1.setOvalueNum(YaPanTransformation.getValue($1.getOvalueNum()));
                                        $1.setOvalue0Slash(YaPanTransformation.getValue($1.getOvalue0Slash()));
                                    }
                                }
                            }
                        }
                    }
                    callback.onSuccess(h);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 未来赛事
    public Disposable getFBFeature(Map<String, String> params, ScopeCallback<AnalysisHistory> callback) {
        // The conversion is the same as for the recent-records and history calls: types 1, 121, 13
        // and 132, with null entries skipped.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/team/uncoming3"))
                .add(params)
                .asResponse(AnalysisHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(h -> {
                    for (int i = 0; i < h.getMatches().size(); i++) {
                        if (h.getMatches().get(i) != null) {
                            if (h.getMatches().get(i).getRateDetail() != null) {
                                if (h.getMatches().get(i).getRateDetail().get_$1() != null) {
                                    MatchTeamInfo.WanfaBean $1 = h.getMatches().get(i).getRateDetail().get_$1();
                                    if ($1.getTypeId() == 1 || $1.getTypeId() == 121 || $1.getTypeId() == 13 || $1.getTypeId() == 132) {
                                        $1.setOvalueNum(YaPanTransformation.getValue($1.getOvalueNum()));
                                        $1.setOvalue0Slash(YaPanTransformation.getValue($1.getOvalue0Slash()));
                                    }
                                }
                            }
                        }
                    }
                    callback.onSuccess(h);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 赛制积分
    public Disposable getFBRank(Map<String, String> params, ScopeCallback<LeaguePointGroup> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v8/queryMatchLeagueRank"))
                .add(params)
                .asResponse(LeaguePointGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getBBRank(Map<String, String> params, ScopeCallback<LeaguePointGroup> callback) {
        // This is the basketball variant of the league rank path; it returns the same
        // LeaguePointGroup type as football.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v8/queryMatchLeagueRank/basketball"))
                .add(params)
                .asResponse(LeaguePointGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 进球数分类
    public Disposable getFBDistribution(Map<String, String> params, ScopeCallback<List<Distribution>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/queryGoalStat"))
                .add(params)
                .asResponseList(Distribution.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

}
