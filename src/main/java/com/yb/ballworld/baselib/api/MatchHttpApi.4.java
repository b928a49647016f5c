package com.yb.ballworld.baselib.api;

import android.util.Log;
import cn.jmessage.support.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.api.data.BasketballPlayerStatBean;
import com.yb.ballworld.baselib.api.data.BasketballScoreDiff;
import com.yb.ballworld.baselib.api.data.MatchPhraseBean;
import com.yb.ballworld.baselib.api.data.MatchPhraseEventBean;
import com.yb.ballworld.baselib.api.data.MatchTipsBean;
import com.yb.ballworld.baselib.api.entity.ComitBookBean;
import com.yb.ballworld.baselib.api.entity.ComitBookReqBody;
import com.yb.ballworld.baselib.api.entity.CusDataBean;
import com.yb.ballworld.baselib.api.entity.CusResDataBean;
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.callback.Action1;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.im.entity.BasketballScore;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.vm.LiveSearchNewsHandler;
import com.yb.ballworld.rxjava.RxJavaUtils;
import com.yb.ballworld.rxjava.task.RxAsyncTask;
import com.yb.ballworld.score.data.FilterOddsAllBean;
import com.yb.ballworld.score.data.QueryOddsBookBeen;
import com.yb.ballworld.score.utils.Constants;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Network calls for match data. Each call ties its result to the callback owner's lifecycle
 * through RxLife and delivers it on the main thread. Server errors go to onFailed with the error
 * code and message.
 */
