package com.yb.ballworld.baselib.api;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import capture.utils.SchedulersUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.api.data.MatchPlanBean;
import com.yb.ballworld.baselib.api.entity.BaseGoalInfo;
import com.yb.ballworld.baselib.api.entity.Bodan;
import com.yb.ballworld.baselib.api.entity.HotSchedule;
import com.yb.ballworld.baselib.api.entity.Trend;
import com.yb.ballworld.baselib.data.SettingData;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.match.SearchScheduleListItemBean;
import com.yb.ballworld.baselib.entity.FollowedEntity;
import com.yb.ballworld.baselib.entity.MatchListItemEntity;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.baselib.repository.MatchListItemRepository;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.data.bean.FootballCoachInfo;
import com.yb.ballworld.common.data.bean.FootballJudgeInfo;
import com.yb.ballworld.common.data.bean.FootballPlayerInfo;
import com.yb.ballworld.common.data.bean.FootballPlayerInfoDetail;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.score.data.HotMatchScoreBean;
import com.yb.ballworld.score.data.MatchItemBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Request wrappers for match, score, lineup and push-setting endpoints. Most methods bind the
 * request to the callback owner's lifecycle through RxLife.asOnMain, so results arrive on the main
 * thread and the request is dropped when the owner's lifecycle ends.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * Caller-supplied query parameters are passed through unchanged, and the body is parsed
     * directly into BaseGoalInfo.
     */
    public Disposable getFBGoalNum(Map<String, String> map, ScopeCallback<BaseGoalInfo> scopeCallback) {
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v10/queryGoalStatRate"))
                .add(map)
                .asResponse(BaseGoalInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(info -> scopeCallback.onSuccess(info),
                        info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * The body is taken as a raw string and handed to the caller's function for parsing. An
     * exception thrown by that function ends the stream and reaches onFailed instead of onSuccess.
     */
    public Disposable getFBTrends(Map<String, String> map, Function<String, List<Trend>> function,
                                  ScopeCallback<List<Trend>> callback) {
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v9/queryMatchOddTrend"))
                .add(map)
                .asResponse(String.class)
                .map(function)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data),
                        info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * This works like getFBTrends: parsing into rows of Bodan is left to the caller's function,
     * and a parse exception is delivered to onFailed.
     */
    public Disposable getFBHostScoreTopData(Map<String, String> map,
                                            Function<String, List<List<Bodan>>>
                                                    function, ScopeCallback<List<List<Bodan>>> callback) {
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v9/queryCorrectScoreStat"))
                .add(map)
                .asResponse(String.class)
                .map(function)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(b -> callback.onSuccess(b),
                        info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取热门比赛数据列表
     */
    public Disposable getMatchHotScheduleList(ApiCallback<List<HotSchedule>> callback) {
        // The list is cleaned and reordered off the main thread, and only the callback runs on the
        // main thread. This method has no lifecycle binding, so the caller must dispose the
        // returned Disposable.
        return getApi(RxHttp.postForm(getBaseUrl() + "/qiutx-score/v1/app/match/hotTag"))
                .asResponseList(HotSchedule.class)
                .map(new Function<List<HotSchedule>, List<HotSchedule>>() {
                    @Override
                    public List<HotSchedule> apply(List<HotSchedule> hotSchedules) throws Exception {
                        // A null body yields an empty list, and in that case the synthetic "all"
                        // tag is not added either.
                        if (hotSchedules == null) {
                            return new ArrayList<>();
                        }
                        // non-editable tags are moved to the front, keeping their order
                        List<HotSchedule> unEdit = new ArrayList<>();
                        // The loop walks backwards so that remove(i) never shifts an element that
                        // has not been visited yet.
                        for (int i = hotSchedules.size() - 1; i >= 0; i--) {
                            HotSchedule hotSchedule = hotSchedules.get(i);
                            // Tags with an empty id or name are dropped before any reordering.
                            if (TextUtils.isEmpty(hotSchedule.getId())
                                    || TextUtils.isEmpty(hotSchedule.getName())) {
                                hotSchedules.remove(i);
                                continue;
                            }
                            if (hotSchedule.getUnEditableFlag() == 1) {
                                unEdit.add(hotSchedule);
                                hotSchedules.remove(i);
                            }
                        }
                        // The loop collected non-editable tags from last to first, so they are
                        // reversed back to server order. For example, server order A,B gives
                        // unEdit = B,A, which becomes A,B again.
                        Collections.reverse(unEdit);
                        hotSchedules.addAll(0, unEdit);
                        // The synthetic "all" entry is inserted last, so it always ends up at
                        // index 0, ahead of the non-editable tags.
                        hotSchedules.add(0, new HotSchedule("0", "全部热门", -1, 1, 1));
                        return hotSchedules;
                    }
                }).subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotSchedules -> {
                    // The callback may be null here, so both paths check it before use.
                    if (callback != null) {
                        callback.onSuccess(hotSchedules);
                    }
                }, apiError -> {
                    if (callback != null) {
                        callback.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
                    }
                });
    }

    public Disposable getHotSearch(String keywords, ApiCallback<List<HotMatchScoreBean>> callback) {
        // The server results are enriched with team names from the local match cache and follow
        // state from the local follow table, then sorted by match time.
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/v1/app/searchMatch"))
                .add("key", keywords)
                .asResponseList(SearchScheduleListItemBean.class)
                .map(new Function<List<SearchScheduleListItemBean>, Object>() {
                    @Override
                    public Object apply(List<SearchScheduleListItemBean> bean) {
                        try {
                            // HotMatchScoreBean objects are built before the merge step below runs
                            // on the same source beans.
                            List<HotMatchScoreBean> result = new ArrayList<>();
                            ArrayList<Integer> matchIds = new ArrayList<>();

                            if (bean != null) {

                                for (SearchScheduleListItemBean itemBean : bean) {
                                    result.add(new HotMatchScoreBean(itemBean));
                                    // matchIds is used for both local lookups, the match cache and
                                    // the follow table.
                                    matchIds.add(Integer.valueOf(itemBean.matchId));
                                }

                                MatchHttpApi.mergeDataResponse(bean,
                                        MatchListItemRepository.findMatchListItem(matchIds));
                            }

                            String userId = null;
                            String deviceId = null;
                            // A logged-in user's follows are looked up by uid. Otherwise they are
                            // looked up by device id.
                            if (LoginManager.getUserInfo() != null) {
                                userId = getUidStr();
                            } else {
                                deviceId = getDeviceId();
                            }

                            HashMap<Integer, FollowedEntity> followedEntityHashMap = null;

                            if (!TextUtils.isEmpty(userId)) {
                                followedEntityHashMap = FollowedRepository.findFollowed4User(matchIds, userId);
                            } else {
                                followedEntityHashMap = FollowedRepository.findFollowed4Device(matchIds, deviceId);
                            }

                            // Entries without a match object keep their focus value as it is.
                            // Every other entry is set to exactly 0 or 1.
                            for (HotMatchScoreBean data : result) {
                                if (data.match != null) {
                                    FollowedEntity followedEntity = followedEntityHashMap.get(data.match.matchId);
                                    if (followedEntity != null) {
                                        data.match.focus = 1;
                                    } else {
                                        data.match.focus = 0;
                                    }
                                }
                            }
                            // Results are sorted in ascending order of match time.
                            Collections.sort(result, new Comparator<HotMatchScoreBean>() {
                                @Override
                                public int compare(HotMatchScoreBean o1, HotMatchScoreBean o2) {
                                    return (int) (o1.getMatchTime() - o2.getMatchTime());
                                }
                            });
                            return result;
                        } catch (Exception e) {
                            Log.d("HotSearch", "e:" + e.toString());
                            return null;
                        }

                    }
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callback.onSuccess((List<HotMatchScoreBean>) o),
                        info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * items2 maps a matchId to the locally stored list entry. Search items that have no stored
     * entry are left unchanged.
     */
    public static void mergeDataResponse(List<SearchScheduleListItemBean> items, HashMap<Integer, MatchListItemEntity> items2) {
        if (items != null && items2 != null && items != null) {
            for (SearchScheduleListItemBean item : items) {
                if (item != null) {
                    MatchListItemEntity matchListItemEntity = items2.get(item.getMatchId());
                    if (matchListItemEntity != null) {
                        fillDataToMatchItem(matchListItemEntity, item);

                        return;
                    }
                }
            }

        }
    }

    /**
     * Team full names are copied only when both objects refer to the same matchId. Otherwise the
     * search bean is left untouched.
     */
    public static void fillDataToMatchItem(MatchListItemEntity matchListItem, SearchScheduleListItemBean matchItemBean) {
        if (matchListItem != null && matchItemBean != null) {
            if (matchListItem.matchId != matchItemBean.matchId) {
                return;
            }
            matchItemBean.guestTeamFullName = matchListItem.getGuestTeamFullName();
            matchItemBean.hostTeamFullName = matchListItem.getHostTeamFullName();
        }
    }

    /**
     * 查询推送设置列表
     */
    public Disposable querySettingPushList(int sportId, ScopeCallback<List<SettingData>> scopeCallback) {
        // Guests are identified by Android ID instead of a uid. setPush uses the same rule, so
        // reads and writes refer to the same settings owner.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v1/match/push/set/list"))
                .add("sportId", sportId)
                .add("userId", LoginManager.isLogin() ? LoginManager.getUid() : AppUtils.getAndroidId())
                .asResponseList(SettingData.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 推送开关设置
     */
    public Disposable setPush(int sportId, SimpleArrayMap<String, SettingData> dataList, ScopeCallback<String> scopeCallback) {
        // The map keys are not sent. Each entry contributes only its eventType and isSelect value
        // to the "sets" array.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArr_toDB = new JSONArray();
            // A SimpleArrayMap is walked by index, and keyAt followed by get returns the value
            // stored at that position.
            for (int i = 0; i < dataList.size(); i++) {
                String key = dataList.keyAt(i);
                SettingData data = dataList.get(key);
                JSONObject object = new JSONObject();
                object.put("eventType", data.getEventType());
                object.put("isSelect", data.getIsSelect());
                jsonArr_toDB.put(object);
            }
            jsonObject.put("sets", jsonArr_toDB);
            jsonObject.put("sportId", sportId);
            // This must pick the same identity as querySettingPushList, otherwise the saved
            // switches would not appear in the next query.
            jsonObject.put("userId", LoginManager.isLogin() ? LoginManager.getUid() : AppUtils.getAndroidId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is sent as a raw JSON string, so the field names here must match what the
        // server expects.
        String param = jsonObject.toString();
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/v1/set/match/push"))
                .setJsonParams(param)//json参数
                .asResponse(String.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取FBPlayerInfo
     */
    public Disposable getPlayerInfo(int matchId, int playerId, int teamId, int number,
                                    ScopeCallback<FootballPlayerInfo> scopeCallback) {

        // The number argument is sent to the server as the "position" parameter.
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getPlayerInfo"))
                .add("matchId", matchId)
                .add("playerId", playerId)
                .add("teamId", teamId)
                .add("position", number)
                .asResponse(FootballPlayerInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    /**
     * 获取获取本场比赛中球员信息
     */
    public Disposable getCurrentMatchPlayerInfo(int matchId, int playerId, int teamId, int number,
                                                ScopeCallback<FootballPlayerInfoDetail> scopeCallback) {

        // This takes the same parameters as getPlayerInfo, with number sent as "position", but it
        // returns match-specific details.
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getMatchInfoDetails"))
                .add("matchId", matchId)
                .add("playerId", playerId)
                .add("teamId", teamId)
                .add("position", number)
                .asResponse(FootballPlayerInfoDetail.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    /**
     * Football
     * 获取教练相关信息
     */
    public Disposable getCoachInfo(int coachId, int matchId, int teamId, ScopeCallback<FootballCoachInfo> scopeCallback) {
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getCoachInfo"))
                .add("coachId", coachId)
                .add("matchId", matchId)
                .add("teamId", teamId)
                .asResponse(FootballCoachInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    /**
     * 获取裁判信息
     */
    public Disposable getJudgeInfo(int matchId, int refereeId, int teamId, ScopeCallback<FootballJudgeInfo> scopeCallback) {

        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getRefereeInfo"))
                .add("matchId", matchId)
                .add("refereeId", refereeId)
                .add("teamId", teamId)
                .asResponse(FootballJudgeInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    /*获取联赛列表*/
    public Disposable getRelateLeagueList(String leagueId, ScopeCallback<String> scopeCallback) {

        //查询关联的联赛列表
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v2/app/getLeagueList"))
                .add("leagueId", leagueId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    //获取比赛信息
    public Disposable getMatchPlayPlaceInfo(String matchId, ScopeCallback<MatchItemBean> callback) {
        // The request timestamp serves as a tag that links log lines written for this request.
        String reqFunTag = "" + System.currentTimeMillis();
        return getApi(RxHttp.get("/qiutx-score/v5/match/match"))
                .add("id", matchId)
                .add("userId", loadUserId())
                .asResponse(MatchItemBean.class)
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Follow state comes from the local table and is checked against both the
                        // user id and the device id, overriding whatever the server returned.
                        if (FollowedRepository.findFollowed(matchItemBean.getMatchId(), matchItemBean.sportId, loadUserId(), getDeviceId())) {
                            matchItemBean.setFocus(1);
                        } else {
                            matchItemBean.setFocus(0);
                        }
                        int lpg = matchItemBean.getSportId();
                        // This sets a static field in LiveHttpApi to the match's sport id, so code
                        // that reads LiveHttpApi.liveType afterwards sees this match's sport.
                        LiveHttpApi.liveType = lpg;
                        return matchItemBean;
                    }
                })
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // The response is written to the match-detail log file only when the
                        // release-log switch is on.
                        if (AppendFile.openReleaseLog) {
                            if (matchItemBean == null) {
                                AppendFile.writeToMatchDetailFile(reqFunTag + ", end matchItemBean: is null" + "\n");
                            } else {
                                AppendFile.writeToMatchDetailFile(reqFunTag + ", end matchItemBean:" + new Gson().toJson(matchItemBean) + "\n");
                            }
                        }
                        return matchItemBean;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(o -> callback.onSuccess(o),
                        info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    private void sendEmulatorReport(String matchId) {
        if (DebugUtils.isSuspectDevice) {
            Map<String, String> params = new HashMap<>();
            params.put("anchorId", matchId);
            params.put("liveType", "1");
            params.put("deviceId", AppUtils.getDeviceId32());
            params.put("nickname", LoginManager.getUserInfo() != null ? LoginManager.getUserInfo().getNickName() : "");
            params.put("userId", String.valueOf(LoginManager.getUid()));
            Log.d("EmulatorReport", "开始上报模拟器设备");
            getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-support/android/emulator/live/data/report"))
                    .add(params)
                    .asResponseList(CommonBannerInfo.class)
                    .subscribeOn(SchedulersUtils.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                Log.d("EmulatorReport", "进入直播间时开始上报模拟器设备");
                            }, throwable -> {
                                Log.d("EmulatorReport", "进入直播间上报模拟器信息失败" + throwable.getErrorMsg());
                            }
                    );
        }

    }

    //获取计划
    public Disposable getMatchPlanList(String mSeasonId, ScopeCallback<List<MatchPlanBean>> callback) {
        // The season id is passed through as given, and an empty list is delivered as a normal
        // success.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/survey/schedule"))
                .add("seasonId", mSeasonId)
                .asResponseList(MatchPlanBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(o -> callback.onSuccess(o),
                        info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

}
