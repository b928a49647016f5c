/*
 * Logs the app into an IM client in the background and relays verified incoming chat messages to
 * the rest of the app. initService registers LiveEventBus observers, picks up the IM client and
 * the current user, and calls loginIM. loginIM requests a token for the user id or the device id
 * and then logs the client in. Login results come back through mILoginCallback and are turned into
 * Handler messages, which post a login-complete event or schedule retries. Logout, login and
 * relogin events close the current session and run the login again. Each received message is
 * checked for its signature off the UI thread by a static callback, and only accepted messages are
 * posted to the bus.
 */
package cn.dalrelia.com1.app.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.live.ChatMsgBody;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.api.ResourceConfigApi;
import cn.dalrelia.com.common.api.SignKeyData;
import cn.dalrelia.com.common.api.SignKeyHelper;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.common.im.GrayImHelper;
import cn.dalrelia.com.common.im.ImHttpApi;
import cn.dalrelia.com.common.im.RSAUtils;
import cn.dalrelia.com.common.im.ThirdImClient;
import cn.dalrelia.com.common.im.iminterface.ILoginCallback;
import cn.dalrelia.com.common.im.iminterface.IMMessageReceive;
import cn.dalrelia.com.common.im.iminterface.IMUtils;
import cn.dalrelia.com.common.im.iminterface.IReceiveChatMessageCallBack;
import cn.dalrelia.com.common.im.ry.RyImClient;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.service.BaseService;
import cn.dalrelia.com.rxjava.RxJavaUtils;
import cn.dalrelia.com.rxjava.task.RxAsyncTask;
import cn.dalrelia.com1.app.imp.IIMUserOnlineStatusRyStatus;
import cn.dalrelia.com7.loglib.Logan;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 在后台登陆IM并分发接收到的聊天消息
 */
public class ImageReviewService extends BaseService {

    /**
     * Also forms CHANNEL_ID and TAG, so renaming it changes the notification channel id and the
     * log tag.
     */
    public final static String SERVERNAME = "ImageReviewService";

    public final static String CHANNEL_ID = "cn.dalrelia.com." + SERVERNAME;
    /**
     * 登陆成功
     */
    private static final int LOGIN_SUCEESS = 1;
    /**
     * 用户加入房间失败
     */
    private final static int JOIN_ROOM_FAIL = 3;

    /**
     * The what codes handled by mHandler; the login-fail codes carry the IM error code in arg1.
     */
    private static final int LOGIN_FAIL_RY = 21;
    private static final int LOGIN_FAIL_MQTT = 22;
    private static final int RELOGIN_IM_RY = 41;
    private static final int RELOGIN_IM_MQTT = 42;

    public final static String TAG = SERVERNAME;
    // 是否正在运行
    private static boolean running = false;
    /**
     * Fetches the IM token that getIMToken passes to the client login.
     */
    protected ImHttpApi imHttpApi = new ImHttpApi();
    /**
     * A delayed relogin task, posted 3 s after logout or login events and cancelled by a gray-mode
     * login success.
     */
    private Runnable runnable;
    private UserInfo mUserInfo;
    private ThirdImClient mThirdImClient;
    private Handler mHandler;

