package com.yb.ballworld.baselib.api;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.api.data.AttentionResultBean;
import com.yb.ballworld.baselib.api.data.BasketBallPlayerCareerStat;
import com.yb.ballworld.baselib.api.data.BasketBallPlayerInfo;
import com.yb.ballworld.baselib.api.data.BasketBallPlayerMatch;
import com.yb.ballworld.baselib.api.data.FootballPlayerAbility;
import com.yb.ballworld.baselib.api.data.FootballPlayerTransferRecord;
import com.yb.ballworld.baselib.api.data.LeagueInfo;
import com.yb.ballworld.baselib.api.data.MatchLibBest;
import com.yb.ballworld.baselib.api.data.MatchLibSeasonResponse;
import com.yb.ballworld.baselib.api.data.MatchLibTeamSeason;
import com.yb.ballworld.baselib.api.data.MatchSearch;
import com.yb.ballworld.baselib.api.data.RoundInfoResponse;
import com.yb.ballworld.baselib.api.data.ScheduleMatch;
import com.yb.ballworld.baselib.api.data.ScheduleMatchResponse;
import com.yb.ballworld.baselib.api.data.TeamArchive;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.widget.drag.MatchLib;
import com.yb.ballworld.baselib.widget.drag.MatchLibGroup;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.score.utils.YaPanTransformation;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

import rxhttp.RxHttp;

