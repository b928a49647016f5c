/*
 * Drives the main screen against an AppServer rule that serves canned JSON per path, logs a user
 * in, then injects an IM chat-room message and expects the score list to change. The activity is
 * set up first, services are started, the login event is posted and settled, and services are
 * started again after that. Every started service controller is kept and destroyed after the test,
 * and the IM client is logged out then.
 */
package cn.dalrelia.com.lqd.component.manager;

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
import cn.dalrelia.com.common.im.iminterface.PsUtils;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The score tab joins its sport's push room on the IM; a score pushed into that room reaches the list. */
@RunWith(RobolectricTestRunner.class)
public class MatchPushManagerTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * Holds the controllers from both startServices calls so that stopServices can destroy each of
     * them.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @After
    public void stopServices() {
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        RongIMClient.getInstance().logout();
    }

    /**
     * Polls the texts under view for up to 300 rounds, with one Screens.settle(1) per round. The
     * check after the loop gives the result, so the helper returns false when the budget runs out.
     */
    private static boolean shows(ViewGroup view, String text) throws InterruptedException {
        for (int i = 0; i < 300 && !Screens.texts(view).contains(text); i++) {
            Screens.settle(1);
        }
        return Screens.texts(view).contains(text);
    }

    @Test
    public void aScorePushedIntoTheScoreTabsRoomReachesTheList() throws Exception {
        // The only served match has id 7, sport type 1 and a score of 2 to 1, which the list is
        // expected to show as "2 : 1".
        server.data("qiutx-score/v10/queryAllByStatus", "[{\"matchId\":7,\"sportType\":1,\"matchTime\":1700000000000,"
                + "\"leagueId\":3,\"leagueName\":\"英超\",\"status\":2,\"hostTeamName\":\"阿森纳\","
                + "\"guestTeamName\":\"切尔西\",\"hostTeamScore\":2,\"guestTeamScore\":1}]");
        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        services.addAll(Screens.startServices());
        UserInfo user = new Gson().fromJson("{\"uid\":10001,\"nickName\":\"小明\",\"token\":\"t1\"}", UserInfo.class);
        // The user is saved to LoginManager before "KEY_UserLoginSuccess" is posted; the second
        // startServices call comes after the settle that follows the post.
        LoginManager.saveUserInfo(user);
        LiveEventBus.get("KEY_UserLoginSuccess").post(user);
        Screens.settle(2);
        services.addAll(Screens.startServices());

        ViewGroup pages = main.findViewById(cn.dalrelia.com1.R.id.k);
        ((ViewGroup) main.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        // The list must first show the served "2 : 1", so a later "3 : 1" can only have come from
        // the pushed message.
        assertTrue(Screens.texts(pages).toString(), shows(pages, "2 : 1"));

        // The room id PsUtils gives for sport 1 matches the sport of match 7; the message's JSON
        // has type "score" and a new host score of 3.
        RongIMClient.receive(Message.obtain(PsUtils.getInstance().getRoomId(1), Conversation.ConversationType.CHATROOM,
                TextMessage.obtain("{\"type\":\"score\",\"sportId\":1,\"matchId\":7,\"hostTeamScore\":3,\"guestTeamScore\":1}")));
        assertTrue(Screens.texts(pages).toString(), shows(pages, "3 : 1"));
    }
}
