/*
 * Runs as a background service that receives push messages and keeps an IM login and chat-room
 * membership alive. initService registers six static callbacks with PsUtils, builds a
 * single-thread executor, takes the IM client and match room id from PsUtils, and starts LoginIM.
 * The login result reaches mHandler as a message: success leads to joinChatRoom, and failure may
 * schedule a relogin 60 seconds later. Each callback turns a raw payload into LiveEventBus posts,
 * shared-preference values, GrayImHelper state or notices. onDestroy stops listening, unregisters
 * the status observers, shuts the executor down and drops pending handler messages.
 */
package cn.dalrelia.com1.app.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.anchor.LiveBroadcastMsg;
import cn.dalrelia.com.anchor.LiveGiftFeedback;
import cn.dalrelia.com.anchor.LiveWealthLevel;
import cn.dalrelia.com.anchor.LuckyPkgMsg;
import cn.dalrelia.com.anchor.VipBigGiftGlobalMarquee;
import cn.dalrelia.com.anchor.VipOpenEmperor;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.ActivityHelper;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.common.api.bean.MatchTabBean;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.common.im.GrayImHelper;
import cn.dalrelia.com.common.im.ImActiveType;
import cn.dalrelia.com.common.im.ImHttpApi;
import cn.dalrelia.com.common.im.ImPsParser;
import cn.dalrelia.com.common.im.PsCmd;
import cn.dalrelia.com.common.im.PushMemberBean;
import cn.dalrelia.com.common.im.ThirdImClient;
import cn.dalrelia.com.common.im.iminterface.ICallback;
import cn.dalrelia.com.common.im.iminterface.IChatRoomOnlineStatus;
import cn.dalrelia.com.common.im.iminterface.ILoginCallback;
import cn.dalrelia.com.common.im.iminterface.IReceiveActiveMessageCallBack;
import cn.dalrelia.com.common.im.iminterface.IReceiveAnchorInfoMessageCallBack;
import cn.dalrelia.com.common.im.iminterface.IReceiveDomainUpdateMessageCallBack;
import cn.dalrelia.com.common.im.iminterface.IReceiveImGraySwitchMessageCallBack;
import cn.dalrelia.com.common.im.iminterface.IReceiveMatchMessageCallBack;
import cn.dalrelia.com.common.im.iminterface.IReceiveMemberMessageCallBack;
import cn.dalrelia.com.common.im.iminterface.PsUtils;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.service.BaseService;
import cn.dalrelia.com.common.threadpool.SingleThreadPool;
import cn.dalrelia.com.common.utils.AndroidSpUtils;
import cn.dalrelia.com.common.utils.AppendFile;
import cn.dalrelia.com.common.utils.JsonUtil;
import cn.dalrelia.com.lqd.util.ScoreTabUtil;
import cn.dalrelia.com.lqd4.TYDomainProviderSDK;
import cn.dalrelia.com.lqd4.callback.Callback;
import cn.dalrelia.com.mission.LineServiceData2;
import cn.dalrelia.com.utils.GreenAnchorFillerUtil;
import cn.dalrelia.com.widget.pushView.NoticeManager;
import cn.dalrelia.com7.loglib.Logan;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

/**
 *  监听推送比赛相关消息调度服务
 */
public class LiveScheduleService extends BaseService {

    /**
     * Returned by getChannelId, and SERVERNAME by getServerName, as the identifiers this service
     * gives to BaseService.
     */
    public static final String CHANNEL_ID = "cn.dalrelia.com.PushMessageService";

    public static final String SERVERNAME = "PushMessageService";
    private static final String TAG = "PushMessageService";

    /**
     * Values of Message.what routed by mHandler. A LOGIN_FAIL message also carries the IM error
     * code in arg1, which handleLoginFail compares with these same constants.
     */
    private static final int LOGIN_SUCEESS = 1;
    private static final int LOGIN_FAIL = 2;
    private static final int JOIN_ROOM_FAIL = 3;
    private static final int RELOGIN_IM = 4;

