package cn.dalrelia.com.user.service;

import cn.dalrelia.com.common.api.ErrorInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Map;

import capture.utils.SchedulersUtils;
import cn.dalrelia.com.baselib.data.UserAnchor;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.UserWealth;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd1.data.LoginParams;
import cn.dalrelia.com.lqd1.data.PersonalInfo;
import cn.dalrelia.com.user.data.Amount;
import cn.dalrelia.com.user.data.AttentionItemData;
import cn.dalrelia.com.user.data.FileDataBean;
import cn.dalrelia.com.user.data.LiveDetailEntityV2;
import cn.dalrelia.com.user.data.MessageInfo;
import cn.dalrelia.com.user.data.MySystemMessageInfo;
import cn.dalrelia.com.user.data.ProblemData;
import cn.dalrelia.com.user.data.UserMessagerBean;
import cn.dalrelia.com.user.data.UserNameAlterData;
import cn.dalrelia.com.skin.SkinInfo;
import cn.dalrelia.com.user.data.ThirdLoginData;
import cn.dalrelia.com.user.data.UserTk;

import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;
import rxhttp.wrapper.entity.PageList;
import rxhttp.wrapper.parse.ResponseParser;
import cn.dalrelia.com.baselib.data.ConfigData;
import cn.dalrelia.com.user.data.InviteBean;
import cn.dalrelia.com.user.data.OrderCloseEntity;
import cn.dalrelia.com.user.data.OrderEntity;
import cn.dalrelia.com.user.data.PurseData;
import cn.dalrelia.com.user.data.RechargeEntity;
import cn.dalrelia.com.user.data.RemittanceRecord;
import cn.dalrelia.com.user.data.VisitorRecord;
import cn.dalrelia.com.user.data.WalTabList;
import cn.dalrelia.com.user.data.WallRechargeData;
import cn.dalrelia.com.user.data.WallSpendData;
import cn.dalrelia.com.user.data.WdAccount;
import cn.dalrelia.com.user.data.WdAccountReqBody;
import cn.dalrelia.com.user.data.WdData;
import cn.dalrelia.com.user.data.WdInfoBean;
import cn.dalrelia.com.user.data.WdListBean;
import com.google.gson.Gson;
import io.reactivex.Observable;

/**
 * Requests of the user centre: the signed-in user's info, wealth, anchor record, wallet balance,
 * messages, profile counts and avatar upload. Requests with a LifecycleCallback end with its
 * owner; those with an ApiCallback answer on the main thread until the returned Disposable is
 * disposed.
 */
public class UserHttpApi extends BaseHttpApi {

    private static final String USER_CENTER = StringChartConstant.SERVICE_PREFIX + "-usercenter";
    private static final String SUPPORT = StringChartConstant.SERVICE_PREFIX + "-support";
    private static final String LIVE = StringChartConstant.SERVICE_PREFIX + "-live";

    /** 用户信息 */
    public static final String USER_INFO = USER_CENTER + "/app/user/info";
    /** 修改用户信息 */
    public static final String USER_INFO_UPDATE = USER_CENTER + "/app/user/info/update";
    /** 财富等级 */
    public static final String USER_WEALTH = USER_CENTER + "/app/user/wealth";
    /** 主播身份 */
    public static final String USER_ANCHOR = USER_CENTER + "/app/user/anchor";
    /** 个人主页计数(粉丝/关注) */
    public static final String PERSONAL_INFO = USER_CENTER + "/app/user/personal/info";
    /** 钱包余额 */
    public static final String WALLET_AMOUNT = USER_CENTER + "/app/wallet/amount";
    /** 未读消息数 */
    public static final String MESSAGE_UNREAD_COUNT = USER_CENTER + "/app/message/unread/count";
    /** 消息全部已读 */
    public static final String MESSAGE_READ = USER_CENTER + "/app/message/read";
    /** 是否可直接上传头像 */
    public static final String AVATAR_UPLOAD_CHECK = USER_CENTER + "/app/user/avatar/upload/check";
    /** Banner 配置 */
    public static final String BANNER_LIST = SUPPORT + "/app/banner/list";
    /** 文件上传 */
    public static final String FILE_UPLOAD = SUPPORT + "/app/file/upload";
    /** 主播直播间信息(公告) */
    public static final String LIVE_DETAIL = LIVE + "/v1/live/detail";