    public ImageReviewService() {
        // Dispatches on msg.what; returning false lets the Handler's own handleMessage run as
        // well.
        mHandler = new Handler(msg -> {
            switch (msg.what) {
                case LOGIN_SUCEESS:
                    LiveEventBus.get("KEY_IMLoginCompleteObserver").post(ThirdImClient.LOGIN_SUCCESS);
                    break;
                case LOGIN_FAIL_MQTT:
                    handleMqttLoginFail(msg.arg1);
                    break;
                case LOGIN_FAIL_RY:
                    handleRyLoginFail(msg.arg1);
                    break;
                // Arrives 30 s after a Rong Yun login failure that handleRyLoginFail chose to
                // retry.
                case RELOGIN_IM_RY:
                    reLolinRyIM();
                    break;
                default:
            }
            return false;
        });

        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Drops any 30 s retry already queued, so this relogin is not followed by a
                    // second one.
                    mHandler.removeMessages(RELOGIN_IM_RY);
                    reLolinRyIM();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * Static, so it keeps no reference to a service instance; it is installed on IMMessageReceive
     * only after a successful IM login.
     */
    private static IReceiveChatMessageCallBack mIReceiveChatMessageCallBack = chatMsgBody -> {
        Logan.info(TAG, "chatMsgBody:" + chatMsgBody);
        RxJavaUtils.executeAsync(new RxAsyncTask<ChatMsgBody, Boolean>(chatMsgBody) {
            @Override
            public Boolean doInThread(ChatMsgBody value) {
                //类型为14且是当前登录用户自己的消息，不做验签直接放过
                if (chatMsgBody.getMsgType() == 14
                        && LoginManager.getUserInfo() != null
                        && chatMsgBody.getUserId().equals(LoginManager.getUserInfo().getUid() + "")) {
                    return true;
                }
                // Runs on the worker thread; the Boolean result is handed to doInUIThread.
                boolean result = verifyChatMsg(value);
                if (chatMsgBody != null) {
                    Logan.info(TAG, "验签结果result=" + result + "//content=" + chatMsgBody.toString());
                }
                return result;
            }

            @Override
            public void doInUIThread(Boolean value) {
                // Messages that fail the check are dropped here and never reach observers.
                if (value) {
                    LiveEventBus.get("KEY_IMReceiveChatMessageObserver").post(chatMsgBody);
                }
            }
        });
    };

    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public String getServerName() {
        return SERVERNAME;
    }

    @Override
    public void initService() {
        // The order matters: the client must be set before loginIM, because
        // observeUserOnlineStatus and getIMToken both read mThirdImClient.
        running = true;
        addLiveEventBusObserve();
        mThirdImClient = IMUtils.getInstance().getImClient();
        mUserInfo = LoginManager.getUserInfo();
        loginIM(mUserInfo);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        // Passing null removes every pending message and the delayed runnable, so no relogin fires
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        deleteLiveEventBusObserve();
        if (mThirdImClient != null) {
            mThirdImClient.unObserveUserOnlineStatus();
            mThirdImClient.unObserveChatRoomOnlineStatus();
        }
    }

    private void addLiveEventBusObserve() {
        // observeForever has no lifecycle owner, so each of these must be removed in
        // deleteLiveEventBusObserve or it keeps firing after the service is gone.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(userExitBeanBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observeForever(userLoginSuccessBusObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).observeForever(reloginBusObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).observeForever(iMReceiveGrayMessageObserver);
    }

    private void deleteLiveEventBusObserve() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(userExitBeanBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).removeObserver(userLoginSuccessBusObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).removeObserver(reloginBusObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).removeObserver(iMReceiveGrayMessageObserver);
        IMMessageReceive.getInstance().clear();
    }

    private Observer<LogoutEvent> userExitBeanBusObserver = bean -> {
        Logan.info(TAG, "LogoutEvent 退出");
        //用户退出时 登出融云
        mUserInfo = null;
        if (mThirdImClient != null) {
            mThirdImClient.logout();
        }
        IMMessageReceive.getInstance().clear();
        if (mHandler != null && runnable != null) {
            // The runnable reloads the user from LoginManager after 3 s; with no user, loginIM
            // falls back to the device id.
            mHandler.postDelayed(runnable, 3000);
        }
    };

    private Observer<UserInfo> userLoginSuccessBusObserver = info -> {
        Logan.info(TAG, "userLoginSuccessBusObserver 登陆");
        // A second login event for the uid already held is ignored, so the IM session is not
        // rebuilt for the same account.
        if (mUserInfo != null && info != null && mUserInfo.getUid().equals(info.getUid())) {
            Logan.info(TAG, "userLoginSuccessBusObserver 重复用户信息");
            return;
        }
        mUserInfo = info;
        if (mThirdImClient != null) {
            /**
             * 登录成功后需要注销原有的 账号信息 更换新的融云链接
             */
            mThirdImClient.logout();
        }
        if (mHandler != null && runnable != null) {
            mHandler.postDelayed(runnable, 3000);
        }
    };