    public boolean flag = true;
    /**
     * Set true by a successful login and false by a failed one. A match-room join failure
     * schedules a retry only while this is true.
     */
    private boolean isLogin = false;
    /**
     * Static because the static iChatRoomOnlineStatus logs it. It stays "0" until initService
     * reads the match room from PsUtils.
     */
    private static String matchPushRoomId = "0";
    /**
     * Created in initService and shut down and nulled in onDestroy.
     */
    private ThreadPoolExecutor threadPoolExecutor = null;
    private ThirdImClient mThirdImClient;
    protected ImHttpApi imHttpApi = new ImHttpApi();
    /**
     * True from the start of initService until onDestroy, and readable through isRunning without a
     * service instance.
     */
    private static boolean running;


    // 获取活跃用户推送
    private static IReceiveActiveMessageCallBack mActiveMessageCallBack = (topic, content) -> {
        // Three interpretations are tried in order: a match-tab change, then a live-mode update,
        // then a LineServiceData2 switch update. Each of the first two returns true only when it
        // has acted. A message with messageType "0" for another channel therefore falls through to
        // the live-mode check and then to the third parse.
        Logan.log(TAG, "===获取活跃用户content成功===" + content);
        if (!TextUtils.isEmpty(content)) {
            if (isMatchTabChanged(content)) return;
            // 如果前两条内容没有命中的话， 查看是否是活跃用户相关的更新
            if (isUpdataLiveMode(content)) return;
            // A null result ends handling; the version and channel checks below run only on a
            // non-null result.
            LineServiceData2 serviceData = JsonUtil.c(content, LineServiceData2.class);
            if (serviceData == null) return;
            // The message is dropped unless getVersion() equals AppUtils.getVersionName() and
            // getChannel() equals AppUtils.getChannel().
            if (!TextUtils.equals(serviceData.getVersion(), AppUtils.getVersionName()))
                return;
            if (!TextUtils.equals(serviceData.getChannel(), AppUtils.getChannel()))
                return;
            // 缓存活跃用户推送开关信息
            if (serviceData.getType() == 1) {
                Logan.log(TAG, "===获取活跃用户 更新开关===");
                AndroidSpUtils.g("SP_Active_User_Switch", serviceData.getActiveSwitch());
                AndroidSpUtils.g("sp_force_login_switch", serviceData.getForceLoginSwitch());
                GreenAnchorFillerUtil.a.loadGreenAnchors();
            }
        }
    };

    /**
     * 赛事推送信息处理
     */
    private static final IReceiveMatchMessageCallBack mIReceiveMatchMessageCallBack = (topic, content) -> {
        // The callback returns at once, and parseMatchPush runs later as a task on
        // SingleThreadPool.
        SingleThreadPool.getInstance().execute(() -> {
            ImPsParser.parseMatchPush(topic, content);
        });
    };

    /**
     * 域名更新推送
     */
    private static final IReceiveDomainUpdateMessageCallBack mIReceiveDomainMessageCallBack = (topic, content) -> {
        // Empty content is ignored. Any exception from handling is logged and swallowed, so it
        // never propagates back to the push dispatcher.
        try {
            Logan.log(TAG, "域名更新消息处理:" + content);
            if (!TextUtils.isEmpty(content)) {
                System.out.println("域名更新消息处理:" + content);
                TYDomainProviderSDK.o(content);
            }
        } catch (Exception e) {
            Logan.log(TAG, "域名更新消息处理:" + e.getMessage());
            e.printStackTrace();
        }
    };

    /**
     * 会员体系推送
     */
    private static IReceiveMemberMessageCallBack mIReceiveMemberLevelMessageCallBack = (topic, content) -> {
        // The whole body is posted to the main thread and runs after the callback returns. A push
        // is shown only if a user is logged in, the content is non-empty, the parse result is
        // non-null and its uid equals the current user's uid. Pushes for any other user are
        // dropped.
        AppUtils.runOnMainThread(() -> {
            Logan.log(TAG, "会员体系推送:" + content);
            try {
                UserInfo UserInfo = LoginManager.getUserInfo();
                if (UserInfo == null || TextUtils.isEmpty(content))
                    return;
                PushMemberBean pushMemberBean = JsonUtil.c(content, PushMemberBean.class);
                if (pushMemberBean == null) return;
                if (pushMemberBean.getUid() != UserInfo.getUid()) return;
                if (pushMemberBean.getType() == 1) {
                    Logan.log(TAG, "会员体系推送2222222:");
                    // Type 1 shows an experience notice, with the value turned into text; for
                    // example, 20 becomes "20". Other types go on to the level-change notice
                    // below.
                    NoticeManager.getInstance().showExperienceNotice(pushMemberBean.getContent(), pushMemberBean.getValue() + "");
                    return;
                }

                Activity activity = ActivityHelper.getTopActivity();
                if (activity == null) {
                    return;
                }
                // The match is on the simple class name only, so no level notice appears while a
                // class named SplashActivity is on top.
                if (activity.getClass().getSimpleName().equals("SplashActivity")) {
                    return;
                }
                NoticeManager.getInstance().showLevelChangeNotice(pushMemberBean);
            } catch (Exception e) {
                Logan.log(TAG, "会员体系推送:" + e.getMessage());
                e.printStackTrace();
            }
        });
    };

