package com.yb.ballworld.baselib.api;

import cn.jmessage.support.google.gson.internal.LinkedTreeMap;
import cn.jmessage.support.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.api.data.FootballMatchEventProgress;
import com.yb.ballworld.baselib.api.data.FootballMatchEventProgressBarBean;
import com.yb.ballworld.baselib.api.data.FootballPlayerListBean;
import com.yb.ballworld.baselib.api.data.MatchHalfFullInfoBean;
import com.yb.ballworld.baselib.api.data.MatchLineup;
import com.yb.ballworld.baselib.api.data.MatchPhraseBean;
import com.yb.ballworld.baselib.api.data.ScoreData;
import com.yb.ballworld.baselib.api.data.TennisMatchEventBean;
import com.yb.ballworld.baselib.api.entity.BasketFenChaBean;
import com.yb.ballworld.baselib.api.entity.SingleScoreBean;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.im.entity.BaseballAllScore;
import com.yb.ballworld.common.im.entity.BasketballStatic;
import com.yb.ballworld.common.im.entity.EventPhraseBean;
import com.yb.ballworld.common.im.entity.FootballStatisticsSoccer;
import com.yb.ballworld.common.im.entity.TennisMatchScore;
import com.yb.ballworld.common.im.entity.TennisStat;
import com.yb.ballworld.score.data.MatchDetailBallRankBeanItemBean;
import com.yb.ballworld.score.data.MatchDetailShooterRankBean;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Each method sends one GET request and binds it to the callback owner's lifecycle through
 * RxLife.asOnMain. The result goes to callback.onSuccess on the main thread, and any error goes to
 * callback.onFailed with its code and message. The returned Disposable lets a caller cancel the
 * request early.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * 足球 比赛半场数据分析
     */
    public static String DATA_FOOTBALL_ANALYZE_HALF_Full = "/qiutx-score/match/soccer/analyze/halfFull";

    /**
     * This is the basketball counterpart of the path above and is used by getMatchBBHalfFullInfo.
     * Both endpoints are parsed into MatchHalfFullInfoBean.
     */
    public static String DATA_BBBALL_ANALYZE_HALF_Full = "/qiutx-score/match/basketball/analyze/halfFullStat";

    /**
     * Used only to parse the per-set tennis event lists. It is shared across calls of this
     * instance.
     */
    private Gson gson = new Gson();

    /**
     * The odds trend is delivered as an unparsed String, so the caller decides how to read it.
     */
    public Disposable getPLMath(Map<String, String> map, ScopeCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/queryMatchOddTrend"))
                .add(map).asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 篮球节数比分
     */
    public Disposable getBasketSingleScoreData(Map<String, String> map, ScopeCallback<List<SingleScoreBean>> callback) {
        // The map's entries are sent unchanged as query parameters. Which keys the endpoint needs
        // is decided by the caller.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/match/quarterStat"))
                .add(map).asResponseList(SingleScoreBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<SingleScoreBean>>() {
                               @Override
                               public void accept(List<SingleScoreBean> it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 篮球分差趋势
     */
    public Disposable getBasketFenChaData(Map<String, String> map, ScopeCallback<List<BasketFenChaBean>> callback) {
        // Same parameter handling as the quarter score call: the caller's map becomes the query as
        // is.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/match/gapStat"))
                .add(map).asResponseList(BasketFenChaBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<BasketFenChaBean>>() {
                               @Override
                               public void accept(List<BasketFenChaBean> it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    public Disposable getPlayerShooterRank(Integer seasonId, int page, int pageSize, int action
            , LifecycleCallback<MatchDetailShooterRankBean> callback) {
        RxHttp tmp = getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/player/shooterRank"));
        // Without a season, none of seasonId, limit or page is sent. Paging only takes effect
        // together with a seasonId.
        if (seasonId != null) {
            tmp.add("seasonId", seasonId)
                    .add("limit", pageSize)
                    .add("page", page);
        }
        // A zero action leaves statType out of the query entirely.
        if (action != 0) {
            tmp.add("statType", action);
        }
        return tmp.asResponse(MatchDetailShooterRankBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<MatchDetailShooterRankBean>() {
                    @Override
                    public void accept(MatchDetailShooterRankBean matchDetailShooterRankBean) throws Exception {
                        callback.onSuccess(matchDetailShooterRankBean);
                    }
                }, new Consumer<ErrorInfo>() {
                    @Override
                    public void accept(ErrorInfo errorInfo) throws Exception {
                        // An error whose code is 200 is reported through onSuccess with a null
                        // bean rather than through onFailed. Callers of this method must therefore
                        // accept a null result as a normal, empty answer.
                        if (errorInfo.getErrorCode() == 200) callback.onSuccess(null);
                        else callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    public Disposable getPlayerBallRank(Integer seasonId, int page, int pageSize, int action
            , LifecycleCallback<List<MatchDetailBallRankBeanItemBean>> callback) {
        RxHttp tmp = getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v6/match/queryTeamRank"));
        if (seasonId != null) {
            tmp.add("seasonId", seasonId)
                    .add("limit", pageSize)
                    .add("page", page);
        }
        // statType is always sent here, including when action is 0. This differs from
        // getPlayerShooterRank, which leaves it out for 0.
        tmp.add("statType", action);
        return tmp.asResponseList(MatchDetailBallRankBeanItemBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<MatchDetailBallRankBeanItemBean>>() {
                    @Override
                    public void accept(List<MatchDetailBallRankBeanItemBean> matchDetailShooterRankBean) throws Exception {
                        callback.onSuccess(matchDetailShooterRankBean);
                    }
                }, new Consumer<ErrorInfo>() {
                    @Override
                    public void accept(ErrorInfo errorInfo) throws Exception {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    public Disposable scoreBoardList(Integer seasonId, LifecycleCallback<List<ScoreData>> callback) {
        RxHttp tmp = getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/league/teamRank"));
        // seasonId is added with no null check, unlike the two rank calls above.
        tmp.add("seasonId", seasonId);
        return tmp.asResponseList(ScoreData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<ScoreData>>() {
                    @Override
                    public void accept(List<ScoreData> scoreBoardActivityBean) throws Exception {
                        callback.onSuccess(scoreBoardActivityBean);
                    }
                }, new Consumer<ErrorInfo>() {
                    @Override
                    public void accept(ErrorInfo errorInfo) throws Exception {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * 足球事件进度条
     */
    public Disposable getMatchEventProgressBar(int matchId, ScopeCallback<List<FootballMatchEventProgressBarBean>> callback) {
        // Returns the per-event markers for the progress bar of one football match.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v8/queryMatchEventProgressBar"))
                .add("matchId", matchId)
                .asResponseList(FootballMatchEventProgressBarBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<FootballMatchEventProgressBarBean>>() {
                               @Override
                               public void accept(List<FootballMatchEventProgressBarBean> bean) throws Exception {
                                   callback.onSuccess(bean);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 足球事件走势图
     */
    public Disposable getMatchEventProgressBar1(int matchId, ScopeCallback<FootballMatchEventProgress> callback) {
        // This is the trend chart endpoint. It returns one FootballMatchEventProgress object, not
        // a list like the progress bar call above.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/app/soccer/match/trendChart"))
                .add("matchId", matchId)
                .asResponse(FootballMatchEventProgress.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FootballMatchEventProgress>() {
                               @Override
                               public void accept(FootballMatchEventProgress it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 足球技术统计
     */
    public Disposable getMatchContrastSoccer(int matchId, ScopeCallback<FootballStatisticsSoccer> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/match/contrast/soccer"))
                .add("matchId", matchId)
                .asResponse(FootballStatisticsSoccer.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FootballStatisticsSoccer>() {
                               @Override
                               public void accept(FootballStatisticsSoccer it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 足球事件
     */
    public Disposable getMatchEvent(int matchId, ScopeCallback<List<EventPhraseBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/soccer/match/events"))
                .add("matchId", matchId)
                .asResponseList(EventPhraseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<EventPhraseBean>>() {
                               @Override
                               public void accept(List<EventPhraseBean> bean) throws Exception {
                                   callback.onSuccess(bean);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 棒球比分
     */
    public Disposable getMatchBaseballScore(int matchId, ScopeCallback<BaseballAllScore> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/match/baseball/score"))
                .add("matchId", matchId)
                .asResponse(BaseballAllScore.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<BaseballAllScore>() {
                               @Override
                               public void accept(BaseballAllScore it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 网球比赛详情现况，局分
     */
    public Disposable getMatchTennisScore(int matchId, ScopeCallback<TennisMatchScore> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/match/contrast/tennis"))
                .add("matchId", matchId)
                .asResponse(TennisMatchScore.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<TennisMatchScore>() {
                               @Override
                               public void accept(TennisMatchScore it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * This fetches the tennis technical statistics. The score call above uses a different path and
     * bean for the same matchId.
     */
    public Disposable getMatchTennisContrast(int matchId, ScopeCallback<TennisStat> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v6/match/contrast/tennis/stat"))
                .add("matchId", matchId)
                .asResponse(TennisStat.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<TennisStat>() {
                               @Override
                               public void accept(TennisStat it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * Unlike the typed calls, this one asks for the data as a raw String. It then splits the
     * set-numbered JSON object itself into a map from set number to that set's events.
     */
    public Disposable getMatchTennisEvent(int matchId, ScopeCallback<Map<String, List<TennisMatchEventBean>>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/match/tennis/event"))
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(it->{
                    JSONObject object=new JSONObject(it);
                    Type type=new TypeToken<List<TennisMatchEventBean>>(){}.getType();
                    // Gson's LinkedTreeMap iterates in insertion order. Because the loop inserts
                    // keys in ascending numeric order, the map yields "1", "2", … "10" in set
                    // order, not the string order that would put "10" before "2".
                    Map<String, List<TennisMatchEventBean>> dataList=new LinkedTreeMap<>();
                    // 按盘号 1..99 取出各盘事件
                    for (int i = 1; i < 100; i++) {
                        // Sets absent from the response are skipped, so gaps are kept as gaps. For
                        // example, a body with keys "1" and "3" gives a map of two entries. Keys
                        // outside 1..99 or non-numeric keys are never read.
                        if (object.has(i + "")) {
                            // getString hands the set's JSON text back to Gson, which parses it
                            // with the list type built above. The TypeToken comes from a different
                            // Gson package, but getType yields a plain java.lang.reflect.Type,
                            // which this Gson accepts.
                            List<TennisMatchEventBean> sets = gson.fromJson(object.getString(i + ""),type);
                            dataList.put(i + "", sets);
                        }
                    }
                    // This is called even when no set key was found, so callers can receive an
                    // empty map rather than a failure.
                    callback.onSuccess(dataList);
                }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 足球阵容 （新接口）
     */
    public Disposable getMatchLineup(int matchId, ScopeCallback<MatchLineup> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/soccer/match/lineup/new"))
                .add("matchId", matchId)
                .asResponse(MatchLineup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<MatchLineup>() {
                               @Override
                               public void accept(MatchLineup it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    public Disposable getMatchHalfFullInfo(Map<String, String> map, ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        // Uses the football half/full path constant, so changing that field changes the endpoint
        // at run time.
        Disposable disposable = getApi(RxHttp.get(getBaseUrl() + DATA_FOOTBALL_ANALYZE_HALF_Full))
                .add(map)
                .asResponseList(MatchHalfFullInfoBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<MatchHalfFullInfoBean>>() {
                               @Override
                               public void accept(List<MatchHalfFullInfoBean> list) throws Exception {
                                   callback.onSuccess(list);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
        return disposable;
    }

    public Disposable getMatchBBHalfFullInfo(Map<String, String> map, ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        // Uses the basketball half/full path constant, and the result is parsed into the same bean
        // type as the football version.
        Disposable disposable = getApi(RxHttp.get(getBaseUrl() + DATA_BBBALL_ANALYZE_HALF_Full))
                .add(map)
                .asResponseList(MatchHalfFullInfoBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<MatchHalfFullInfoBean>>() {
                               @Override
                               public void accept(List<MatchHalfFullInfoBean> list) throws Exception {
                                   callback.onSuccess(list);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
        return disposable;
    }

    /**
     * 获取球员列表 （本赛季）
     */
    public Disposable getPlayerListThisSeason(String teamId, int seasonId, ScopeCallback<FootballPlayerListBean> callback) {
        // teamId is sent as given, as a String, while seasonId is always sent as an int.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/queryTeamSeasonStat4List"))
                .add("teamId", teamId)
                .add("seasonId", seasonId)
                .asResponse(FootballPlayerListBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        new Consumer<FootballPlayerListBean>() {
                            @Override
                            public void accept(FootballPlayerListBean bean) throws Exception {
                                callback.onSuccess(bean);
                            }
                        },
                        new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 篮球技术统计
     */
    public Disposable getBasketballTeamStat(int matchId, ScopeCallback<BasketballStatic> callback) {
        // Without a period, the request carries only matchId. Use the overload below to ask for a
        // single period.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v7/queryBasketballTeamStat"))
                .add("matchId", matchId)
                .asResponse(BasketballStatic.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<BasketballStatic>() {
                               @Override
                               public void accept(BasketballStatic it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    //篮球球队球员数据
    public Disposable getBasketballTeamStatDetail(int matchId,String teamId,boolean aggr, ScopeCallback<String> callback) {
        // The aggr flag is sent as a boolean query value alongside matchId and teamId.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/info/match/player/stat/detail"))
                .add("matchId", matchId)
                .add("teamId",teamId)
                .add("aggr",aggr)
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 篮球技术统计
     */
    public Disposable getBasketballTeamStat(int matchId, int period, ScopeCallback<BasketballStatic> callback) {
        // Same endpoint and bean as the overload above, plus the period parameter.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v7/queryBasketballTeamStat"))
                .add("matchId", matchId)
                .add("period", period)
                .asResponse(BasketballStatic.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<BasketballStatic>() {
                               @Override
                               public void accept(BasketballStatic it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 获取比赛精彩瞬间  全部数据，为空时改取比赛事件
     */
    public Disposable getMatchPhrase(int matchId, int size, int period, ScopeCallback<List<MatchPhraseBean>> callback) {
        // Only matchId is sent with this request. The size and period arguments do not reach the
        // query.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v7/queryMatchPhrase"))
                .add("matchId", matchId)
                .asResponseList(MatchPhraseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<MatchPhraseBean>>() {
                               @Override
                               public void accept(List<MatchPhraseBean> it) throws Exception {
                                   // A null or empty list is not passed to the callback. Instead,
                                   // a second request to getMatchPhraseEvent is made with the same
                                   // callback, so the caller gets one result from either source. A
                                   // request error does not trigger this fallback; it goes
                                   // straight to onFailed.
                                   if (it == null || it.size() == 0) {
                                       // The fallback request is started inside this consumer, and
                                       // its Disposable is not the one this method returns.
                                       getMatchPhraseEvent(matchId, callback, 2);
                                   } else {
                                       callback.onSuccess(it);
                                   }
                               }
                           }
                        , new Consumer<ErrorInfo>() {
                            @Override
                            public void accept(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

}
