/*
 * Drives the IM service in a Robolectric app backed by the AppServer data folder. The first test
 * signs in through the login event, starts the services that requests, waits for the IM login and
 * feeds in a signed chat-room message. The second test calls the signature check directly. The
 * third makes the IM refuse the login and follows the retry. The class-wide RSA key pair signs as
 * the backend does: signedExtra serves its public key at the sign-key path and signs a message's
 * fields with the private key, and after each test the started services are destroyed and the IM
 * is logged out.
 */
package cn.dalrelia.com1.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.live.ChatMsgBody;
import cn.dalrelia.com.common.api.SignKeyHelper;
import cn.dalrelia.com.common.im.ry.RyImClient;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;
import io.rong.imlib.ImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Signing in starts the IM service, which logs in to the IM and hands on the chat rooms' messages. */
@RunWith(RobolectricTestRunner.class)
public class ImageReviewServiceTest {

    @Rule
    public AppServer server = new AppServer();

    /** The backend's key pair for signing chat messages. */
    private static final KeyPair KEYS = keys();

    /**
     * Holds the controllers of the services each test starts, so stopServices can destroy them;
     * the third test adds its service here itself.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @After
    public void stopServices() {
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        // Ends the IM session a test opened, because the client is reached through getInstance and
        // outlives this test instance.
        RongIMClient.getInstance().logout();
    }

    /**
     * Generates the 1024-bit RSA pair once, when the class loads; if RSA is not available, the
     * failure surfaces as an IllegalStateException from the static initialiser.
     */
    private static KeyPair keys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The backend's signing key for the app, and what the backend adds to a chat message it signs. */
    private String signedExtra(String content, String nickname, String userId) throws Exception {
        // Serves the public key, Base64 of its X.509 encoding, as the app's sign key with
        // expireTime 60000, so a key fetch made after this call finds it.
        server.data("qiutx-support/app/im/signKey", "{\"signKey\":\""
                + Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded()) + "\",\"expireTime\":60000}");
        String pushTime = String.valueOf(System.currentTimeMillis());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(KEYS.getPrivate());
        // Signs the fields as key=value pairs joined by & in the key order content, nickname,
        // pushTime, userId; for 好球！, 老王 and 20002 that is
        // content=好球！&nickname=老王&pushTime=<now>&userId=20002 in UTF-8.
        signature.update(("content=" + content + "&nickname=" + nickname + "&pushTime=" + pushTime + "&userId=" + userId)
                .getBytes(StandardCharsets.UTF_8));
        // Returns only msgType, pushTime and sign, so the caller supplies content, nickname and
        // userId through the message's user info or the JSON.
        return "{\"msgType\":0,\"pushTime\":\"" + pushTime + "\",\"sign\":\""
                + Base64.getEncoder().encodeToString(signature.sign()) + "\"}";
    }

    /**
     * Saves a user with uid 10001 as logged in; the tests expect that uid, as a string, to become
     * the IM user id.
     */
    private static UserInfo signIn() {
        UserInfo user = new Gson().fromJson("{\"uid\":10001,\"nickName\":\"小明\",\"token\":\"t1\"}", UserInfo.class);
        LoginManager.saveUserInfo(user);
        return user;
    }

    /**
     * Polls for up to 300 frames, about 3 s of sleep plus looper time, and returns whether or not
     * the IM connected, leaving the caller's assertion to report a failure.
     */
    private static void waitUntilConnected() throws InterruptedException {
        for (int i = 0; i < 300 && !RyImClient.getInstance().isConnected(); i++) {
            Screens.settle(1);
        }
    }

    @Test
    public void signingInLogsInToTheImAndARoomsMessageReachesTheChat() throws Exception {
        // Starting MatGActivity records a request for the app's services; Robolectric only records
        // such requests, so Screens.startServices creates and starts them.
        Robolectric.buildActivity(MatGActivity.class).setup();
        services.addAll(Screens.startServices());
        LiveEventBus.get("KEY_UserLoginSuccess").post(signIn());
        // Two frames let the login event reach its observers, whose request for the IM service the
        // next line then starts.
        Screens.settle(2);
        services.addAll(Screens.startServices());
        assertTrue(ImageReviewService.isRunning());
        waitUntilConnected();
        assertEquals("10001", RongIMClient.getInstance().getCurrentUserId());

        List<ChatMsgBody> received = new ArrayList<>();
        // Records each chat message the service hands on through the event bus.
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observeForever(received::add);
        LiveRoomParams params = new LiveRoomParams();
        params.setChatId("9001");
        Bundle extras = new Bundle();
        extras.putSerializable("params", params);
        // Opens the chat fragment with chatId 9001 so it follows that room; Screens.open puts the
        // fragment in an empty FragmentActivity host.
        Activity room = Screens.open("/LIVE/LiveChatFragment", extras);
        Screens.settle(5);
        TextMessage text = TextMessage.obtain("好球！");
        text.setUserInfo(new io.rong.imlib.model.UserInfo("20002", "老王", null));
        text.setExtra(signedExtra("好球！", "老王", "20002"));
        // Delivers the message as a CHATROOM message to room 9001, the room the fragment follows.
        RongIMClient.receive(Message.obtain("9001", Conversation.ConversationType.CHATROOM, text));

        // The chat line shows the nickname, a full-width colon and the content.
        List<String> shown = Screens.waitFor(room, "老王：好球！");
        assertTrue(shown.toString(), shown.contains("老王：好球！"));
        // The line showing on screen does not prove the event was recorded, so the test polls
        // again before counting.
        for (int i = 0; i < 300 && received.isEmpty(); i++) {
            Screens.settle(1);
        }
        // Exactly one message is expected, with its room, sender and content taken from the IM
        // message.
        assertEquals(1, received.size());
        assertEquals("9001", received.get(0).getChatRoomId());
        assertEquals("20002", received.get(0).getUserId());
        assertEquals("好球！", received.get(0).getContent());
    }

    @Test
    public void onlyAChatMessageWithTheBackendsSignatureIsHandedOn() throws Exception {
        String extra = signedExtra("好球！", "老王", "20002");
        // signedExtra has just served the key, so this waits up to 300 frames until SignKeyHelper
        // holds it.
        for (int i = 0; i < 300 && SignKeyHelper.getInstance().getSignKeyData() == null; i++) {
            Screens.settle(1);
        }
        // Inserts content, nickName and userId after the JSON's only opening brace, giving a full
        // ChatMsgBody that carries the signed pushTime and sign.
        String signed = extra.replace("{", "{\"content\":\"好球！\",\"nickName\":\"老王\",\"userId\":\"20002\",");
        assertTrue(ImageReviewService.verifyChatMsg(new Gson().fromJson(signed, ChatMsgBody.class)));
        // Changing the content to 假球！ after signing must make the check fail.
        assertFalse(ImageReviewService.verifyChatMsg(new Gson().fromJson(signed.replace("好球！", "假球！"), ChatMsgBody.class)));
    }

    @Test
    public void aLoginTheImRefusesIsReportedAndTriedAgainLater() throws Exception {
        signIn();
        // Makes the IM refuse logins for uid 10001 before the service is created directly, without
        // an Activity.
        ImServer.block("10001", true);
        List<Integer> states = new ArrayList<>();
        LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).observeForever(states::add);
        services.add(Robolectric.buildService(ImageReviewService.class).create());
        // Waits up to 300 frames for status 6 on the status event channel.
        for (int i = 0; i < 300 && !states.contains(6); i++) {
            Screens.settle(1);
        }
        assertTrue(states.toString(), states.contains(6));
        assertTrue(!RyImClient.getInstance().isConnected());

        ImServer.block("10001", false);
        // With the block lifted, 29 s of looper time plus 20 frames of 16 ms (about 29.3 s) must
        // not bring a retry, but one more second must, so the retry falls between roughly 29.3 and
        // 30.3 s of looper time.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        Screens.settle(20);
        assertTrue(!RyImClient.getInstance().isConnected());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitUntilConnected();
        assertEquals("10001", RongIMClient.getInstance().getCurrentUserId());
    }
}