    /**
     * 灰度切换聊天室推送
     */
    private static IReceiveImGraySwitchMessageCallBack mIReceiveRoomMessageCallBack = (topic, content) -> {
        Logan.log("聊天室/switch", "聊天室切换推送/content=" + DefaultV.orEmpty(content));
        if (TextUtils.isEmpty(content)) return;
        try {
            // A PsCmd parse is tried first. Content with a cmdType takes the command path, and the
            // ImActiveType handling below never runs for it.
            PsCmd cmd = JsonUtil.c(content, PsCmd.class);
            // Checking cmdType for null here keeps the unboxing comparison in handlePushCmd from
            // throwing.
            if (cmd != null && cmd.cmdType != null) {
                handlePushCmd(cmd);
                return;
            }
            ImActiveType imActiveType = JsonUtil.c(content, ImActiveType.class);
            if (imActiveType == null) return;
            // 类型没变化， 不更新数据
            if (imActiveType.a().equals(GrayImHelper.getInstance().getGrayStatus()) && imActiveType.b().equals(GrayImHelper.getInstance().getGrayOtherType()))
                return;

            // This must be computed before the setters below; once the status is stored, the
            // comparison would always be equal. Example: stored ("1","2"), message ("1","3"):
            // isSwitchType is false and only the other type changes. Message ("2","3"):
            // isSwitchType is true.
            boolean isSwitchType = !imActiveType.a().equals(GrayImHelper.getInstance().getGrayStatus());
            // 缓存类型到本地
            GrayImHelper.getInstance().setGrayStatus(imActiveType.a());
            GrayImHelper.getInstance().setGrayOtherType(imActiveType.b());
            // 处理异常数据情况
            if (!TextUtils.isEmpty(GrayImHelper.getInstance().getGrayStatus()) && GrayImHelper.getInstance().getGrayStatus().equals(GrayImHelper.getInstance().getGrayOtherType())) {
                GrayImHelper.getInstance().setGrayOtherType("0");
            }
            // The rejoin flag and the bus event carry the same value. Observers of
            // KEY_IMReceiveGrayMessageObserver receive true only when the status itself changed.
            GrayImHelper.getInstance().setNeedRejoinChatRoom(isSwitchType);
            LiveEventBus.get("KEY_IMReceiveGrayMessageObserver").post(isSwitchType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * 主播信息推送
     */
    private static IReceiveAnchorInfoMessageCallBack mIReceiveAnchorHotMessageCallBack = (topic, content) -> {
        AppendFile.b(topic, content);
        if (TextUtils.isEmpty(content)) return;
        // The payload must be a JSON object with an int "type" and a "data" value. optString
        // returns the data's text even when data is a nested object, and that text is mapped to
        // the class of the matching branch. A missing type reads as 0 and matches no branch, so
        // nothing is posted. Malformed content throws here and ends in the catch below.
        try {
            JSONObject jsonObject = new JSONObject(content);
            int codeType = jsonObject.optInt("type");
            String string = jsonObject.optString("data");
            if (1 == codeType) {
                LiveEventBus
                        .get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class)
                        .post(GsonUtil.fromJson(string,AnchorInfo.class));
            } else if (2 == codeType) {
                LiveEventBus
                        .get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver", VipOpenEmperor.class)
                        .post(GsonUtil.fromJson(string,VipOpenEmperor.class));
            } else if (3 == codeType) {
                // Example: {"type":4,"data":{...}} is posted as LiveWealthLevel on the
                // wealth-level key. Types 6 and 7 share LiveBroadcastMsg, and types 8 and 9 share
                // LuckyPkgMsg, each on its own key.
                LiveEventBus
                        .get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver", VipBigGiftGlobalMarquee.class)
                        .post(GsonUtil.fromJson(string,VipBigGiftGlobalMarquee.class));
            } else if (4 == codeType) {
                LiveEventBus
                        .get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver", LiveWealthLevel.class)
                        .post(GsonUtil.fromJson(string,LiveWealthLevel.class));
            } else if (5 == codeType) {
                LiveEventBus
                        .get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver", LiveGiftFeedback.class)
                        .post(GsonUtil.fromJson(string,LiveGiftFeedback.class));
            } else if (6 == codeType) {
                LiveEventBus
                        .get("KEY_IMReceiveAnchorBroadcasteMessageObserver", LiveBroadcastMsg.class)
                        .post(GsonUtil.fromJson(string,LiveBroadcastMsg.class));
            } else if (7 == codeType) {
                // The keys for types 7, 8 and 9 carry extra trailing characters, and observers
                // must use these exact strings to receive the events.
                LiveEventBus
                        .get("KEY_IMReceiveAnchorBroadcastRefuseMessageObserver——", LiveBroadcastMsg.class)
                        .post(GsonUtil.fromJson(string,LiveBroadcastMsg.class));
            } else if (8 == codeType) {
                LiveEventBus
                        .get("KEY_IMReceiveAnchorLuckyPkgMessageObserver——s——", LuckyPkgMsg.class)
                        .post(GsonUtil.fromJson(string,LuckyPkgMsg.class));
            } else if (9 == codeType) {
                LiveEventBus
                        .get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver——s——", LuckyPkgMsg.class)
                        .post(GsonUtil.fromJson(string,LuckyPkgMsg.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * 处理赛事推送指令
     */
    private static void handlePushCmd(PsCmd cmd) {
        // Only cmdType 0 triggers the domain refresh, and every other value is ignored. The
        // callback runs HandlerTimerService.updateDomain only after the refresh reports back.
        if (cmd.cmdType == 0) {// 0域名更新
            TYDomainProviderSDK.l(new Callback<Void>() {
                @Override
                public void onCallback(Void v) {
                    // 域名更新推送成功再尝试更新定时上报参数
                    HandlerTimerService.updateDomain();
                }
            });
        }
    }

    /**
     * 判断比赛tab信息是否变化
     */
    private static boolean isMatchTabChanged(String dataJson) {
        // Returns true only for messageType "0", clientType "1" and a channel list that contains
        // the app's channel. The "content" string is then mapped to a MatchTabBean and saved. A
        // missing clientType, channel or content makes getString throw, which is logged and
        // returned as false, so the caller goes on to the next check.
        try {
            JSONObject dataJsonObj = new JSONObject(dataJson);
            // Without messageType, the payload is not a tab or live-mode message, and false lets
            // the caller try the next interpretation.
            if (!dataJsonObj.has("messageType")) {
                return false;
            }
            String messageType = dataJsonObj.getString("messageType");
            String clientType = dataJsonObj.getString("clientType");
            // 0：赛程  1：直播模式
            if (TextUtils.equals(messageType, "0")) {
                if (TextUtils.equals(clientType, "1")) {
                    String channel = dataJsonObj.getString("channel");
                    if (TextUtils.isEmpty(channel)) {
                        return false;
                    }
                    // The channel is a comma-separated list compared with AppUtils.getChannel() without
                    // trimming. For example, "12,34" splits into "12" and "34", but "12, 34"
                    // yields " 34", which never matches.
                    String[] channelArray = channel.split(",");
                    for (String channelId : channelArray) {
                        if (TextUtils.equals(channelId, AppUtils.getChannel())) {
                            String changedTabContent = dataJsonObj.getString("content");
                            MatchTabBean changedTabBean = GsonUtil.fromJson(changedTabContent, MatchTabBean.class);
                            ScoreTabUtil.INSTANCE.saveChangedTabBean(changedTabBean);
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getJsonObject: ", e);
        }
        return false;
    }

    /**
     * Static, so callers can ask whether the service is active without holding a reference to it.
     */
    public static boolean isRunning() {
        return running;
    }


    /***
     * 判断直播模式是否处理以及是否更新直播模式弹窗
     *
     * @return 是否处理这条信息
     */
    private static boolean isUpdataLiveMode(String dataJson) {
        // "version" is required as well. If it is absent, getString throws and the message is
        // treated as unhandled. For messageType "1", the version must equal
        // AppUtils.getVersionName() before the channel list is checked.
        try {
            // Returns true only for messageType "1", clientType "1", a matching version and a
            // listed channel, and then posts true on KEY_UPDATE_LIVEMODEL_TIP. Because version is
            // read before messageType is tested, a payload without version returns false here
            // whatever its type.
            JSONObject dataJsonObj = new JSONObject(dataJson);
            if (!dataJsonObj.has("messageType")) {
                return false;
            }
            String messageType = dataJsonObj.getString("messageType");
            String clientType = dataJsonObj.getString("clientType");
            String version = dataJsonObj.getString("version");
            // 0：赛程  1：直播模式
            if (TextUtils.equals(messageType, "1")) {
                if (TextUtils.equals(clientType, "1") && version.equals(AppUtils.getVersionName())) {
                    String channel = dataJsonObj.getString("channel");
                    if (TextUtils.isEmpty(channel)) {
                        return false;
                    }
                    // Uses the same untrimmed split as isMatchTabChanged. For example, channel
                    // "5,7" with app channel "7" posts once and returns at the first match.
                    String[] channelArray = channel.split(",");
                    for (String channelId : channelArray) {
                        if (TextUtils.equals(channelId, AppUtils.getChannel())) {
                            LiveEventBus
                                    .get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class)
                                    .post(true);
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getJsonObject: ", e);
        }
        return false;
    }




    /**
     * Returning null means clients cannot bind, so the service only works as a started service.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void initService() {
        running = true;
        try {
            PsUtils.getInstance().setMatchCallBack(mIReceiveMatchMessageCallBack);
            PsUtils.getInstance().setAnchorInfoCallBack(mIReceiveAnchorHotMessageCallBack);
            PsUtils.getInstance().setImGraySwitchCallBack(mIReceiveRoomMessageCallBack);
            PsUtils.getInstance().setDomainUpdateCallBack(mIReceiveDomainMessageCallBack);
            PsUtils.getInstance().setMemberCallBack(mIReceiveMemberLevelMessageCallBack);
            PsUtils.getInstance().setActiveCallBack(mActiveMessageCallBack);
            // One worker thread with a queue bounded at 4000. Once the queue is full, each further
            // submission goes to MyRejectedExecutionHandler instead of throwing.
            threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(4000), new MyRejectedExecutionHandler());
            mThirdImClient = PsUtils.getInstance().getImClient();
            matchPushRoomId = PsUtils.getInstance().getMatchRoom();
            LoginIM();
        } catch (Exception e) {
            Logan.log(TAG, "initService:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Makes room by dropping the oldest queued tasks, at most 100 per rejection, while the queue
     * holds more than 3500. From a full queue of 4000 it polls 100 down to 3900, requests a GC
     * because 3900 is above 3000, and re-submits r, which then queues as the 3901st task. If the
     * executor is null or shut down, the task is dropped silently.
     */
    public static class MyRejectedExecutionHandler implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            if (executor == null || executor.isShutdown()) {
                return;
            }
            for (int i = 0; i < 100; i++) {
                if (executor.getQueue().size() > 3500) {
                    executor.getQueue().poll();
                } else {
                    break;
                }
            }
            if (executor.getQueue().size() > 3000) {
                System.gc();
            }
            executor.execute(r);
        }
    }

    /**
     * Non-RongYun clients take one of three paths. With a stored uid and token, they log in
     * directly. With a uid but an empty token, they fetch a token with isLogin 1. With no uid,
     * they fetch one for the guest account, or for the fallback guest account when that is empty,
     * with isLogin 0. For RongYun, only the login callback is installed and no login starts here.
     */
    private void LoginIM() {
        observeUserOnlineStatus();
        String uid = mThirdImClient.getDeviceId();
        String token = mThirdImClient.getDeviceToken();
        String accId = AppUtils.getGuestImAccount();
        if (mThirdImClient.getType() == ThirdImClient.RongYunIM) {
            mThirdImClient.setLoginCallback(mILoginCallback);
        } else {
            if (uid != null && !uid.isEmpty() && token != null && !token.isEmpty()) {
                Logan.log(TAG, mThirdImClient.getIMName() + " login IM uid:" + uid);
                mThirdImClient.login(uid, token, mILoginCallback);
            } else if (uid != null && !uid.isEmpty() && TextUtils.isEmpty(token)) {
                getIMToken(uid, 1, mILoginCallback);
            } else {
                String userId;
                if (TextUtils.isEmpty(accId)) {
                    userId = AppUtils.getFallbackGuestImAccount();
                } else {
                    userId = accId;
                }
                getIMToken(userId, 0, mILoginCallback);
            }
        }
    }

    /**
     * Shared by every login path, including the token fetch in getIMToken. Results are handed to
     * mHandler as messages instead of being acted on directly.
     */
    private ILoginCallback mILoginCallback = new ILoginCallback() {
        @Override
        public void onFail(int errCode) {
            Logan.log(TAG, mThirdImClient.getIMName() + " login fail code:" + errCode);
            // Error 302 clears the client's token before the failure is reported.
            if (errCode == 302) {
                if (mThirdImClient != null) {
                    mThirdImClient.clearToken();
                }
            }
            sendHnadlerMessage(LOGIN_FAIL, errCode);
            isLogin = false;
        }

        @Override
        public void onSuccess(String uid, String token) {
            Logan.log(TAG, "IM login success");
            isLogin = true;
            PsUtils.getInstance().onPushLoggedIn();
            mThirdImClient.savePushLoginInfo(uid, token);
            sendHnadlerMessage(LOGIN_SUCEESS, 0);
            mThirdImClient.getIMName();
        }
    };

    /**
     * Builds a message with what set to the code and arg1 set to the error code. It does nothing
     * when the handler is null.
     */
    private void sendHnadlerMessage(int code, int errCode) {
        if (mHandler != null) {
            Message msg = new Message();
            msg.what = code;
            msg.arg1 = errCode;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Same as sendHnadlerMessage but delivered after time milliseconds. Any exception from posting
     * is swallowed.
     */
    private void sendMessageDelayed(int code, int errCode, long time) {
        try {
            if (mHandler != null) {
                Message msg = new Message();
                msg.what = code;
                msg.arg1 = errCode;
                mHandler.sendMessageDelayed(msg, time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that constructs the
     * service. Both LOGIN_SUCEESS and JOIN_ROOM_FAIL lead to joinChatRoom, so a room-join retry
     * rejoins all five rooms. Returning false also lets Handler.handleMessage run.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case LOGIN_SUCEESS:
                joinChatRoom();
                break;
            case LOGIN_FAIL:
                handleLoginFail(msg.arg1);
                break;
            case JOIN_ROOM_FAIL:
                joinChatRoom();
                break;
            case RELOGIN_IM:
                reLolinIM();
                break;
        }
        return false;
    });

    /**
     * The code is the IM error code from arg1. Codes equal to 4 or 2 (the RELOGIN_IM and
     * LOGIN_FAIL values) end the retry chain. Any other code queues RELOGIN_IM after 60000 ms.
     * Example: error 302 retries in 60 s, while error 2 never retries.
     */
    private void handleLoginFail(int code) {
        Logan.log(TAG, "handleLoginFail code:" + code);
        if (RELOGIN_IM == code || LOGIN_FAIL == code) {
            Logan.log(TAG, "handleLoginFail 服务端返回的token错误, code" + code);
            return;
        }
        sendMessageDelayed(RELOGIN_IM, 0, 60 * 1000);       //APP出现异常，检测是否重新登录

    }

    /**
     * Stops PsUtils listening before LoginIM repeats the full login path, including
     * observeUserOnlineStatus.
     */
    private void reLolinIM() {
        PsUtils.getInstance().stopListening();
        LoginIM();
    }


    /**
     * Delegates entirely, so the restart behaviour is whatever BaseService returns.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        PsUtils.getInstance().stopListening();
        if (mThirdImClient != null) {
            mThirdImClient.unObserveUserOnlineStatus();
            mThirdImClient.unObserveChatRoomOnlineStatus();
        }
        if (threadPoolExecutor != null) {
            try {
                threadPoolExecutor.shutdown();
                threadPoolExecutor = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        Logan.log(TAG, "onDestroy");
    }

    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    public String getServerName() {
        return SERVERNAME;
    }

    /**
     * 监听聊天室在线状态
     */
    private synchronized void observeChatRoomOnlineStatus() {
        mThirdImClient.observeChatRoomOnlineStatus(String.valueOf(matchPushRoomId), iChatRoomOnlineStatus);
    }

    /**
     * 监听IM登录状态
     */
    private synchronized void observeUserOnlineStatus() {
        mThirdImClient.observeUserOnlineStatus(null);
    }

    /**
     * 加入聊天室
     */
    private synchronized void joinChatRoom() {
        Logan.log(TAG, "joinChatRoom roomId:" + matchPushRoomId);
        //  监听聊天室登录状态
        observeChatRoomOnlineStatus();
        String statMathId = String.valueOf(matchPushRoomId);
        mThirdImClient.joinChatRoom(statMathId, new ICallback() {
            @Override
            public void onFail(int code) {
                Logan.log(TAG, "joinChatRoom onFail");
                if (isLogin) {
                    // 60 * 1000 is a 60000 ms delay, so a persistent failure retries once a minute
                    // for as long as the login holds.
                    sendMessageDelayed(JOIN_ROOM_FAIL, code, 60 * 1000);//加入群聊失败
                }
            }

            @Override
            public void onSuccess() {
                Logan.log(TAG, "joinChatRoom onSuccess");
            }
        });
        // 加入云信灰度切换聊天室
        mThirdImClient.joinChatRoom(String.valueOf(PsUtils.getInstance().getCommandRoom()), new ICallback() {
            @Override
            public void onFail(int code) {
                Logan.log("聊天室/switch", "加入云信聊天室切换推送成功");
            }

            @Override
            public void onSuccess() {
                Logan.log("聊天室/switch", "加入云信聊天室切换推送成功");
            }
        });
        // 加入云信监听域名更新聊天室
        mThirdImClient.joinChatRoom(String.valueOf(PsUtils.getInstance().getDomainRoom()), new ICallback() {
            @Override
            public void onFail(int code) {
                Logan.log("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
            }

            @Override
            public void onSuccess() {
                Logan.log("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
            }
        });
        // 加入云信监听会员体系经验值推送聊天室
        mThirdImClient.joinChatRoom(String.valueOf(PsUtils.getInstance().getMemberRoom()), new ICallback() {
            @Override
            public void onFail(int code) {
                Logan.log("会员体系_join_room", "加入云信会员体系经验值推送失败");
            }

            @Override
            public void onSuccess() {
                Logan.log("会员体系_join_room", "加入云信会员体系经验值推送成功");
            }
        });

        // 加入云信监听活跃用户推送聊天室
        mThirdImClient.joinChatRoom(String.valueOf(PsUtils.getInstance().getActiveRoom()), new ICallback() {
            @Override
            public void onFail(int code) {
                Logan.log(TAG, "join云信活跃用户房间失败");
            }

            @Override
            public void onSuccess() {
                Logan.log(TAG,"join云信房间活跃用户成功"+PsUtils.getInstance().getActiveRoom());
            }
        });
    }

    /**
     * Only logs join and online status codes, tagged with the static matchPushRoomId.
     */
    static IChatRoomOnlineStatus iChatRoomOnlineStatus = new IChatRoomOnlineStatus() {
        @Override
        public void onJoinStatus(int joinStatus) {

            Logan.log(TAG, "chatRoom(" + matchPushRoomId + ") onJoin Status code:" + joinStatus);

        }

        @Override
        public void onlineStatus(int onLineStatus) {
            Logan.log(TAG, "chatRoom(" + matchPushRoomId + ") online status code:" + onLineStatus);
        }
    };
    /**
     * The isLogin parameter here shadows the field of the same name. A failed token fetch is
     * logged and passed to the callback as a login failure.
     */
    public void getIMToken(String name, final int isLogin, ILoginCallback callback) {
        Logan.log(TAG, "开始获取token/uid=" + DefaultV.orEmpty(name) + "/isLogin=" +isLogin);
        imHttpApi.getImToken(name, isLogin, new OnUICallback<String>() {
            @Override
            public void onUIFailed(int errCode, String errMsg) {
                Logan.log(TAG, "获取token失败code=" + errCode + "/msg=" + DefaultV.orEmpty(errMsg));
                Logan.log(TAG, "getNIMToken onFailed errCode:" + errCode);
                callback.onFail(errCode);
            }

            @Override
            public void onUISuccess(String token) {
                Logan.log(TAG, "获取token成功");
                mThirdImClient.login(name, token, callback);
            }
        });
    }


}
