/*
 * Starts MatGActivity on data giving one live match and a two-entry domain list, then checks that
 * the match push service is running. It signs in so the IM logs in and joins the push rooms, then
 * pushes messages into the match room and the command room. After each push it polls the shown
 * texts or the app state for up to 300 frames until the effect appears. The started services are
 * destroyed and the IM is logged out after the test.
 */
package cn.dalrelia.com1.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.api.DomainCacheManager;
import cn.dalrelia.com.common.im.GrayImHelper;
import cn.dalrelia.com.common.im.iminterface.PsUtils;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The program starts the match push listener; its pushes reach the score list, change the domain and
 * switch the chat rooms' IM.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScheduleServiceTest {

    @Rule
    public AppServer server = new AppServer();

    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @After
    public void stopServices() {
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        RongIMClient.getInstance().logout();
    }

    /**
     * Builds a CHATROOM text message with no sender or extra and feeds it to the IM client as if
     * it were received in that room.
     */
    private static void push(String room, String content) {
        RongIMClient.receive(Message.obtain(room, Conversation.ConversationType.CHATROOM, TextMessage.obtain(content)));
    }

    /**
     * Works like Screens.waitFor but over one subtree and one text, and returns the last texts
     * even if the text never appeared, so the assertion message can show them.
     */
    private static List<String> waitFor(ViewGroup view, String text) throws InterruptedException {
        List<String> shown = Screens.texts(view);
        for (int i = 0; i < 300 && !shown.contains(text); i++) {
            Screens.settle(1);
            shown = Screens.texts(view);
        }
        return shown;
    }

    @Test
    public void aMatchPushReachesTheScoreListAndADomainCommandChangesTheDomain() throws Exception {
        server.data("qiutx-score/v10/queryAllByStatus", "[{\"matchId\":7,\"sportType\":1,\"matchTime\":1700000000000,"
                + "\"leagueId\":3,\"leagueName\":\"英超\",\"status\":2,\"hostTeamName\":\"阿森纳\","
                + "\"guestTeamName\":\"切尔西\",\"hostTeamScore\":2,\"guestTeamScore\":1}]");
        // The domain command is expected to pick the first entry of this list.
        server.data("qiutx-support/app/domain/list", "[\"http://127.0.0.1:9\",\"http://127.0.0.1:10\"]");
        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        services.addAll(Screens.startServices());
        assertTrue(LiveScheduleService.isRunning());
        // The push rooms are joined once the IM has logged in, which it does when a user signs in.
        UserInfo user = new Gson().fromJson("{\"uid\":10001,\"nickName\":\"小明\",\"token\":\"t1\"}", UserInfo.class);
        LoginManager.saveUserInfo(user);
        LiveEventBus.get("KEY_UserLoginSuccess").post(user);
        Screens.settle(2);
        // Starts the services the login requested, the IM one among them.
        services.addAll(Screens.startServices());

        // Reads the pages under view k after clicking child 1 of view y, as MatGActivityTest does.
        ViewGroup pages = main.findViewById(cn.dalrelia.com1.R.id.k);
        ((ViewGroup) main.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        // The match shows its score as host, space, colon, space, guest, so scores 2 and 1 give "2
        // : 1".
        List<String> shown = waitFor(pages, "2 : 1");
        assertTrue(shown.toString(), shown.contains("阿森纳") && shown.contains("2 : 1"));

        // A score push for matchId 7 in sport 1 with host score 3 must change the row already
        // shown for that match to "3 : 1".
        push(PsUtils.getInstance().getMatchRoom(), "{\"type\":\"score\",\"sportId\":1,\"matchId\":7,\"hostTeamScore\":3,\"guestTeamScore\":1}");
        shown = waitFor(pages, "3 : 1");
        assertTrue(shown.toString(), shown.contains("3 : 1"));

        push(PsUtils.getInstance().getCommandRoom(), "{\"cmdType\":0}");
        for (int i = 0; i < 300 && !"http://127.0.0.1:9".equals(DomainCacheManager.getInstance().getDomain()); i++) {
            Screens.settle(1);
        }
        assertEquals("http://127.0.0.1:9", DomainCacheManager.getInstance().getDomain());

        // A switch message without a command changes the IM the chat rooms run on.
        push(PsUtils.getInstance().getCommandRoom(), "{\"imType\":\"2\",\"otherImType\":\"0\"}");
        // A push with imType "2" and no cmdType must set the gray status to "2".
        for (int i = 0; i < 300 && !"2".equals(GrayImHelper.getInstance().getGrayStatus()); i++) {
            Screens.settle(1);
        }
        assertEquals("2", GrayImHelper.getInstance().getGrayStatus());
    }
}
