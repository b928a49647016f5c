package cn.dalrelia.com.common.api.httpapi;

import android.util.Log;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.BaseHttpApi;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.anchor.RandomAnchorInfo;
import cn.dalrelia.com.baselib.data.RegisterMoneyActivities;
import cn.dalrelia.com.baselib.data.UserWealth;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.Anchor;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorDetailEntity;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorGroup;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatch;
import cn.dalrelia.com.baselib.data.live.data.entity.AttentionEntity;
import cn.dalrelia.com.baselib.data.live.data.entity.AttentionLivingEntity;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveSearchPopular;
import cn.dalrelia.com.baselib.data.live.data.entity.NotificationCount;
import cn.dalrelia.com.baselib.data.live.data.entity.NotificationEntity;
import cn.dalrelia.com.baselib.data.live.data.itemdata.LoginGift;
import cn.dalrelia.com.baselib.data.live.UserVipInfo;
import cn.dalrelia.com.baselib.data.live.data.anchor.data.AnchorRankBean;
import cn.dalrelia.com.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorVipSeat;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveActivities;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveActivitiesInvite;
import cn.dalrelia.com.baselib.data.live.data.entity.VipData;
import cn.dalrelia.com.baselib.data.live.data.itemdata.TheHornItem;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.config.anchor.AnchorConfig;
import cn.dalrelia.com.lqd.data.FileDataBean;
import cn.dalrelia.com.lqd.data.ExchangeLimit;
import cn.dalrelia.com.baselib.data.live.data.AnchorContribution;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveAd;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveDetailEntityV4;
import cn.dalrelia.com.lqd.data.MatchIndex;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import cn.dalrelia.com.baselib.data.live.data.entity.BtingInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.BtingRequest;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;
import rxhttp.wrapper.entity.PageList;
import rxhttp.wrapper.parse.ResponseParser;

/**
 * Requests of the live-streaming side.
 */
public class LiveHttpApi extends BaseHttpApi {

    /** Sport id of the match whose detail was loaded last. */
    public static int liveType;

    // ---- live home and recommend page ----

    /** GET, matchId: counts a visit to a match page opened from the live page. */
    public static final String MATCH_TRACE_URL = "/qiutx-live/v1/match/trace";
    /** GET: the live module's switches, data {"enabled":true,"showAllTab":true,"showGroup1":true,...}. */
    public static final String ANCHOR_CONFIG_URL = "/qiutx-live/v1/anchor/config";
    /** GET: data {"rookieMatch":[AnchorInfo...],"specials":[AnchorSpecial...]}. */
    public static final String ANCHOR_HOME_URL = "/qiutx-live/v1/anchor/home";
    /** GET: the live home's tab groups, data [AnchorGroup...]. */
    public static final String ANCHOR_GROUPS_URL = "/qiutx-live/v1/anchor/groups";
    /** GET pageNum, pageSize: the hot anchors on air, data {"totalCount":n,"totalPage":n,"list":[AnchorInfo...]}. */
    public static final String ANCHOR_HOT_LIST_URL = "/qiutx-live/v1/anchor/hot/list";
    /** GET sportType (1 football, 2 basketball, 4 other): the anchors on air of a sport, data [AnchorInfo...]. */
    public static final String ANCHOR_SPORT_LIST_URL = "/qiutx-live/v1/anchor/sport/list";
    /** GET: the hot matches, data [AnchorHotMatch...]. */
    public static final String ANCHOR_HOT_MATCH_URL = "/qiutx-live/v1/anchor/hot/match";
    /** GET pageNum, pageSize: the followed anchors, data PageList of AnchorInfo. */
    public static final String ANCHOR_FOLLOW_LIST_URL = "/qiutx-live/v1/anchor/follow/list";
    /** GET pageNum, pageSize: anchors recommended to follow, data PageList of AnchorInfo. */
    public static final String ANCHOR_FOLLOW_RECOMMEND_URL = "/qiutx-live/v1/anchor/follow/recommend";
    /** GET: one anchor picked for a new user, data RandomAnchorInfo. */
    public static final String ANCHOR_RANDOM_URL = "/qiutx-live/v1/anchor/random";
    /** GET: the hot search words, data [{"content":".."}...]. */
    public static final String LIVE_HOT_SEARCH_URL = "/qiutx-live/v1/search/hot";
    /** GET: the register-reward activity, data {"cashAdds":".."}. */
    public static final String REGISTER_MONEY_URL = "/qiutx-live/v1/activities/register";
    /** GET: the user's login gifts, data [LoginGift...]. */
    public static final String LOGIN_GIFT_URL = "/qiutx-live/v1/activities/login/gift";
    /** GET type: the advertising entries of a place, data [CommonBannerInfo...]. */
    public static final String ADVERTISING_URL = "/qiutx-live/v1/advertising";
    /** GET: the unread notices, data {"list":[Notification...]}. */
    public static final String NOTIFICATION_LIST_URL = "/qiutx-live/v1/notification/list";
    /** GET: data {"unreadCount":n}. */
    public static final String NOTIFICATION_UNREAD_URL = "/qiutx-live/v1/notification/unread";
    /** POST JSON {"ids":["1",...]}: marks notices read. */
    public static final String NOTIFICATION_READ_URL = "/qiutx-live/v1/notification/read";
    /** POST JSON {"matchId":".."}: books a match. */
    public static final String APPOINTMENT_ADD_URL = "/qiutx-live/v1/appointment/add";
    /** POST JSON {"matchId":".."}: cancels a match booking. */
    public static final String APPOINTMENT_CANCEL_URL = "/qiutx-live/v1/appointment/cancel";
    /** GET: the signed-in user's wealth level, data UserWealth (the me tab's UserHttpApi.USER_WEALTH). */
    public static final String USER_WEALTH_URL = "/qiutx-usercenter/app/user/wealth";