    // 当前为融云IM时，登出后重新登陆
    private Observer<UserInfo> reloginBusObserver = info -> {
        // Acts only when the current client is the Rong Yun type; other clients ignore this event.
        if (mThirdImClient != null && ThirdImClient.RongYunIM == mThirdImClient.getType()) {
            try {
                mThirdImClient.logout();
                reLolinRyIM();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 拿到用户信息后登陆IM
     */
    private void loginIM(UserInfo userInfo) {
        try {
            // Re-registers the status observer on every login attempt, including retries.
            observeUserOnlineStatus();
            String uid = AppUtils.getDeviceId();
            // A positive uid logs in as that user with isLogin 1, e.g. uid 1024 gives
            // getIMToken("1024", 1); a null or 0 uid uses the device id with isLogin 0.
            if (userInfo != null && userInfo.getUid() != null && userInfo.getUid() > 0) {
                getIMToken(String.valueOf(userInfo.getUid()), 1);
            } else {
                getIMToken(uid, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ILoginCallback mILoginCallback = new ILoginCallback() {
        @Override
        public void onSuccess(String userId, String token) {
            Logan.info(TAG, "IM login success");
            // Incoming chat messages are routed to the verifying callback only once the login has
            // succeeded.
            IMMessageReceive.getInstance().setCallBack(mIReceiveChatMessageCallBack);
            mThirdImClient.saveIMLoginInfo(userId, token);
            // Only in gray mode "1" does success post the login-complete event, cancel the pending
            // relogin runnable and rejoin the chat room; otherwise it only saves the login info.
            if ("1".equals(GrayImHelper.getInstance().getGrayStatus())) {
                sendHnadlerMessage(LOGIN_SUCEESS, 0);
                if (mHandler != null && runnable != null) {
                    try {
                        mHandler.removeCallbacks(runnable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (GrayImHelper.getInstance().needRejoinChatRoom()) {
                    // The argument is the flag just tested, so it is true here and the rejoin
                    // event is posted 1 s later; the flag is then cleared so it runs once.
                    rejoinChatRoom(GrayImHelper.getInstance().needRejoinChatRoom());
                    GrayImHelper.getInstance().setNeedRejoinChatRoom(false);
                }
            }
        }

        @Override
        public void onFail(int errorCode) {
            Logan.info(TAG, "IM login fail code:" + errorCode);
            // Moves the failure onto mHandler, where handleRyLoginFail decides whether to retry.
            sendHnadlerMessage(LOGIN_FAIL_RY, errorCode);
        }
    };

    private String getIMName() {
        return mThirdImClient.getIMName();
    }

    private Observer<Boolean> iMReceiveGrayMessageObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean DontRejoinChatRoom) {
            // In gray mode a connected client rejoins at once, while a disconnected one logs in
            // again and rejoins later from onSuccess if the rejoin flag is still set.
            if ("1".equals(GrayImHelper.getInstance().getGrayStatus())) {
                if (RyImClient.getInstance().isConnected()) {
                    rejoinChatRoom(DontRejoinChatRoom);
                    GrayImHelper.getInstance().setNeedRejoinChatRoom(false);
                } else {
                    reLolinRyIM();
                }
            } else {
                // Outside gray mode the rejoin is still requested, but rejoinChatRoom posts its
                // event only if gray status is "1" when the delay ends.
                rejoinChatRoom(DontRejoinChatRoom);
                GrayImHelper.getInstance().setNeedRejoinChatRoom(false);
            }
        }

    };


    private void rejoinChatRoom(boolean DontRejoinChatRoom) {
        // A false argument does nothing; a true one schedules the check 1000 ms later on mHandler.
        if (DontRejoinChatRoom) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(GrayImHelper.getInstance().getGrayStatus())) {
                        /**
                         * 灰度开启后通知直播间重新发起获取直播间信息
                         */
                        LiveEventBus.get("KEY_IMRejoinChatRoomObserver").post(true);
                    }
                }
            }, 1000);
        }
    }

    private void reLolinRyIM() {
        // Clears the message receiver before login, so no messages are delivered until onSuccess
        // installs the callback again.
        IMMessageReceive.getInstance().clear();
        mUserInfo = LoginManager.getUserInfo();
        loginIM(mUserInfo);
    }

    /**
     * 主动登陆IM：先登出，再获取token后登陆
     */
    private void getIMToken(String uid, int isLogin) {
        Logan.info(TAG, "getRongYunToken uid:" + uid + " isLogin:" + isLogin);
        // Logs out first, so the old session is closed even if the token request then fails.
        if (mThirdImClient != null) {
            mThirdImClient.logout();
        }
        imHttpApi.getImToken(uid, isLogin, new OnUICallback<String>() {
            @Override
            public void onUISuccess(String value) {
                if (mThirdImClient != null) {
                    Logan.info(TAG, "getRongYunToken onSuccess Login 融云 游客登陆");
                    // Logs in with a null user id and the returned token; success and failure both
                    // come back through mILoginCallback.
                    mThirdImClient.login(null, value, mILoginCallback);
                }
            }

            @Override
            public void onUIFailed(int errCode, String message) {
                // A failed token request is only logged and schedules no retry.
                Logan.info(TAG, "getRongYunToken onFailed errCode:" + errCode);
                if (mThirdImClient != null) {
                    Logan.info(TAG, "getRongYunToken isConnected:" + mThirdImClient.isConnected());
                }
            }
        });
    }

    /**
     * 错误码为2或4时不重连，其余情况30秒后重新登陆
     *
     * @param errorNum
     */
    private void handleMqttLoginFail(int errorNum) {
        Logan.info(TAG, "handleMqttLoginFail code:" + errorNum);
        // Codes 2 and 4 are only logged; any other code queues RELOGIN_IM_MQTT to arrive 30000 ms
        // later.
        if (2 == errorNum || 4 == errorNum) {
            Logan.info(TAG, "handleMqttLoginFail 服务端返回的token错误, code" + errorNum);
        } else {
            sendMessageDelayed(RELOGIN_IM_MQTT, 0, 30000);
        }
    }

    /**
     * 处理融云登录失败 的情况：
     * 2（当前用户主动断开链接）、4（token不正确）时立即重新获取token登陆，
     * 其余情况在融云未连接时30秒后重连
     *
     * @param errorNum
     */
    private void handleRyLoginFail(int errorNum) {
        Logan.info(TAG, "handleRyLoginFail code:" + errorNum);
        // Codes 2 and 4 fetch a new token and log in at once. Any other code retries after 30 s,
        // and only when the client is not connected. For example, code 5 with no connection queues
        // RELOGIN_IM_RY, which calls reLolinRyIM 30 s later.
        if (2 == (errorNum)
                || 4 == (errorNum)) {
            Logan.info(TAG, "handleRyLoginFail 服务端返回的token错误, code" + errorNum);
            //token fail 使用新的token创建连接
            reLolinRyIM();
        } else {
            if (!RyImClient.getInstance().isConnected()) {
                sendMessageDelayed(RELOGIN_IM_RY, 0, 30000);
            }
        }
    }

    /**
     * 监听 用户连接状态
     */
    private void observeUserOnlineStatus() {
        if (mThirdImClient == null) {
            Logan.warn(TAG, "mThirdImClient == null");
            return;
        }
        // Hands the client and this service to the status observer.
        mThirdImClient.observeUserOnlineStatus(new IIMUserOnlineStatusRyStatus(mThirdImClient, this));
    }

    public void handleRongYunStatus(int status) {
        Logan.info(TAG, "handleRongYunStatus 融云网络变化：status：" + status);
        // Codes 0, 1, -1, 2, 3 and 6 are posted to KEY_IMStatusChangeObserver; codes 4 and 5 are
        // only logged, and unknown codes are ignored.
        switch (status) {
            case 0:
                Logan.info(TAG, "连接成功");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 1:
                Logan.info(TAG, "连接中");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case -1:
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                Logan.info(TAG, "Network is unavailable.");
                break;
            case 2:
                Logan.info(TAG, "当前用户主动断开链接");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 3:
                Logan.info(TAG, "Login on the other device, and be kicked offline.");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 4:
                Logan.info(TAG, "Token incorrect.");
                break;
            case 5:
                Logan.info(TAG, "Server invalid.");
                break;
            case 6:
                Logan.info(TAG, "User blocked by admin");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            default:
        }
    }


    /**
     * Send a delay event, DelayTime in Mil
     *
     * @param what
     * @param arg1
     * @param delayTime
     */
    private void sendMessageDelayed(int what, int arg1, long delayTime) {
        if (mHandler != null) {
            Message msg = new Message();
            msg.what = what;
            // arg1 carries the IM error code that the handler passes to the fail handlers.
            msg.arg1 = arg1;
            mHandler.sendMessageDelayed(msg, delayTime);
        }
    }


    /**
     * Same as sendMessageDelayed but delivered with no delay.
     */
    private void sendHnadlerMessage(int what, int arg1) {
        if (mHandler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = arg1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 是否正在运行
     *
     * @return
     */
    public static boolean isRunning() {
        // True between initService and onDestroy, and shared by every instance because it is
        // static.
        return running;
    }

    /**
     * 功能描述：验证接收到的聊天消息内容
     */
    static boolean verifyChatMsg(ChatMsgBody chatMsgBody) {
        // The result starts as accepted, so a null message, or a message when no valid sign key is
        // held, passes.
        boolean verifyResult = true;
        if (chatMsgBody != null) {
            //历史消息不做验签
            if (chatMsgBody.isHistoryMsg()) {
                return true;
            }
            //消息类型为2的不做验签
            if (chatMsgBody.getMsgType() == 2) {
                return true;
            }

            /**
             * 如果没有拿到key 默认放过此校验
             */
            SignKeyData signKeyData = SignKeyHelper.getInstance().getSignKeyData();
            if (signKeyData != null && signKeyData.isValid()) {
                String signKey = signKeyData.getSignKey();
                // The freshness window is pushTime plus the key expire time plus 10000. For
                // example, pushTime 1000000 with expire 60000 passes only while server time is at
                // most 1070000; later messages are rejected.
                long pushTimt = StringParser.parseLong(chatMsgBody.getPushTime());
                long keyExpireLong = signKeyData.getExpireTime();
                if (pushTimt + keyExpireLong + 10000 >= ResourceConfigApi.getServerTime()) {
                    //消息还在有效期内的 才校验 否则放弃
                    Map<String, String> tempMap = new HashMap<>();
                    // Types 0, 1 and 10 sign content, userId and nickname; other types sign
                    // content and the type number; pushTime is always included.
                    if (chatMsgBody.getMsgType() == 0
                            || chatMsgBody.getMsgType() == 1
                            || chatMsgBody.getMsgType() == 10
                    ) {
                        if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                            tempMap.put("content", chatMsgBody.getContent());
                        }
                        if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                            tempMap.put("userId", chatMsgBody.getUserId());
                        }
                        if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                            tempMap.put("nickname", chatMsgBody.getNickName());
                        }
                    } else {
                        if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                            tempMap.put("content", chatMsgBody.getContent());
                        }
                        if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                            tempMap.put("type", String.valueOf(chatMsgBody.getMsgType()));
                        }
                    }
                    tempMap.put("pushTime", chatMsgBody.getPushTime());
                    // The map is turned into the signed text and checked against the message's
                    // sign with the current key.
                    String param_sign = RSAUtils.buildSignContent(tempMap);
                    verifyResult = RSAUtils.verify(param_sign, chatMsgBody.getSign(), signKey);

                    if (verifyResult && chatMsgBody.getMsgType() == 1) {
                        // A type 1 message with a valid signature is accepted only when its
                        // content is the fixed enter-room text; any other type 1 message is
                        // rejected.
                        if ("进入直播间".equals(chatMsgBody.getContent())) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return verifyResult;
                    }
                }
                // Reached only when the message is older than the freshness window, so it is
                // rejected.
                Logan.info(TAG, " 消息是否已失效");
                return false;
            }
        }
        return verifyResult;
    }

}