/**
 * Match-library requests. Each method builds its request through getApi and binds the result with
 * RxLife.asOnMain to the callback's owner. Results and errors therefore arrive on the main thread,
 * and the returned Disposable ends with the owner's lifecycle. Errors always reach onFailed as an
 * error code and message.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * 搜索
     *
     * @param key 搜索关键字
     */
    public Disposable search(final String key, final ScopeCallback<List<MatchSearch>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/followTournament/key"))
                .add("key", key)
                .asResponseList(MatchSearch.class)
                .map(new Function<List<MatchSearch>, List<MatchSearch>>() {
                    @Override
                    public List<MatchSearch> apply(List<MatchSearch> matchSearches) throws Exception {
                        // Highlighting runs only when the list is non-null and key is non-empty.
                        // Otherwise the list passes through with tint names untouched, and null
                        // entries are skipped.
                        if (matchSearches != null && !TextUtils.isEmpty(key)) {
                            for (final MatchSearch matchSearch : matchSearches) {
                                if (matchSearch != null) {
                                    // 联赛名
                                    final String cnName = matchSearch.getCnName();
                                    // If highlight throws for any reason, the entry falls back to
                                    // the plain league name, so one bad key never fails the whole
                                    // search.
                                    try {
                                        matchSearch.setTintName(highlight(cnName, key));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        matchSearch.setTintName(cnName);
                                    }
                                }
                            }
                        }
                        return matchSearches;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取球员详情信息
     *
     * @param playerId
     * @param isBasketball
     * @param callback
     * @return
     */
    public Disposable getBasketBallPlayerInfo(String playerId, boolean isBasketball, ScopeCallback<BasketBallPlayerInfo> callback) {
        // isBasketball false selects the soccer endpoint. The BasketBallPlayerInfo type is used
        // for both sports.
        return getApi(RxHttp.get(getBaseUrl() + (isBasketball ? "/qiutx-score/app/data/bank/basketball/player/detail" : "/qiutx-score/app/data/bank/soccer/player/detail")))
                .add("playerId", playerId)
                .asResponse(BasketBallPlayerInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 获取球员能力值
     *
     * @param playerId
     * @param callback
     * @return
     */
    public Disposable getFootballPlayerability(String playerId, ScopeCallback<FootballPlayerAbility> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/app/data/bank/soccer/player/ability"))
                .add("playerId", playerId)
                .asResponse(FootballPlayerAbility.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 查询球员职业生涯时间选择
     *
     * @param playerId
     * @param callback
     * @return
     */
    public Disposable getPlayerCarrerTimeSelect(String playerId, boolean isBasketBall, ScopeCallback<List<MatchLibTeamSeason>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + (isBasketBall ? "/qiutx-score/app/data/bank/basketball/player/recent/match/timeSelect" : "/qiutx-score/app/data/bank/soccer/player/recent/match/timeSelect")))
                .add("playerId", playerId)
                .asResponseList(MatchLibTeamSeason.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 获取球员转会记录
     *
     * @param playerId
     * @param callback
     * @return
     */
    public Disposable getFootballPlayerTransfer(String playerId, ScopeCallback<FootballPlayerTransferRecord> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/app/data/bank/soccer/player/transfer"))
                .add("playerId", playerId)
                .asResponse(FootballPlayerTransferRecord.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }


    /**
     * 获取球员生涯数据
     * @param playerId
     * @param isBasketBall
     * @param callback
     */
    public Disposable getBasketBallPlayerCareerStat(String playerId, boolean isBasketBall,int stageType, ScopeCallback<List<BasketBallPlayerCareerStat>> callback) {
        // The same stageType value goes out under a different parameter name per sport. Basketball
        // sends "stageType" and soccer sends "tournamentType". The third argument of add decides
        // whether that parameter is included.
        return getApi(RxHttp.get(getBaseUrl() + (isBasketBall ? "/qiutx-score/app/data/bank/basketball/player/career/stat" : "/qiutx-score/app/data/bank/soccer/player/career/stat")))
                .add("playerId", playerId)
                .add("stageType", stageType,  isBasketBall)
                .add("tournamentType", stageType,  !isBasketBall)
                .asResponseList(BasketBallPlayerCareerStat.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 查询近期比赛列表
     * @param playerId
     * @param seasonIdArray
     * @param callback
     * @return
     */
    public Disposable getBasketBallPlayerMatch(String playerId,String seasonIdArray,boolean isBasketBall, ScopeCallback<List<BasketBallPlayerMatch>> callback) {
        // seasonIdArray is passed through as one string. Its format is whatever the caller builds.
        return getApi(RxHttp.get(getBaseUrl() + (isBasketBall ? "/qiutx-score/app/data/bank/basketball/player/recent/match" : "/qiutx-score/app/data/bank/soccer/player/recent/match")))
                .add("playerId", playerId)
                .add("seasonIdArray", seasonIdArray)
                .asResponseList(BasketBallPlayerMatch.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * Highlights the name one character at a time, not as a substring. Every character of key that
     * occurs anywhere in s is coloured wherever it appears. Example: s = "Premier League", key =
     * "le" colours every "l"/"L" and every "e"/"E". Empty s gives an empty builder, and empty key
     * gives s with no colour.
     */
    private static SpannableStringBuilder highlight(String s, String key) {
        if (TextUtils.isEmpty(s)) {
            return new SpannableStringBuilder();
        }
        final SpannableStringBuilder ss = new SpannableStringBuilder(s);
        if (TextUtils.isEmpty(key)) {
            return ss;
        }
        final char[] chars = key.toCharArray();
        // The set removes repeated characters, and upper-casing merges 'a' and 'A' into one
        // pattern. Key "aA b" yields the three patterns "A", " " and "B", so no span is added
        // twice for the same character.
        final HashSet<String> hashSet = new HashSet<>();
        for (int i = 0; i < chars.length; i++) {
            hashSet.add(("" + chars[i]).toUpperCase());
        }
        for (String s1 : hashSet) {
            // The character is compiled as a regular expression, not quoted. "(?i)" makes it match
            // both cases of a letter in s.
            final Pattern pattern = Pattern.compile("(?i)" + s1);
            final Matcher matcher = pattern.matcher(s);
            while (matcher.find()) {
                try {
                    // Spans from different characters may touch or overlap. Each span covers
                    // exactly one matched character, and EXCLUSIVE_EXCLUSIVE keeps it from growing
                    // over text inserted at its edges.
                    ss.setSpan(new ForegroundColorSpan(AppUtils.getColor(com.yb.ballworld.baselib.R.color.color_67B6FF)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ss;
    }

    /**
     * 赛事库接口
     *
     * @param type
     * @param sportId  1足球2篮球
     * @param callback
     * @return
     */
    public Disposable getMatchLib(String type, String sportId, ScopeCallback<List<MatchLibGroup>> callback) {
        // The type argument is sent as the "continent" parameter.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/followTournament/all")).add("continent", type)
                .add("sportId", sportId)
                .asResponseList(MatchLibGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }


    public Disposable getMatchTournamentList(final int sportId, String type, ScopeCallback<List<MatchLibGroup>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/dqiu-esport-score/data/api/v1/game/tournament/data/list"))
                .add("sportId", sportId)
                .add("type", type)
                .asResponseList(MatchLibGroup.class)
                .map(matchLibGroups -> {
                    if (matchLibGroups != null && !matchLibGroups.isEmpty()) {
                        List<MatchLibGroup> list = new ArrayList<>();
                        for (MatchLibGroup group : matchLibGroups) {
                            group.isESport = true;
                            list.add(group);
                        }
                        return list;
                    }
                    return matchLibGroups;
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    public Disposable getMatchLibFollow(String userId, ScopeCallback<List<MatchLib>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/followTournament/list")).add("userId", userId)
                .asResponseList(MatchLib.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 获取近期赛事
     *
     * @param sportId  1 足球 2 篮球
     * @param callback
     * @return
     */
    public Disposable getMatchLibNearMatch(String sportId, ScopeCallback<List<MatchLib>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/recentTournament/list")).add("sportId", sportId)
                .asResponseList(MatchLib.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * Sent as a JSON body (postJson). The list is placed in the body as a JSON array beside
     * userId.
     */
    public Disposable saveMatchLibFollow(String userId, JSONArray list, ScopeCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/v10/followTournament/set"))
                .add("userId", userId)
                .add("list", list)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 赛事库完整数据档案接口
     *
     * @param type 类型
     */
    public Disposable getMatchLibArchiveList(int type, int sportType, ScopeCallback<List<TeamArchive>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/bestStat/type"))
                .add("type", type)
                .add("sportType", sportType)
                .asResponseList(TeamArchive.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }


    /**
     * 赛事库榜单数据
     *
     * @param seasonId 赛季id
     * @param statType 统计类型
     * @param type     类型
     */
    public Disposable getMatchLibBestList(String seasonId, int statType, int sportType, int type, ScopeCallback<List<MatchLibBest>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/bestStat"))
                .add("seasonId", seasonId)
                .add("statType", statType)
                .add("sportType", sportType)
                .add("type", type)
                .add("page", 1)
                .add("limit", 50)
                .asResponseList(MatchLibBest.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 获取赛季列表
     */
    public Disposable getSeasonList(String leagueId, ScopeCallback<MatchLibSeasonResponse> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/league/seasons"))
                .add("leagueId", leagueId)
                .asResponse(MatchLibSeasonResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 获取联赛详情
     */
    public Disposable getLeagueDetail(String leagueId, String userId, ScopeCallback<LeagueInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/league/info"))
                .add("leagueId", leagueId)
                .add("userId", userId)
                .asResponse(LeagueInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 全表-轮次下拉接口
     *
     * @param seasonId
     * @param callback
     * @return
     */
    public Disposable getRoundList(String seasonId, int sportType, ScopeCallback<RoundInfoResponse> callback) {
        String bankUrl = "";
        // sportType 1 selects the soccer round list and 2 the basketball one.
        if (sportType == 1) {
            bankUrl = "/qiutx-score/data/bank/soccer/schedule/round/select";
        } else if (sportType == 2) {
            bankUrl = "/qiutx-score/data/bank/basketball/schedule/round/select";
        }
        return getApi(RxHttp.get(getBaseUrl() + bankUrl))
                .add("seasonId", seasonId)
                .asResponse(RoundInfoResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 全表-赛程列表
     *
     * @param seasonId
     * @param groupId
     * @param round
     * @param sportType
     * @param callback
     * @return
     */
    public Disposable getScheduleMatchList(String seasonId, String groupId, String round, String bo, int sportType,
                                           ScopeCallback<ScheduleMatchResponse> callback) {
        String bankUrl;
        // Only sportType 1 selects the soccer path. Every other value, not just 2, goes to the
        // basketball path.
        if (sportType == 1) {
            bankUrl = "/qiutx-score/data/bank/soccer/schedule/round/detail";
        } else {
            bankUrl = "/qiutx-score/data/bank/basketball/schedule/round/detail";
        }
        return getApi(RxHttp.get(getBaseUrl() + bankUrl))
                .add("seasonId", seasonId)
                .add("bo", bo)
                .add("groupId", groupId)
                .add("round", round)
                .asResponse(ScheduleMatchResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<ScheduleMatchResponse>() {
                    @Override
                    public void accept(ScheduleMatchResponse scheduleMatchResponse) throws Exception {
                        // This runs after asOnMain, so the rate strings are rewritten on the main
                        // thread just before delivery. Both the full-time and second-half Asian
                        // rates are converted through YaPanTransformation, so the callback only
                        // ever sees converted values.
                        for (int i = 0; i < scheduleMatchResponse.getMatches().size(); i++) {
                            ScheduleMatch scheduleMatch = scheduleMatchResponse.getMatches().get(i);
                            scheduleMatch.setAsiaRateStr(YaPanTransformation.getValue(scheduleMatch.getAsiaRateStr()));
                            scheduleMatch.setAsiaRate2ndStr(YaPanTransformation.getValue(scheduleMatch.getAsiaRate2ndStr()));
                        }
                        callback.onSuccess(scheduleMatchResponse);
                    }
                }, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 添加热门赛事关注
     *
     * @param leagueId
     * @param userId
     * @param sportType
     * @return
     */
    public Disposable addLeagueAttention(String leagueId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {
        // leagueId is sent under the name "tournamentId". This must stay in step with
        // removeLeagueAttention, which uses the same body shape.
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/add/follow/hot/tournament"))
                .add("tournamentId", leagueId)
                .add("userId", userId)
                .add("sportType", sportType)
                .asResponse(AttentionResultBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 取消热门赛事关注
     *
     * @param leagueId
     * @param userId
     * @param sportType
     * @return
     */
    public Disposable removeLeagueAttention(String leagueId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {
        // Mirrors addLeagueAttention with the same fields, so a follow can be undone with
        // identical arguments.
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/remove/follow/hot/tournament"))
                .add("tournamentId", leagueId)
                .add("userId", userId)
                .add("sportType", sportType)
                .asResponse(AttentionResultBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

}