    /**
     * The user's info by uid; the answer is the whole UserInfo.
     */
    public Disposable getUserInfo(long uid, LifecycleCallback<UserInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_INFO))
                .add("uid", uid)
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Sets the signed-in user's fields given in map (headImg, nickName, personalDesc, ...).
     */
    public Disposable updateUserInfo(Map<String, String> map, LifecycleCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + USER_INFO_UPDATE))
                .add(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getUserWealth(LifecycleCallback<UserWealth> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_WEALTH))
                .asResponse(UserWealth.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getUserAnchor(LifecycleCallback<UserAnchor> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_ANCHOR))
                .asResponse(UserAnchor.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Fans and follow counts of the user userId.
     */
    public Disposable getPersonalInfo(String userId, ApiCallback<PersonalInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + PERSONAL_INFO))
                .add("userId", userId)
                .asResponse(PersonalInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * The signed-in user's wallet balance.
     */
    public Disposable getCurrentAmount(LifecycleCallback<Amount> callback) {
        return getApi(RxHttp.get(getBaseUrl() + WALLET_AMOUNT))
                .asResponse(Amount.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * The live room of anchor anchorId as user uid sees it (its notice text).
     */
    public Disposable getLiveDetail(String anchorId, long uid, LifecycleCallback<LiveDetailEntityV2> callback) {
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_DETAIL))
                .add("anchorId", anchorId)
                .add("uid", uid)
                .asResponse(LiveDetailEntityV2.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * The number of the signed-in user's unread messages.
     */
    public Disposable getUnreadMessageCount(ApiCallback<Integer> callback) {
        return getApi(RxHttp.get(getBaseUrl() + MESSAGE_UNREAD_COUNT))
                .asResponse(Integer.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Marks all of the signed-in user's messages read.
     */
    public Disposable updateMessageRead(ApiCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + MESSAGE_READ))
                .add("uid", getUid())
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * The banners of one place in the app; map holds client and position.
     */
    public Disposable getBannerList(Map<String, String> map, ApiCallback<List<CommonBannerInfo>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + BANNER_LIST))
                .add(map)
                .asResponseList(CommonBannerInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Whether the user may upload an avatar of their own: the answer is the text "true" when so.
     */
    public Disposable checkAvatarUpload(LifecycleCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + AVATAR_UPLOAD_CHECK))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Uploads file (multipart field "file") of the given type ("1" = avatar); the answer holds the
     * uploaded image's address.
     */
    public Disposable uploadFile(File file, String type, LifecycleCallback<FileDataBean> callback) {
        RxHttp http = getApi(RxHttp.postForm(getBaseUrl() + FILE_UPLOAD))
                .add("type", type);
        http.getParam().addFile("file", file.getAbsolutePath());
        return http.asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- main screen ----

    /** 上报推荐人 code: POST form agentCode, deviceId; data ignored. */
    public static final String AGENT_CODE_UPLOAD = USER_CENTER + "/app/user/agent/code";

    /**
     * Sends the referrer (agent) code kept on this device to the server: the channel number the
     * main screen took from a shared link on the clipboard (SpUtil "SP_CHANNEL_NUM"). Runs at
     * start and on every sign-in, so the server links the code to the device and, once signed in,
     * to the user (uid/token headers). Nothing is sent while no code is kept; a failure is ignored.
     */
    public void upAgentCode() {
        String agentCode = SpUtil.getString("SP_CHANNEL_NUM");
        if (TextUtils.isEmpty(agentCode)) {
            return;
        }
        getApi(RxHttp.postForm(getBaseUrl() + AGENT_CODE_UPLOAD))
                .add("agentCode", agentCode)
                .add("deviceId", getDeviceId())
                .asResponse(String.class)
                .subscribe(s -> {
                }, (OnError) e -> {
                });
    }

    // ---- UserProvider ----

    /** 退出登录: POST json uid; data ignored (UserInfo when given). */
    public static final String LOGOUT = "/qiutx-passport/app/logout";
    /** 上传用户字符串数据: POST json {"data": s}; data = the stored string. */
    public static final String USER_DATA_UPLOAD = USER_CENTER + "/app/user/data/upload";
    /** 读取用户字符串数据: GET key=s; data = the string stored under s. */
    public static final String USER_DATA = USER_CENTER + "/app/user/data";

    /**
     * Ends the signed-in user's session on the server.
     */
    public Disposable logout(LifecycleCallback<UserInfo> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + LOGOUT))
                .add("uid", getUid())
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Stores the string s on the server for the signed-in user.
     */
    public Disposable uploadStringData(String s, LifecycleCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + USER_DATA_UPLOAD))
                .add("data", s)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Reads the signed-in user's string stored under the key s.
     */
    public Disposable fetchStringData(String s, LifecycleCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_DATA))
                .add("key", s)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- Sign-in, registration and password (LiveRManLiActivity, AlphaEmptyPlayerActivity, RigActivity) ----

    private static final String PASSPORT = StringChartConstant.SERVICE_PREFIX + "-passport";
    /** 发送短信验证码: POST json mobile, areaNo, type; data ignored. */
    public static final String SMS_CODE = PASSPORT + "/app/sms/send";
    /** 验证码登录(新号码即注册): POST json mobile, code, areaNo, ...; data = the user with its token (isRes "1" for a new account). */
    public static final String LOGIN_BY_CODE = PASSPORT + "/app/login/code";
    /** 密码登录: POST json mobile, password, areaNo; data = the user with its token. */
    public static final String LOGIN_BY_PASSWORD = PASSPORT + "/app/login/password";
    /** 第三方授权校验: POST json openId, accessToken, thirdType; data = ThirdLoginData. */
    public static final String THIRD_VERIFY = PASSPORT + "/app/third/verify";
    /** 第三方账号登录(已绑定): POST json mobile, code, areaNo, openId, thirdType; data = the user. */
    public static final String THIRD_BIND = PASSPORT + "/app/third/bind";
    /** 注册第一步, 校验验证码: POST json mobile, code, areaNo; data = {"tk"}. */
    public static final String REGISTER_CHECK = PASSPORT + "/app/register/check";
    /** 注册提交: POST json mobile, areaNo, tk, password; data = the user. */
    public static final String REGISTER_SUBMIT = PASSPORT + "/app/register/submit";
    /** 申请设置密码的凭证 (signed in): GET; data = {"tk"}. */
    public static final String TOKEN_APPLY = PASSPORT + "/app/token/apply";
    /** 设置密码: POST json mobile, password, tk; data = a message. */
    public static final String PASSWORD_SET = PASSPORT + "/app/password/set";
    /** 找回密码, 校验验证码: POST json mobile, code, areaNo; data = {"tk"}. */
    public static final String PASSWORD_CODE_CHECK = PASSPORT + "/app/password/code/check";
    /** 找回密码, 设置新密码: POST json mobile, areaNo, tk, password; data = the user, signed in. */
    public static final String PASSWORD_RESET = PASSPORT + "/app/password/reset";
    /** 修改手机号 (signed in): POST json mobile, code, areaNo; data = a message. */
    public static final String MOBILE_UPDATE = USER_CENTER + "/app/user/mobile/update";
    /** 渠道号上报: POST json channel, uid, deviceId. */
    public static final String CHANNEL_REPORT = USER_CENTER + "/app/user/channel";

    /** Sends an SMS code to the phone; type "1" is the sign-in code. */
    public Disposable getAuthCode(String phone, String areaNo, String type, ApiCallback<String> callback) {
        return answer(getApi(RxHttp.postJson(getBaseUrl() + SMS_CODE))
                .add("mobile", phone).add("areaNo", areaNo).add("type", type), String.class, callback);
    }

    /** Sends an SMS code to the phone (type "3": changing the signed-in user's phone). */
    public Disposable getAuthCode(String phone, String areaNo, String type, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.postJson(getBaseUrl() + SMS_CODE))
                .add("mobile", phone).add("areaNo", areaNo).add("type", type)
                .asResponse(String.class), callback);
    }

    /** Changes the signed-in user's phone to mobile, checked by the SMS code sent to it. */
    public Disposable changePhone(String mobile, String code, String areaNo, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.postJson(getBaseUrl() + MOBILE_UPDATE))
                .add("mobile", mobile).add("code", code).add("areaNo", areaNo)
                .asResponse(String.class), callback);
    }

    /** Signs in by SMS code; an unknown number gets a new account. inviteCode may be empty. */
    public Disposable loginByAuthCode(String phone, String code, String areaNo, LoginParams params, boolean notViewPwd,
                                      String inviteCode, ApiCallback<UserInfo> callback) {
        return answer(getApi(RxHttp.postJson(getBaseUrl() + LOGIN_BY_CODE))
                .add("mobile", phone).add("code", code).add("areaNo", areaNo)
                .add("notViewPwd", notViewPwd).add("inviteCode", inviteCode), UserInfo.class, callback);
    }

    /** Signs in by SMS code and binds the third-party account thirdPartyId to the phone. */
    public Disposable loginByAuthCode(String phone, String code, String thirdPartyId, ThirdLoginData third,
                                      ApiCallback<UserInfo> callback) {
        return answer(getApi(RxHttp.postJson(getBaseUrl() + LOGIN_BY_CODE))
                .add("mobile", phone).add("code", code)
                .add("openId", thirdPartyId).add("thirdType", third.getThirdType()), UserInfo.class, callback);
    }

    public Disposable loginByPass(String phone, String password, String areaNo, boolean notViewPwd,
                                  ApiCallback<UserInfo> callback) {
        return answer(getApi(RxHttp.postJson(getBaseUrl() + LOGIN_BY_PASSWORD))
                .add("mobile", phone).add("password", password).add("areaNo", areaNo)
                .add("notViewPwd", notViewPwd), UserInfo.class, callback);
    }

    public Disposable verifyThirdAuth(String openId, String accessToken, String thirdType,
                                      ApiCallback<ThirdLoginData> callback) {
        return answer(getApi(RxHttp.postJson(getBaseUrl() + THIRD_VERIFY))
                .add("openId", openId).add("accessToken", accessToken).add("thirdType", thirdType),
                ThirdLoginData.class, callback);
    }

    /** Signs in with a third-party account that is bound already (phone, code and area may be empty). */
    public Disposable bindThirdAccount(String phone, String code, String areaNo, ThirdLoginData third,
                                       ApiCallback<UserInfo> callback) {
        return answer(getApi(RxHttp.postJson(getBaseUrl() + THIRD_BIND))
                .add("mobile", phone).add("code", code).add("areaNo", areaNo)
                .add("openId", third.getOpenId()).add("thirdType", third.getThirdType()), UserInfo.class, callback);
    }

    /** Reports the channel a new user came from; the answer is ignored. */
    public Disposable postChannelNum(String channel, String uid, String deviceId) {
        return getApi(RxHttp.postJson(getBaseUrl() + CHANNEL_REPORT))
                .add("channel", channel).add("uid", uid).add("deviceId", deviceId)
                .asResponse(String.class)
                .subscribe(s -> {
                }, (OnError) e -> {
                });
    }

    public Disposable registerUserFirstStep(String phone, String code, String areaNo, ApiCallback<UserTk> callback) {
        return answer(getApi(RxHttp.postJson(getBaseUrl() + REGISTER_CHECK))
                .add("mobile", phone).add("code", code).add("areaNo", areaNo), UserTk.class, callback);
    }

    public Disposable submitUser(String phone, String areaNo, String tk, String password, ApiCallback<UserInfo> callback) {
        return answer(getApi(RxHttp.postJson(getBaseUrl() + REGISTER_SUBMIT))
                .add("mobile", phone).add("areaNo", areaNo).add("tk", tk).add("password", password),
                UserInfo.class, callback);
    }

    /** The signed-in user's info (by the request's token). */
    public Disposable getUserInfo(ApiCallback<UserInfo> callback) {
        return answer(getApi(RxHttp.get(getBaseUrl() + USER_INFO)), UserInfo.class, callback);
    }

    /** The signed-in user's info (by the request's token). */
    public Disposable getUserInfo(LifecycleCallback<UserInfo> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + USER_INFO))
                .asResponse(UserInfo.class), callback);
    }

    /** A one-time credential (tk) of the signed-in user for setting a password. */
    public Disposable requestToken(LifecycleCallback<UserInfo> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + TOKEN_APPLY))
                .asResponse(UserInfo.class), callback);
    }

    public Disposable setPassword(String phone, String password, String tk, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.postJson(getBaseUrl() + PASSWORD_SET))
                .add("mobile", phone).add("password", password).add("tk", tk)
                .asResponse(String.class), callback);
    }

    /** Checks the SMS code of a password reset; the answer carries the reset credential (tk). */
    public Disposable checkFindPassCode(String phone, String code, String areaNo, ApiCallback<UserInfo> callback) {
        return answer(getApi(RxHttp.postJson(getBaseUrl() + PASSWORD_CODE_CHECK))
                .add("mobile", phone).add("code", code).add("areaNo", areaNo), UserInfo.class, callback);
    }

    /** Sets the new password of a reset; the answer is the user, signed in. */
    public Disposable resetPassword(String phone, String areaNo, String tk, String password, ApiCallback<UserInfo> callback) {
        return answer(getApi(RxHttp.postJson(getBaseUrl() + PASSWORD_RESET))
                .add("mobile", phone).add("areaNo", areaNo).add("tk", tk).add("password", password),
                UserInfo.class, callback);
    }

    private static <T> Disposable answer(RxHttp http, Class<T> type, ApiCallback<T> callback) {
        return onMain(http.asResponse(type), callback);
    }

    // ---- follows, fans and user home ----

    /** 关注: POST json focusUserId; data ignored. */
    public static final String ATTENTION_ADD = USER_CENTER + "/app/attention/add";
    /** 取消关注: POST json focusUserId; data ignored. */
    public static final String ATTENTION_CANCEL = USER_CENTER + "/app/attention/cancel";
    /** 关注列表: GET pageNum, pageSize, focusUserId, type (1 users, 2 anchors, 3 experts); data PageList of AttentionItemData. */
    public static final String ATTENTION_LIST = USER_CENTER + "/app/attention/list";
    /** 粉丝列表: GET pageNum, pageSize, userId; data [AttentionItemData...]. */
    public static final String FANS_LIST = USER_CENTER + "/app/fans/list";

    /**
     * The signed-in user starts following focusUserId.
     */
    public Disposable addAttention(String focusUserId, LifecycleCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + ATTENTION_ADD))
                .add("focusUserId", focusUserId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * The signed-in user stops following focusUserId.
     */
    public Disposable cancelAttention(String focusUserId, LifecycleCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + ATTENTION_CANCEL))
                .add("focusUserId", focusUserId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * One page of the users that focusUserId follows; params holds pageNum, pageSize, focusUserId and type.
     */
    public Disposable getAttentionList(Map<String, String> params, ScopeCallback<PageList<AttentionItemData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ATTENTION_LIST))
                .add(params)
                .asParser(new ResponseParser<PageList<AttentionItemData>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Page pageNum of the fans of userId.
     */
    public Disposable getFansList(String userId, int pageNum, int pageSize, LifecycleCallback<List<AttentionItemData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + FANS_LIST))
                .add("userId", userId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponseList(AttentionItemData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- wallet: recharge, records, withdrawal, invitations ----
    // The code names none of these paths; they are chosen in the style of WALLET_AMOUNT.

    /** 充值渠道: data = [WalTabList]. */
    public static final String WALLET_RECHARGE_CHANNEL = USER_CENTER + "/app/wallet/recharge/channel";
    /** 充值开关: data = true when recharging is open. */
    public static final String WALLET_PAY_SWITCH = USER_CENTER + "/app/wallet/pay/switch";
    /** 充值下单: POST json channelId, amount (球钻), subject, body; data = RechargeEntity. */
    public static final String WALLET_RECHARGE_ORDER = USER_CENTER + "/app/wallet/recharge/order";
    /** 订单详情: GET payOrderId; data = OrderEntity. */
    public static final String WALLET_ORDER_QUERY = USER_CENTER + "/app/wallet/order/query";
    /** 取消订单: POST json payOrderId; data = OrderCloseEntity. */
    public static final String WALLET_ORDER_CLOSE = USER_CENTER + "/app/wallet/order/close";
    /** 订单支付中: POST json payOrderId; data = OrderCloseEntity. */
    public static final String WALLET_ORDER_PAYING = USER_CENTER + "/app/wallet/order/paying";
    /** 充值客服 QQ: data = [ConfigData]. */
    public static final String WALLET_QQ = SUPPORT + "/app/config/wallet/qq";
    /** 兑换额度: data = WdInfoBean. */
    public static final String WALLET_EXCHANGE_INFO = USER_CENTER + "/app/wallet/exchange/info";
    /** 兑换: POST json amount (1/100); data = the message to show. */
    public static final String WALLET_EXCHANGE = USER_CENTER + "/app/wallet/exchange";
    /** 充值记录: GET pageNum, pageSize; data = WallRechargeData. */
    public static final String WALLET_RECHARGE_LIST = USER_CENTER + "/app/wallet/recharge/list";
    /** 消费记录: GET pageNum, pageSize, year, month; data = PageList of WallSpendListData. */
    public static final String WALLET_SPEND_LIST = USER_CENTER + "/app/wallet/spend/list";
    /** 提现记录: GET pageNum, pageSize, startTime, endTime; data = WdListBean. */
    public static final String WALLET_WITHDRAW_LIST = USER_CENTER + "/app/wallet/withdraw/list";
    /** 提现钱包: data = PurseData. */
    public static final String WALLET_PURSE = USER_CENTER + "/app/wallet/purse";
    /** 提现身份: data = true when the user withdraws 球钻, false when cash. */
    public static final String WALLET_IDENTITY = USER_CENTER + "/app/wallet/identity";
    /** 提现: POST json type (0 钱包, 1 支付宝, 2 银行卡), password, amount (1/100), account, code; data = WdData. */
    public static final String WALLET_WITHDRAW = USER_CENTER + "/app/wallet/withdraw";
    /** 设置提现密码: POST json password, code; data = true. */
    public static final String WALLET_PASSWORD = USER_CENTER + "/app/wallet/password";
    /** 提现账户: GET bankType (1 支付宝, 2 银行卡); data = [WdAccount]. */
    public static final String WALLET_ACCOUNT_LIST = USER_CENTER + "/app/wallet/account/list";
    /** 绑定提现账户: POST json WdAccountReqBody. */
    public static final String WALLET_ACCOUNT_BIND = USER_CENTER + "/app/wallet/account/bind";
    /** 解绑提现账户: POST json WdAccountReqBody. */
    public static final String WALLET_ACCOUNT_UNBIND = USER_CENTER + "/app/wallet/account/unbind";
    /** 支持的银行: GET type; data = [bank name]. */
    public static final String WALLET_BANK_LIST = USER_CENTER + "/app/wallet/bank/list";
    /** 邀请信息: data = InviteBean. */
    public static final String INVITE_INFO = USER_CENTER + "/app/invite/info";
    /** 被邀请人访问记录: GET pageSize, pageNum; data = VisitorRecord. */
    public static final String INVITE_VISITOR_LIST = USER_CENTER + "/app/invite/visitor/list";
    /** 佣金提现: POST json account, amount (1/100), type (1 银行卡, 2 支付宝). */
    public static final String INVITE_WITHDRAW = USER_CENTER + "/app/invite/withdraw";
    /** 佣金提现记录: GET pageSize, pageNum; data = RemittanceRecord. */
    public static final String INVITE_WITHDRAW_LIST = USER_CENTER + "/app/invite/withdraw/list";

    private static <T> Disposable onMain(Observable<T> request, ApiCallback<T> callback) {
        return request.subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    private static <T> Disposable onOwner(Observable<T> request, LifecycleCallback<T> callback) {
        return request.as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** The wallet balance, for a view model. */
    public Disposable getCurrentAmount(ApiCallback<Amount> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_AMOUNT)).asResponse(Amount.class), callback);
    }

    public Disposable getRechargeChannels(ApiCallback<List<WalTabList>> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_RECHARGE_CHANNEL)).asResponseList(WalTabList.class), callback);
    }

    public Disposable getPaySwitch(ApiCallback<Boolean> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_PAY_SWITCH)).asResponse(Boolean.class), callback);
    }

    /** Places a recharge order of amount 球钻 on channelId. */
    public Disposable produceOrder(String channelId, int amount, String subject, String body, ApiCallback<RechargeEntity> callback) {
        return onMain(getApi(RxHttp.postJson(getBaseUrl() + WALLET_RECHARGE_ORDER))
                .add("channelId", channelId)
                .add("amount", amount)
                .add("subject", subject)
                .add("body", body)
                .asResponse(RechargeEntity.class), callback);
    }

    public Disposable queryPayOrder(String payOrderId, ApiCallback<OrderEntity> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_ORDER_QUERY)).add("payOrderId", payOrderId)
                .asResponse(OrderEntity.class), callback);
    }

    public Disposable closeOrder(String payOrderId, ApiCallback<OrderCloseEntity> callback) {
        return onMain(getApi(RxHttp.postJson(getBaseUrl() + WALLET_ORDER_CLOSE)).add("payOrderId", payOrderId)
                .asResponse(OrderCloseEntity.class), callback);
    }

    public Disposable payingOrder(String payOrderId, ApiCallback<OrderCloseEntity> callback) {
        return onMain(getApi(RxHttp.postJson(getBaseUrl() + WALLET_ORDER_PAYING)).add("payOrderId", payOrderId)
                .asResponse(OrderCloseEntity.class), callback);
    }

    public Disposable getWalletQQ(ApiCallback<List<ConfigData>> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_QQ)).asResponseList(ConfigData.class), callback);
    }

    public Disposable queryWdInfo(ApiCallback<WdInfoBean> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_EXCHANGE_INFO)).asResponse(WdInfoBean.class), callback);
    }

    /** Exchanges amount (1/100 units) of the wallet balance. */
    public Disposable exchange(String amount, ApiCallback<String> callback) {
        return onMain(getApi(RxHttp.postJson(getBaseUrl() + WALLET_EXCHANGE)).add("amount", amount)
                .asResponse(String.class), callback);
    }

    public Disposable getRechargeList(Map<String, String> map, ApiCallback<WallRechargeData> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_RECHARGE_LIST)).add(map).asResponse(WallRechargeData.class), callback);
    }

    public Disposable getSpendList(Map<String, String> map, ScopeCallback<PageList<WallSpendData.WallSpendListData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + WALLET_SPEND_LIST))
                .add(map)
                .asParser(new ResponseParser<PageList<WallSpendData.WallSpendListData>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getWithdrawList(Map<String, String> map, ApiCallback<WdListBean> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_WITHDRAW_LIST)).add(map).asResponse(WdListBean.class), callback);
    }

    public Disposable getPurse(ApiCallback<PurseData> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_PURSE)).asResponse(PurseData.class), callback);
    }

    public Disposable getUserIdentity(ApiCallback<Boolean> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_IDENTITY)).asResponse(Boolean.class), callback);
    }

    /** Withdraws amount (1/100 units) of the purse to type (0 钱包, 1 支付宝, 2 银行卡) account. */
    public Disposable withdraw(int type, String password, String amount, String account, String code, ApiCallback<WdData> callback) {
        return onMain(getApi(RxHttp.postJson(getBaseUrl() + WALLET_WITHDRAW))
                .add("type", type)
                .add("password", password)
                .add("amount", amount)
                .add("account", account)
                .add("code", code)
                .asResponse(WdData.class), callback);
    }

    /** Sets the withdrawal password (its MD5) with the SMS code. */
    public Disposable setWithdrawPassword(String password, String code, ApiCallback<Boolean> callback) {
        return onMain(getApi(RxHttp.postJson(getBaseUrl() + WALLET_PASSWORD))
                .add("password", password)
                .add("code", code)
                .asResponse(Boolean.class), callback);
    }

    /** The bound withdrawal accounts of type pwType (1 支付宝, 2 银行卡). */
    public Disposable getWdAccounts(int pwType, ApiCallback<List<WdAccount>> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_ACCOUNT_LIST)).add("bankType", pwType)
                .asResponseList(WdAccount.class), callback);
    }

    /** Binds a withdrawal account. */
    public Disposable bindWdAccount(WdAccountReqBody reqBody, ApiCallback<String> callback) {
        return onMain(getApi(RxHttp.postJson(getBaseUrl() + WALLET_ACCOUNT_BIND)).setJsonParams(new Gson().toJson(reqBody))
                .asResponse(String.class), callback);
    }

    /** Unbinds a withdrawal account. */
    public Disposable unbindWdAccount(WdAccountReqBody reqBody, ApiCallback<String> callback) {
        return onMain(getApi(RxHttp.postJson(getBaseUrl() + WALLET_ACCOUNT_UNBIND)).setJsonParams(new Gson().toJson(reqBody))
                .asResponse(String.class), callback);
    }

    /** The banks a card of type pageType may be bound from. */
    public Disposable getBanks(int pageType, ApiCallback<List<String>> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + WALLET_BANK_LIST)).add("type", pageType)
                .asResponseList(String.class), callback);
    }

    public Disposable getInviteInfo(ApiCallback<InviteBean> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + INVITE_INFO)).asResponse(InviteBean.class), callback);
    }

    public Disposable getInviteInfo(LifecycleCallback<InviteBean> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + INVITE_INFO)).asResponse(InviteBean.class), callback);
    }

    /** A page of the visitors who came through the user's invitation. */
    public Disposable getVisitorRecords(int pageSize, int pageNum, ApiCallback<VisitorRecord> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + INVITE_VISITOR_LIST)).add("pageSize", pageSize).add("pageNum", pageNum)
                .asResponse(VisitorRecord.class), callback);
    }

    /** Withdraws amount (1/100 units, as text) of the commission to account by way (1 银行卡, 2 支付宝). */
    public Disposable applyWithdraw(String account, String amount, int way, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.postJson(getBaseUrl() + INVITE_WITHDRAW))
                .add("account", account)
                .add("amount", amount)
                .add("type", way)
                .asResponse(String.class), callback);
    }

    public Disposable getRemittanceRecords(int pageSize, int pageNum, LifecycleCallback<RemittanceRecord> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + INVITE_WITHDRAW_LIST)).add("pageSize", pageSize).add("pageNum", pageNum)
                .asResponse(RemittanceRecord.class), callback);
    }

    // ---- me tab: profile, messages, help, skins and the account ----
    // The code names none of these paths; they are chosen in the style of the neighbouring ones.

    /** 昵称可否修改: data = UserNameAlterData. */
    public static final String NICKNAME_STATUS = USER_CENTER + "/app/user/nickname/status";
    /** 可选头像: data = [image url]. */
    public static final String AVATAR_LIST = USER_CENTER + "/app/user/avatar/list";
    /** 修改直播间公告: POST json notice; data ignored. */
    public static final String ANCHOR_NOTICE_UPDATE = LIVE + "/v1/live/notice/update";
    /** 赞我的: GET pageNum, pageSize; data = PageList of MessageInfo.MessageBean. */
    public static final String MESSAGE_LIKE_LIST = USER_CENTER + "/app/message/like/list";
    /** 评论/回复我的: GET pageNum, pageSize; data = PageList of MessageInfo.MessageBean. */
    public static final String MESSAGE_COMMENT_LIST = USER_CENTER + "/app/message/comment/list";
    /** 某用户的消息: GET pageNum, pageSize, userId; data = PageList of MessageInfo.MessageBean. */
    public static final String MESSAGE_USER_LIST = USER_CENTER + "/app/message/user/list";
    /** 系统消息: GET pageNum, pageSize; data = [MySystemMessageInfo]. */
    public static final String MESSAGE_SYSTEM_LIST = USER_CENTER + "/app/message/system/list";
    /** 消息分类: GET userId (or pageNum); data = [UserMessageListBeen], paged as UserMessagerBean. */
    public static final String MESSAGE_TYPE_LIST = USER_CENTER + "/app/message/type/list";
    /** 一类消息: GET type, uid; data = [MesTypeListBeen]. */
    public static final String MESSAGE_TYPE_DETAIL = USER_CENTER + "/app/message/type/detail";
    /** 删除一类消息: POST json id. */
    public static final String MESSAGE_DELETE = USER_CENTER + "/app/message/delete";
    /** 一类消息已读: POST json id. */
    public static final String MESSAGE_TYPE_READ = USER_CENTER + "/app/message/type/read";
    /** 配置项: GET type (1 主播联系QQ, 3 客服QQ, 17 运营方); data = [ConfigData]. */
    public static final String CONFIG_LIST = SUPPORT + "/app/config/list";
    /** 主播签约状态: POST json userIds; data = the contract, [] when none. */
    public static final String ANCHOR_CONTRACT = LIVE + "/v1/anchor/contract";
    /** 注销账户: POST json code (SMS code of type "4"); data ignored. */
    public static final String USER_UNREGISTER = USER_CENTER + "/app/user/unregister";
    /** 皮肤列表: data = [SkinInfo]. */
    public static final String SKIN_LIST = SUPPORT + "/app/skin/list";
    /** 常见问题: data = [ProblemData]. */
    public static final String PROBLEM_LIST = SUPPORT + "/app/help/problem/list";
    /** 意见反馈: POST json content, contact, images (uploaded picture urls, comma separated); data ignored. */
    public static final String FEEDBACK = SUPPORT + "/app/feedback";

    /** Sets the password of the signed-in user by the credential tk and the SMS code sent to mobile. */
    public Disposable setPassword(String mobile, String password, String tk, String code, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.postJson(getBaseUrl() + PASSWORD_SET))
                .add("mobile", mobile).add("password", password).add("tk", tk).add("code", code)
                .asResponse(String.class), callback);
    }

    public Disposable getNickNameAlterStatus(LifecycleCallback<UserNameAlterData> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + NICKNAME_STATUS)).asResponse(UserNameAlterData.class), callback);
    }

    /** The avatars the user may choose from. */
    public Disposable getAvatars(LifecycleCallback<List<String>> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + AVATAR_LIST)).asResponseList(String.class), callback);
    }

    /** Sets the notice of the signed-in anchor's live room. */
    public Disposable setAnchorNotice(String notice, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.postJson(getLiveBaseUrl() + ANCHOR_NOTICE_UPDATE))
                .add("notice", notice).asResponse(String.class), callback);
    }

    /** A page of the messages that like (likeMe) or comment on the user's posts. */
    public Disposable getMessageList(Map<String, String> params, boolean likeMe, ScopeCallback<PageList<MessageInfo.MessageBean>> callback) {
        return onScope(getApi(RxHttp.get(getBaseUrl() + (likeMe ? MESSAGE_LIKE_LIST : MESSAGE_COMMENT_LIST))).add(params)
                .asParser(new ResponseParser<PageList<MessageInfo.MessageBean>>() {}), callback);
    }

    /** A page of the messages of the user params.userId. */
    public Disposable getUserMessageList(Map<String, String> params, ScopeCallback<PageList<MessageInfo.MessageBean>> callback) {
        return onScope(getApi(RxHttp.get(getBaseUrl() + MESSAGE_USER_LIST)).add(params)
                .asParser(new ResponseParser<PageList<MessageInfo.MessageBean>>() {}), callback);
    }

    public Disposable getSystemMessageList(int pageNum, int pageSize, LifecycleCallback<List<MySystemMessageInfo>> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + MESSAGE_SYSTEM_LIST)).add("pageNum", pageNum).add("pageSize", pageSize)
                .asResponseList(MySystemMessageInfo.class), callback);
    }

    /** Page pageNum of the user's message categories. */
    public Disposable getMessageCategories(int pageNum, LifecycleCallback<UserMessagerBean> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + MESSAGE_TYPE_LIST)).add("pageNum", pageNum)
                .asResponse(UserMessagerBean.class), callback);
    }

    /** The user's message categories; the answer is the whole envelope's text. */
    public Disposable getMessageCategoryText(long userId, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + MESSAGE_TYPE_LIST)).add("userId", userId).asString(), callback);
    }

    /** Deletes the message category id; the answer is the whole envelope's text. */
    public Disposable deleteMessageCategory(int id, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.postJson(getBaseUrl() + MESSAGE_DELETE)).add("id", id).asString(), callback);
    }

    /** Marks the message category id read; the answer is the whole envelope's text. */
    public Disposable readMessageCategory(int id, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.postJson(getBaseUrl() + MESSAGE_TYPE_READ)).add("id", id).asString(), callback);
    }

    /** The messages of category type sent to uid, as the JSON text of their list. */
    public Disposable getMessages(int type, long uid, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + MESSAGE_TYPE_DETAIL)).add("type", type).add("uid", uid)
                .asResponse(String.class), callback);
    }

    /** The configuration entries of type (1 the anchors' contact QQ, 3 the service QQ, 17 the operator). */
    public Disposable getConfig(int type, LifecycleCallback<List<ConfigData>> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + CONFIG_LIST)).add("type", type).asResponseList(ConfigData.class), callback);
    }

    /** The anchor contract of the users userIds; the answer is the whole envelope's text. */
    public Disposable getAnchorContract(List<String> userIds, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.postJson(getLiveBaseUrl() + ANCHOR_CONTRACT)).add("userIds", userIds).asString(), callback);
    }

    /** The banners of one place in the app, for a view model. */
    public Disposable getBannerList(Map<String, String> map, ScopeCallback<List<CommonBannerInfo>> callback) {
        return onScope(getApi(RxHttp.get(getBaseUrl() + BANNER_LIST)).add(map).asResponseList(CommonBannerInfo.class), callback);
    }

    /** Deletes the signed-in account, checked by the SMS code sent to its phone. */
    public Disposable unregister(String code, ApiCallback<String> callback) {
        return onMain(getApi(RxHttp.postJson(getBaseUrl() + USER_UNREGISTER)).add("code", code).asResponse(String.class), callback);
    }

    public Disposable getSkinList(ApiCallback<List<SkinInfo>> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + SKIN_LIST)).asResponseList(SkinInfo.class), callback);
    }

    public Disposable getProblemList(LifecycleCallback<List<ProblemData>> callback) {
        return onOwner(getApi(RxHttp.get(getBaseUrl() + PROBLEM_LIST)).asResponseList(ProblemData.class), callback);
    }

    public Disposable sendFeedback(String content, String contact, String images, LifecycleCallback<String> callback) {
        return onOwner(getApi(RxHttp.postJson(getBaseUrl() + FEEDBACK)).add("content", content).add("contact", contact)
                .add("images", images).asResponse(String.class), callback);
    }

    private static <T> Disposable onScope(Observable<T> request, ScopeCallback<T> callback) {
        return request.as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the failure method of the
     * callback.
     */
    public static void B(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void b0(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void B1(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void dispatchApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void dispatchCallbackError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void e1(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void F0(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void forwardApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void g0(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleApiCallbackError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleNotifyError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleProfileError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleSyncError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleUserApiCallbackError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleUserError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleUserProfileError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleUserSecondError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void I0(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyCallbackError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRefreshError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserAccountError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserApiCallbackError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserApiError3(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserApiErrorSecond(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserFetchError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserProfileError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserQueryError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserRequestError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserSettingsError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserUpdateError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void relayApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void reportApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void U1(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void a1(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void deliverLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void dispatchLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void G(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void n0(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserLifecycleError6(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserLifecycleErrorP(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserLifecycleErrorSecond(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserLifecycleErrorThird(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserLifecycleErrorV(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUserLoginError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void P(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void r1(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void reportLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }

    /*
     * The handler of an ApiCallback under onUserError; the forwards of the handlers that hold no
     * callback log the error.
     */
    public static void onUserError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void logUserError(ErrorInfo info) { Log.w("UserHttpApi", info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void O0(ErrorInfo info) { Log.w("UserHttpApi", info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void onRequestError(ErrorInfo info) { Log.w("UserHttpApi", info.getErrorCode() + " " + info.getErrorMsg()); }
}