    private static <T> OnError toScope(ScopeCallback<T> callback) {
        return info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static <T> OnError toLifecycle(LifecycleCallback<T> callback) {
        return info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static Map<String, Object> page(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        return params;
    }

    public Disposable getUserWealth(LifecycleCallback<UserWealth> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_WEALTH_URL))
                .asResponse(UserWealth.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    /**
     * Loads the live module's switches into AnchorConfig; a failure keeps the switches it had.
     */
    public Disposable loadConfig() {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_CONFIG_URL))
                .asResponse(AnchorConfig.Data.class)
                .subscribe(AnchorConfig::save, (OnError) info -> {
                });
    }

    public Disposable getAnchorHomeData(ScopeCallback<Anchor> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_HOME_URL))
                .asResponse(Anchor.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getAnchorGroups(ScopeCallback<List<AnchorGroup>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_GROUPS_URL))
                .asResponseList(AnchorGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    /**
     * The hot anchors page; params holds pageNum and pageSize.
     */
    public Disposable getHotAnchors(Map<String, String> params, ScopeCallback<PageList<AnchorInfo>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_HOT_LIST_URL))
                .add(params)
                .asParser(new ResponseParser<PageList<AnchorInfo>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    /**
     * The anchors on air of one sport: type "1" football, "2" basketball, "4" other.
     */
    public Disposable getLiveAnchors(String type, ScopeCallback<List<AnchorInfo>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_SPORT_LIST_URL))
                .add("sportType", type)
                .asResponseList(AnchorInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    /** The hot matches. */
    public Disposable getHotMatches(ScopeCallback<List<AnchorHotMatch>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_HOT_MATCH_URL))
                .asResponseList(AnchorHotMatch.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    /** One page of the followed anchors (not bound to a lifecycle, not moved to the main thread). */
    public Observable<PageList<AnchorInfo>> getFollowedAnchors(int pageNum) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_FOLLOW_LIST_URL))
                .add(page(pageNum))
                .asParser(new ResponseParser<PageList<AnchorInfo>>() {});
    }

    /** One page of the anchors recommended to follow (not bound to a lifecycle, not moved to the main thread). */
    public Observable<PageList<AnchorInfo>> getRecommendedAnchors(int pageNum) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_FOLLOW_RECOMMEND_URL))
                .add(page(pageNum))
                .asParser(new ResponseParser<PageList<AnchorInfo>>() {});
    }

    /** One anchor picked for a new user. */
    public Disposable getNewUserAnchor(ScopeCallback<RandomAnchorInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_RANDOM_URL))
                .asResponse(RandomAnchorInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    /** The user's login gifts. */
    public Disposable getLoginGifts(ScopeCallback<List<LoginGift>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + LOGIN_GIFT_URL))
                .asResponseList(LoginGift.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getLiveHotSearch(ScopeCallback<List<LiveSearchPopular>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + LIVE_HOT_SEARCH_URL))
                .asResponseList(LiveSearchPopular.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getMoneyRegister(ScopeCallback<RegisterMoneyActivities> callback) {
        return getApi(RxHttp.get(getBaseUrl() + REGISTER_MONEY_URL))
                .asResponse(RegisterMoneyActivities.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getAdvertising(String type, ScopeCallback<List<CommonBannerInfo>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ADVERTISING_URL))
                .add("type", type)
                .asResponseList(CommonBannerInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getNotificationList(ScopeCallback<NotificationEntity> callback) {
        return getApi(RxHttp.get(getBaseUrl() + NOTIFICATION_LIST_URL))
                .asResponse(NotificationEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getUnreadNotificationCount(ScopeCallback<NotificationCount> callback) {
        return getApi(RxHttp.get(getBaseUrl() + NOTIFICATION_UNREAD_URL))
                .asResponse(NotificationCount.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable postReadNotifications(List<String> ids, ScopeCallback<String> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("ids", ids);
        return getApi(RxHttp.postJson(getBaseUrl() + NOTIFICATION_READ_URL))
                .setJsonParams(new Gson().toJson(body))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable postAppointmentAdd(String matchId, LifecycleCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + APPOINTMENT_ADD_URL))
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    public Disposable postAppointmentCancel(String matchId, LifecycleCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + APPOINTMENT_CANCEL_URL))
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    // ---- me tab ----

    /** GET, userId: the user's anchor record, data {"anchorId":123} (anchorId 0 when not an anchor). */
    public static final String ANCHOR_DETAIL_URL = "/qiutx-live/v1/anchor/detail";

    public Disposable getAnchorDetail(String userId, LifecycleCallback<AnchorDetailEntity> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_DETAIL_URL))
                .add("userId", userId)
                .asResponse(AnchorDetailEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    // ---- my reservations / follows ----

    /** GET, userId: the anchors the user follows, data [AttentionEntity...]. */
    public static final String ATTENTION_ANCHOR_LIST_URL = "/qiutx-live/v1/attention/anchor/list";
    /** POST JSON {"focusUserId":".."}: follows a user. */
    public static final String ATTENTION_ADD_URL = "/qiutx-live/v1/attention/add";
    /** POST JSON {"focusUserId":".."}: stops following a user. */
    public static final String ATTENTION_CANCEL_URL = "/qiutx-live/v1/attention/cancel";
    /** GET: the matches the signed-in user booked, data [AnchorHotMatch...]. */
    public static final String APPOINTMENT_LIST_URL = "/qiutx-live/v1/appointment/list";

    public Disposable getAttentionAnchorList(long userId, ScopeCallback<List<AttentionEntity>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ATTENTION_ANCHOR_LIST_URL))
                .add("userId", userId)
                .asResponseList(AttentionEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable addAttention(String focusUserId, ScopeCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + ATTENTION_ADD_URL))
                .add("focusUserId", focusUserId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable deleteAttention(String focusUserId, ScopeCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + ATTENTION_CANCEL_URL))
                .add("focusUserId", focusUserId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getAppointmentList(ScopeCallback<List<AnchorHotMatch>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + APPOINTMENT_LIST_URL))
                .asResponseList(AnchorHotMatch.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    // ---- main screen ----

    /** GET: whether the active-anchor notice is on for this user (or guest), data true / false. */
    public static final String ACTIVE_ANCHOR_NOTICE_URL = "/qiutx-live/v1/anchor/active/notice";

    /**
     * Loads whether the active-anchor notice is on and posts the answer on LiveEventBus
     * "KEY_ACTIVE_ANCHOR_NOTICE" (on true the main screen reloads the green anchors). The main
     * screen calls it at start, on sign-in and on sign-out; a failure posts nothing.
     */
    public Disposable loadActiveAnchorNotice() {
        return getApi(RxHttp.get(getBaseUrl() + ACTIVE_ANCHOR_NOTICE_URL))
                .asResponse(Boolean.class)
                .subscribe(on -> LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class).post(on),
                        (OnError) info -> {
                        });
    }

    // ---- anchor application and horn records ----

    /** GET: whether the signed-in user is an anchor already, data true / false. */
    public static final String ANCHOR_APPLY_STATE_URL = "/qiutx-live/v1/anchor/apply/state";
    /**
     * GET: the signed-in user's anchor application, data {"type":"1|2|3","reason":"..","remark":".."}
     * (1 approved, 2 rejected, 3 under review), or "" when the user never applied.
     */
    public static final String ANCHOR_APPLY_INFO_URL = "/qiutx-live/v1/anchor/apply/info";
    /** POST multipart file, fileType, bizType: an image of the application form, data {"imgUrl":".."}. */
    public static final String ANCHOR_APPLY_UPLOAD_URL = "/qiutx-live/v1/anchor/apply/upload";
    /**
     * GET pageNum, pageSize: the horns the signed-in user sent, data
     * {"totalCount":n,"totalPage":n,"list":[{"content":"..","anchorNickname":"..","createTime":".."}...]}.
     */
    public static final String HORN_LIST_URL = "/qiutx-live/v1/horn/list";

    /** Whether the signed-in user is an anchor already; answered on the main thread. */
    public Disposable queryAnchorState(ApiCallback<Boolean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_APPLY_STATE_URL))
                .asResponse(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /** The user's anchor application as JSON text, "" when there is none. */
    public Disposable queryApplyInfo(LifecycleCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_APPLY_INFO_URL))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    /** The user's anchor application as JSON text (AnchorApplyResult), "" when there is none. */
    public Disposable queryApplyResult(ScopeCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_APPLY_INFO_URL))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    /**
     * Uploads an image of the anchor application form (multipart field "file", with fileType and
     * bizType); the answer holds the uploaded image's address.
     */
    public Disposable uploadApplyImage(File file, String fileType, int bizType, LifecycleCallback<FileDataBean> callback) {
        RxHttp http = getApi(RxHttp.postForm(getBaseUrl() + ANCHOR_APPLY_UPLOAD_URL))
                .add("fileType", fileType)
                .add("bizType", bizType);
        http.getParam().addFile("file", file.getAbsolutePath());
        return http.asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    /** One page of the user's horn records; params holds pageNum and pageSize. */
    public Disposable getHornList(Map<String, String> params, ScopeCallback<PageList<TheHornItem>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + HORN_LIST_URL))
                .add(params)
                .asParser(new ResponseParser<PageList<TheHornItem>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    // ---- my anchors ----

    /** GET: the followed anchors who are on air now, data {"list":[AttentionEntity...]}. */
    public static final String ATTENTION_LIVING_LIST_URL = "/qiutx-live/v1/attention/anchor/living";

    public Disposable getAttentionLivingList(ScopeCallback<AttentionLivingEntity> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ATTENTION_LIVING_LIST_URL))
                .asResponse(AttentionLivingEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    // ---- live room and in-room guessing ----

    /** GET, userId in the query: the user's balances (integralAmount 球票, balance, validBalance 球钻), data UserInfo. */
    public static final String USER_INFO_URL = "/qiutx-usercenter/app/user/info?userId={userId}";
    /** GET id: one match, data MatchItemBean (the score server's match path). */
    public static final String GUESS_MATCH_URL = "/qiutx-score/v5/match/match";
    /**
     * GET matchId: the guessing odds of a match (path chosen here), data [MatchIndex...] with typeId
     * 1/2/3 before the match and 121/128/122 live.
     */
    public static final String GUESS_ODDS_URL = "/qiutx-live/v1/guess/odds";
    /** POST JSON BtingRequest: places a bet (path chosen here), data the bet placed. */
    public static final String GUESS_BET_URL = "/qiutx-live/v1/guess/bet";
    /**
     * GET startTime, endTime (yyyy-MM-dd), settleStatus (1 unsettled, 2 settled), pageNum, pageSize:
     * the user's bets (path chosen here), data {"totalPage":n,"list":[BtingInfo...]}.
     */
    public static final String GUESS_RECORDS_URL = "/qiutx-live/v1/guess/records";
    /** POST JSON {"bttingNo":".."}: cancels an unsettled bet (path chosen here). */
    public static final String GUESS_CANCEL_URL = "/qiutx-live/v1/guess/cancel";
    /** GET: the exchange privilege of 球票 into 球钻, data ExchangeLimit (the member centre's path). */
    public static final String EXCHANGE_LIMIT_URL = "/qiutx-integral/integral/exchange/privilege/detail/get";
    /** POST JSON {"exchangeAmount":n,"exchangeRate":n}: exchanges 球票 into 球钻 (the member centre's path). */
    public static final String EXCHANGE_URL = "/qiutx-integral/integral/exchange";

    /**
     * GET anchorId (userId of the signed-in user, for fansType): the anchor's live room (path chosen
     * here), data LiveDetailEntityV4.
     */
    public static final String LIVE_DETAIL_URL = "/qiutx-live/v4/live/detail";
    /** GET roomId: how many watch the room now (path chosen here), data "1234". */
    public static final String ONLINE_COUNT_URL = "/qiutx-live/v1/room/online/count";
    /** POST JSON {"anchorId":"..","time":ms}: how long the user has watched the room (path chosen here). */
    public static final String ONLINE_TIME_URL = "/qiutx-live/v1/room/online/time";
    /** GET anchorId: the advertisement over the room's video (path chosen here), data LiveAd. */
    public static final String LIVE_AD_URL = "/qiutx-live/v1/anchor/ad";
    /** GET vid: the high-definition address of a relayed video (path chosen here), data "http://..". */
    public static final String VIDEO_PLAY_URL = "/qiutx-live/v1/video/play/url";
    /**
     * GET anchorId, type (0 day, 1 week): the viewers who gave the anchor most (path chosen here), data
     * [AnchorContribution...] best first.
     */
    public static final String ANCHOR_CONTRIBUTION_URL = "/qiutx-live/v1/anchor/contribution";

    public Disposable getLiveDetail(String anchorId, ScopeCallback<LiveDetailEntityV4> callback) {
        return getApi(RxHttp.get(LIVE_DETAIL_URL))
                .add("anchorId", anchorId)
                .add("userId", loadUserId())
                .asResponse(LiveDetailEntityV4.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getOnlineCount(String roomId, ScopeCallback<String> callback) {
        return getApi(RxHttp.get(ONLINE_COUNT_URL))
                .add("roomId", roomId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable reportOnlineTime(String anchorId, long time, ScopeCallback<String> callback) {
        return getApi(RxHttp.postJson(ONLINE_TIME_URL))
                .add("anchorId", anchorId)
                .add("time", time)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getLiveAd(String anchorId, ScopeCallback<LiveAd> callback) {
        return getApi(RxHttp.get(LIVE_AD_URL))
                .add("anchorId", anchorId)
                .asResponse(LiveAd.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getVideoPlayUrl(String vid, ScopeCallback<String> callback) {
        return getApi(RxHttp.get(VIDEO_PLAY_URL))
                .add("vid", vid)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getAnchorContribution(String anchorId, int type, ScopeCallback<List<AnchorContribution>> callback) {
        return getApi(RxHttp.get(ANCHOR_CONTRIBUTION_URL))
                .add("anchorId", anchorId)
                .add("type", type)
                .asResponseList(AnchorContribution.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getUserWealth(ScopeCallback<UserWealth> callback) {
        return getApi(RxHttp.get(USER_WEALTH_URL))
                .asResponse(UserWealth.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    private RxHttp guessMatch(String matchId) {
        return getApi(RxHttp.get(GUESS_MATCH_URL)).add("id", matchId).add("userId", loadUserId());
    }

    public Disposable getMatchInfo(String matchId, ScopeCallback<MatchItemBean> callback) {
        return guessMatch(matchId)
                .asResponse(MatchItemBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Observable<MatchItemBean> queryMatchInfo(String matchId) {
        return guessMatch(matchId).asResponse(MatchItemBean.class);
    }

    public Observable<List<MatchIndex>> queryOdsIndex(String matchId) {
        return getApi(RxHttp.get(GUESS_ODDS_URL)).add("matchId", matchId).asResponseList(MatchIndex.class);
    }

    public Disposable placeBet(BtingRequest request, LifecycleCallback<Object> callback) {
        return getApi(RxHttp.postJson(GUESS_BET_URL))
                .setJsonParams(new Gson().toJson(request))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    /** One page of the user's bets. */
    public Disposable getBets(Map<String, String> params, LifecycleCallback<PageList<BtingInfo>> callback) {
        return getApi(RxHttp.get(GUESS_RECORDS_URL))
                .add(params)
                .asParser(new ResponseParser<PageList<BtingInfo>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    /** Cancels the bet bttingNo. */
    public Disposable cancelBet(String bttingNo, LifecycleCallback<Object> callback) {
        return getApi(RxHttp.postJson(GUESS_CANCEL_URL))
                .add("bttingNo", bttingNo)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    /** The exchange privilege (limits and rate). */
    public Disposable getExchangeLimit(LifecycleCallback<ExchangeLimit> callback) {
        return getApi(RxHttp.get(EXCHANGE_LIMIT_URL))
                .asResponse(ExchangeLimit.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    /** Exchanges amount 球票 at rate 球票 per 球钻. */
    public Disposable exchange(String amount, String rate, LifecycleCallback<Object> callback) {
        return getApi(RxHttp.postJson(EXCHANGE_URL))
                .add("exchangeAmount", amount)
                .add("exchangeRate", rate)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    // ---- live tab: lists by sport, leaderboards, VIP, VIP seats, activities ----
    // The code names none of these paths; they are chosen in the style of the paths above.

    /** GET sportType, userId, startDate, endDate (yyyy-MM-dd): the matches on air by sport, data MatchInfoGroup. */
    public static final String MATCH_INFO_PATH = "/qiutx-live/v1/match/info";
    /** GET count: the most popular anchors, data [AnchorRankBean...]. */
    public static final String ANCHOR_RANK_URL = "/qiutx-live/v1/rank/anchor";
    /** GET: the viewers who spent most, data [AnchorRankBean...]. */
    public static final String FANS_RANK_URL = "/qiutx-live/v1/rank/fans";
    /** GET anchorId, pageNum, pageSize: the noble viewers seated in an anchor's room, data PageList of AnchorVipSeat. */
    public static final String VIP_SEAT_URL = "/qiutx-live/v1/vip/seat/list";
    /** GET: the noble ranks, data [VipData...]. */
    public static final String VIP_CONFIG_URL = "/qiutx-live/v1/vip/config";
    /** GET: the signed-in user's noble rank, data UserVipInfo. */
    public static final String VIP_USER_URL = "/qiutx-live/v1/vip/user";
    /** GET: the running activities, data [LiveActivities...]. */
    public static final String ACTIVITIES_URL = "/qiutx-live/v1/activities/list";
    /** GET activityLink: the rewards of an invitation activity, data [LiveActivitiesInvite...]. */
    public static final String INVITE_LIST_URL = "/qiutx-live/v1/activities/invite/list";
    /** POST JSON {"id":"..","weChatId":".."}: receives an invitation reward. */
    public static final String INVITE_RECEIVE_URL = "/qiutx-live/v1/activities/invite/receive";
    /** POST JSON {"receiveType":"..","tag":".."}: receives a login gift. */
    public static final String LOGIN_GIFT_RECEIVE_URL = "/qiutx-live/v1/activities/login/gift/receive";

    public Disposable requestMatchInfo(String url, Map<String, String> params, ScopeCallback<MatchInfoGroup> callback) {
        return getApi(RxHttp.get(url))
                .add(params)
                .asResponse(MatchInfoGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    /** The validSeatCount most popular anchors. */
    public Disposable getAnchorRank(int validSeatCount, ScopeCallback<List<AnchorRankBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ANCHOR_RANK_URL))
                .add("count", validSeatCount)
                .asResponseList(AnchorRankBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getFansRank(ScopeCallback<List<AnchorRankBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + FANS_RANK_URL))
                .asResponseList(AnchorRankBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    /** One page of the noble viewers seated in the room of anchorId; params holds pageNum and pageSize. */
    public Disposable getVipSeats(String anchorId, Map<String, String> params, ScopeCallback<PageList<AnchorVipSeat>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + VIP_SEAT_URL))
                .add("anchorId", anchorId)
                .add(params)
                .asParser(new ResponseParser<PageList<AnchorVipSeat>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getVipConfig(ScopeCallback<List<VipData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + VIP_CONFIG_URL))
                .asResponseList(VipData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getUserVipInfo(ScopeCallback<UserVipInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + VIP_USER_URL))
                .asResponse(UserVipInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getActivities(ScopeCallback<List<LiveActivities>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ACTIVITIES_URL))
                .asResponseList(LiveActivities.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable getInviteList(String activityLink, ScopeCallback<List<LiveActivitiesInvite>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + INVITE_LIST_URL))
                .add("activityLink", activityLink)
                .asResponseList(LiveActivitiesInvite.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable receiveInvite(String id, String weChatId, LifecycleCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + INVITE_RECEIVE_URL))
                .add("id", id)
                .add("weChatId", weChatId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toLifecycle(callback));
    }

    /** The login gifts of the activity activityLink (LOGIN_GIFT_URL). */
    public Disposable getLoginGiftList(String activityLink, ScopeCallback<List<LoginGift>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + LOGIN_GIFT_URL))
                .add("activityLink", activityLink)
                .asResponseList(LoginGift.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    public Disposable receiveLoginGift(String receiveType, String tag, ScopeCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + LOGIN_GIFT_RECEIVE_URL))
                .add("receiveType", receiveType)
                .add("tag", tag)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, toScope(callback));
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the failure method of the
     * callback.
     */
    public static void dispatchCallbackError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyCallbackError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveCallbackError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void dispatchLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void f0(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleLiveLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLifecycleCallbackError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLifecycleErrorSecond(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void r(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void relayLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void t1(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void applyScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void dispatchScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void forwardScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void H(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleLiveError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleLiveFourthError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleLiveScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleLiveSecondError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleLiveThirdError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleRequestError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleScopeRequestError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void O1(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onChatScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onDetailError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onFetchError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onListError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveDeleteError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveFetchError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveQueryError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveReadError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveRefreshError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveRequestError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveRoomError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveScopeAltError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveScopeError7(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveScopeErrorD(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveScopeErrorE(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveScopeErrorI(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveScopeErrorN(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveScopeErrorW(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveScopeRetryError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveScopeThirdError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveSubmitError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveSyncError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLiveUpdateError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLoadError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onQueryError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onScopeCallbackError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onScopeErrorFifth(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onScopeErrorFourth(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onScopeErrorSecond(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onScopeErrorThird(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void q(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void q1(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void relayScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void reportScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void W1(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void X1(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void Z(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }

    /*
     * Error forwards of the com.meltetor handlers that hold no callback: the error is logged.
     */
    public static void handleError(ErrorInfo info) { Log.w("LiveHttpApi", info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void onLiveNoCallbackError(ErrorInfo info) { Log.w("LiveHttpApi", info.getErrorCode() + " " + info.getErrorMsg()); }
}