public class MatchHttpApi extends BaseHttpApi {
    //事件接口
    public Disposable getMatchPhraseEvent(int matchId, ScopeCallback<List<MatchPhraseBean>> callback, int sportId) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v1/match/event/prase"))
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(matchPhraseBeanString -> RxJavaUtils.executeAsyncSingleTask(
                                new RxAsyncTask<String, List<MatchPhraseBean>>(matchPhraseBeanString) { // 传入异步线程使用的数据
                                    @Override
                                    public void doInUIThread(List<MatchPhraseBean> result) {
                                        // 子线程任务完成后的回调，相当于 UI 线程回调
                                        callback.onSuccess(result);
                                    }

                                    @Override
                                    public List<MatchPhraseBean> doInThread(String s) {

                                        // 耗时任务执行区域
                                        List<MatchPhraseBean> list = new ArrayList<>();
                                        try {
                                            // Any failure here, such as a missing "events" array,
                                            // leaves the list empty. The empty list is still
                                            // delivered through onSuccess, not onFailed.
                                            JSONObject jsonObject = new JSONObject(s);
                                            for (int i = 0; i < jsonObject.getJSONArray("events").length(); i++) {
                                                // Each event is parsed in its own try, so one
                                                // malformed event is logged and skipped while the
                                                // rest are kept.
                                                try {
                                                    MatchPhraseEventBean bean = new Gson().fromJson(jsonObject.getJSONArray("events").get(i).toString(), MatchPhraseEventBean.class);
                                                    MatchPhraseBean matchPhraseBean = new MatchPhraseBean();
                                                    matchPhraseBean.setId((int) bean.eventId);
                                                    // occurTime is in seconds. For example, 754 gives
                                                    // minute 12 and seconds 34.
                                                    int minute = bean.occurTime / 60;
                                                    int seconds = bean.occurTime - (minute * 60);
                                                    // Only sportId 2 gets a zero-padded "mm:ss" label,
                                                    // so 65 seconds becomes "01:05". Other sports show
                                                    // whole minutes only, so 754 becomes "12".
                                                    if (sportId == 2) {
                                                        matchPhraseBean.setTime((minute < 10 ? ("0" + minute) : ("" + minute)) + ":" + (seconds < 10 ? ("0" + seconds) : ("" + seconds)));
                                                    } else {
                                                        matchPhraseBean.setTime("" + (minute));
                                                    }
                                                    matchPhraseBean.setOccurTime(bean.occurTime);
                                                    matchPhraseBean.setCnText(bean.content);
                                                    matchPhraseBean.setSection(bean.statusName);
                                                    matchPhraseBean.setTeam(bean.team);
                                                    // When scores is null, the host and guest scores are
                                                    // left unset instead of being set to "0".
                                                    if (bean.scores != null) {
                                                        String scores[] = bean.scores.split("-");
                                                        // Scores are expected as "host-guest". A value
                                                        // without a dash shows as 0 and 0.
                                                        if (scores.length > 1) {
                                                            matchPhraseBean.setHostScore(scores[0]);
                                                            matchPhraseBean.setGuestScore(scores[1]);
                                                        } else {
                                                            matchPhraseBean.setHostScore("0");
                                                            matchPhraseBean.setGuestScore("0");
                                                        }
                                                    }
                                                    matchPhraseBean.setOverTime(bean.overTime);
                                                    matchPhraseBean.setGoalType("" + bean.goalType);
                                                    matchPhraseBean.setTypeId("" + bean.typeId);
                                                    // Events with a null statusName are never added to
                                                    // the list.
                                                    if (bean.statusName != null) {
                                                        // The checks run in order and the first match wins.
                                                        // The numbered "加时1".."加时4" tests must stay ahead of
                                                        // the bare "加时" test, which falls back to 7.
                                                        // Periods: 1–4 quarters, 5–6 halves, 7–10 extra
                                                        // time, 101 finished, 0 anything else.
                                                        if (bean.statusName.contains("一")) {
                                                            matchPhraseBean.setPeriod(1);
                                                        } else if (bean.statusName.contains("二")) {
                                                            matchPhraseBean.setPeriod(2);
                                                        } else if (bean.statusName.contains("三")) {
                                                            matchPhraseBean.setPeriod(3);
                                                        } else if (bean.statusName.contains("四")) {
                                                            matchPhraseBean.setPeriod(4);
                                                        } else if (bean.statusName.contains("上半场")) {
                                                            matchPhraseBean.setPeriod(5);
                                                        } else if (bean.statusName.contains("下半场")) {
                                                            matchPhraseBean.setPeriod(6);
                                                        } else if (bean.statusName.contains("加时1")) {
                                                            matchPhraseBean.setPeriod(7);
                                                        } else if (bean.statusName.contains("加时2")) {
                                                            matchPhraseBean.setPeriod(8);
                                                        } else if (bean.statusName.contains("加时3")) {
                                                            matchPhraseBean.setPeriod(9);
                                                        } else if (bean.statusName.contains("加时4")) {
                                                            matchPhraseBean.setPeriod(10);
                                                        } else if (bean.statusName.contains("加时")) {
                                                            matchPhraseBean.setPeriod(7);
                                                        } else if (bean.statusName.contains("完场")) {
                                                            matchPhraseBean.setPeriod(101);
                                                        } else {
                                                            matchPhraseBean.setPeriod(0);
                                                        }
                                                        list.add(matchPhraseBean);
                                                    }
                                                } catch (Exception e) {
                                                    Log.d("MatchEventParse", e.getMessage());
                                                }
                                            }
                                            // For sportId 1 every pair compares equal, so the
                                            // stable sort keeps the server's order. Otherwise a
                                            // higher period comes first, and within a period an
                                            // earlier occurTime comes first. For example, a
                                            // period-2 event at 30s comes before a period-2 event
                                            // at 90s, and both come before any period-1 event.
                                            Collections.sort(list, (o1, o2) -> {
                                                if (sportId == 1) {
                                                    return 0;
                                                }

                                                if (o1.getPeriod() > o2.getPeriod()) {
                                                    return -1;
                                                } else if (o1.getPeriod() < o2.getPeriod()) {
                                                    return 1;
                                                }
                                                if (o1.getOccurTime() > o2.getOccurTime()) {
                                                    return 1;
                                                } else if (o1.getOccurTime() < o2.getOccurTime()) {
                                                    return -1;
                                                }
                                                return 0;
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return list;
                                    }
                                }), throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    //增量文字直播
    public Disposable getMatchPhraseIncrease(int matchId, int id, ScopeCallback<List<MatchPhraseBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v1/increment/queryMatchPhrase"))
                .add("matchId", matchId)
                .add("id", id)
                .asResponseList(MatchPhraseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(matchPhraseBeans -> {
                    callback.onSuccess(matchPhraseBeans);
                }, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    //文字直播列表
    public Disposable getMatchPhraseV8(int matchId, int page, int pageSize, ScopeCallback<List<MatchPhraseBean>> callback) {
        // A null or empty result falls back to the event endpoint with sportId 1, and the same
        // callback receives that list instead. The fallback's own Disposable is not returned here.
        // It stays bound to the callback owner through RxLife.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v8/queryMatchPhrase"))
                .add("matchId", matchId)
                .asResponseList(MatchPhraseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(matchPhraseBeans -> {
                    if (matchPhraseBeans == null || matchPhraseBeans.size() == 0) {
                        //请求事件接口
                        getMatchPhraseEvent(matchId, callback, 1);
                    } else {
                        callback.onSuccess(matchPhraseBeans);
                    }
                }, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getBasketballContrast(int matchId, ScopeCallback<BasketballScore> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v6/match/contrast/basketball"))
                .add("matchId", matchId)
                .asResponse(BasketballScore.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(scoreBean -> {
                    callback.onSuccess(scoreBean);
                }, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getBasketballPlayerStat(int matchId, ScopeCallback<BasketballPlayerStatBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v7/queryBasketballPlayerStat"))

                .add("matchId", matchId)
                .asResponse(BasketballPlayerStatBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(statBean -> {
                    callback.onSuccess(statBean);
                }, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getBasketballScoreDiff(int matchId, ScopeCallback<BasketballScoreDiff> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/query/score/diff/basketball"))
                .add("matchId", matchId)
                .asResponse(BasketballScoreDiff.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(diffBean -> {
                    callback.onSuccess(diffBean);
                }, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getMatchItemWithTip(int matchId, LifecycleCallback<Integer> callback) {
        // The match id goes into the path, not into a query parameter.
        return getApi(RxHttp.get(getBaseUrl() + String.format("/qiutx-score/v1/tips/%s", matchId)))
                .asResponse(Integer.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(integer -> {
                    callback.onSuccess(integer);
                }, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public <T> Disposable getMatchTipsList(int matchId, ScopeCallback<List<MatchTipsBean>> callback) {
        // %S upper-cases the formatted text. For an int this gives the same digits as %s.
        return getApi(RxHttp.get(getBaseUrl() + String.format("/qiutx-score/v1/tips/list/%S", matchId)))
                .asResponseList(MatchTipsBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(tipsBeans -> {
                    callback.onSuccess(tipsBeans);
                }, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getMyBook(ScopeCallback<List<CusDataBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/query/user/book"))
                .asResponseList(CusDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable resetBook(ScopeCallback<List<CusDataBean>> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/reset/user/book"))
                .asResponseList(CusDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getMoreCompany(ScopeCallback<CusResDataBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/query/my/book"))
                .asResponse(CusResDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }


    /**
     * Sends {"list":[{bookId, isTop, addTime, isDefault}, ...]} and reports the raw string
     * response.
     */
    public Disposable comitBook(ComitBookReqBody bookReqBody, ScopeCallback<String> callback) {
        JSONObject rootObject = new JSONObject();
        List<ComitBookBean> comitBookList = bookReqBody.getComitBookList();
        try {
            JSONArray comitArray = new JSONArray();
            // A null list throws inside the try and is caught. The request then goes out with "{}"
            // as its body.
            for (ComitBookBean bean : comitBookList) {
                JSONObject childObject = new JSONObject();
                String bookId = bean.getBookId();
                boolean top = bean.isTop();
                // bookId is held as a String but sent through StringParser.toInt.
                childObject.put("bookId", StringParser.toInt(bookId));
                // isTop is sent as 1 or 0, not as a JSON boolean.
                childObject.put("isTop", top ? 1 : 0);
                childObject.put("addTime", bean.getAddTime());
                childObject.put("isDefault", bean.getIsDefault());
                comitArray.put(childObject);
            }
            rootObject.put("list", comitArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jonsString = rootObject.toString();
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/update/user/book"))
                .setJsonParams(jonsString)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getOddsFilter(String date, int type, int filterType, ScopeCallback<FilterOddsAllBean> callback) {

        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v2/odds/filter/search"))
                .add("status", type == 0 ? "" : "" + type)
                .add("date", date)
                .add("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_odds_company_id()))
                .asResponse(FilterOddsAllBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    /**
     * Cache-first lookup of the odds companies. On a cache hit, callback1 receives the cached list
     * synchronously and callback is never called. On a miss, or when the cache is empty or
     * unparseable, only callback receives the network result and callback1 is not called.
     */
    public <T> void queryOddsBook(CompositeDisposable compositeDisposable, LifecycleCallback<List<QueryOddsBookBeen>> callback, Action1<List<QueryOddsBookBeen>> callback1) {
        String fAllCompanyName = SpUtil.getString("f_all_company_name");
        List<QueryOddsBookBeen> daobeen = null;
        try {
            // Gson returns null for null input, so a missing cache value ends up on the network
            // path, the same as a parse failure.
            daobeen = new Gson().fromJson(fAllCompanyName, new TypeToken<List<QueryOddsBookBeen>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (daobeen == null || daobeen.size() <= 0) {
            // The network Disposable is added to the caller's composite so that clearing the
            // composite disposes it.
            compositeDisposable.add(queryOddsBook(callback));
        } else {
            if (null != callback1) {
                callback1.call(daobeen);
            }
        }
    }

    /**
     * Unlike the other calls, this one is not bound through RxLife. Its lifetime depends only on
     * the returned Disposable. Both callbacks are null-checked, so passing null just refreshes the
     * cache.
     */
    public <T> Disposable queryOddsBook(LifecycleCallback<List<QueryOddsBookBeen>> callback) {
        return getApi(RxHttp.get(String.format("/qiutx-score/v9/queryOddsBook")))
                .asResponseList(QueryOddsBookBeen.class)
                .map(new Function<List<QueryOddsBookBeen>, List<QueryOddsBookBeen>>() {
                    @Override
                    public List<QueryOddsBookBeen> apply(List<QueryOddsBookBeen> badmintonHot) throws Exception {
                        // The list is cached before it is delivered, so the next cache-first call
                        // can skip the network. A failed cache write does not stop delivery.
                        try {
                            // 先将数据全部缓存起来
                            SpUtil.put("f_all_company_name", new Gson().toJson(badmintonHot));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return badmintonHot;
                    }
                })
                .subscribe(it -> {
                    if (null != callback) {
                        callback.onSuccess(it);
                    }
                }, throwable -> {
                    if (null != callback) {
                        callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                    }
                });
    }

    public Disposable getHotSearchKey(final ScopeCallback<List<String>> callBack) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/followTournament/hot"))
                .asResponseList(String.class)
                .as(RxLife.asOnMain(callBack.getOwner()))
                .subscribe(callBack::onSuccess, throwable -> callBack.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    /**
     * Searches through the live base URL rather than the score base URL, sending keyword and
     * searchType as a JSON body.
     */
    public Disposable postLiveSearch(String content, String type, LiveSearchNewsHandler handler, final ScopeCallback<LiveSearch> callBack){
        return getApi(RxHttp.postJson(getLiveBaseUrl() + "/anonymous/v1/search"))
                .add("keyword", content)
                .add("searchType", type)
                .asResponse(LiveSearch.class)
                .map(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(LiveSearch response) throws Exception {
                        // The handler rebuilds the news list inside map, before the switch to the
                        // main thread. With no handler, the list stays as the server sent it.
                        if (response!=null&&handler != null) {
                            response.setNewsList(handler.handle(response));
                        }
                        return response;
                    }
                })
                .as(RxLife.asOnMain(callBack.getOwner()))
                .subscribe(it -> {
                    callBack.onSuccess(it);
                }, throwable -> {
                    callBack.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                });
    }
}
