/*
 * Opens the game-detail route for league 501 with sport 2, checks the league's fields and its
 * team, then clicks k78. It expects 已添加 and a follow request stored on the server with the
 * tournament id and uid 1001. League 502 is seeded only so the test can show that the screen loads
 * by the id it was given.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** A league's detail shows the league the server gives for its id, and following it saves the followed leagues. */
@RunWith(RobolectricTestRunner.class)
public class EditNewBirthDayActivityTest {

    /**
     * Common path prefix of the e-sports endpoints seeded below.
     */
    private static final String E = "dqiu-esport-score/data/api/v1/game/";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheLeagueAndFollowsIt() throws Exception {
        server.data(E + "tournament/detail/501", "{\"id\":\"501\",\"sportId\":2,\"cnName\":\"LPL春季赛\",\"startTime\":\"2024-01-15\","
                        + "\"pricePool\":\"¥5,000,000\",\"cityName\":\"上海\",\"isFollow\":0}")
                .data(E + "tournament/detail/502", "{\"id\":\"502\",\"cnName\":\"别的联赛\"}")
                .data(E + "tournament/team/list/501", "[{\"id\":\"31\",\"teamName\":\"战队A\",\"region\":\"LPL\",\"worldRank\":3}]");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":1001}", UserInfo.class));
        Activity activity = Screens.open("/E_MATCH/ROUTER_GAME_DETAIL", "leagueId", "long:501", "sportId", "int:2");

        List<String> shown = Screens.waitFor(activity, "LPL春季赛", "战队A");
        // The seed has a start time but no end, so the range shows ? after the dash; isFollow 0
        // gives 添加.
        assertTrue(shown.toString(), shown.containsAll(List.of("2024-01-15 - ?", "¥5,000,000", "上海", "添加", "战队", "世界排名 3"))
                && !shown.contains("别的联赛"));

        activity.findViewById(R.id.k78).performClick();
        assertTrue(Screens.waitFor(activity, "已添加").contains("已添加"));
        String saved = server.stored("qiutx-score/v10/followTournament/set");
        // The stored request must carry tournamentId 501 as a number and the logged-in uid 1001.
        assertTrue(saved, saved.contains("\"tournamentId\":501") && saved.contains("1001"));
    }
}
