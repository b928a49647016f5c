/*
 * Opens the LoL match-detail route for match 7001 and checks the header, the score and the row for
 * the first game. It then opens the CS detail for match 9999, which has no seed, and expects the
 * retry page without the 赛况 tab.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** A match's detail shows the match the server gives for its id with its games; an id it does not know shows the error page. */
@RunWith(RobolectricTestRunner.class)
public class HobbyChooseActivityTest {

    private static final String E = "dqiu-esport-score/data/api/v1/game/";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheMatchOrTheErrorPage() throws Exception {
        // Scores 1 and 0 give the 1 : 0 header; the battle seed gives one game with scores 18 and
        // 9 and duration 32:10, shown as 第1局.
        server.data(E + "match/detail/7001", "{\"matchId\":\"7001\",\"sportId\":2,\"leagueId\":\"501\",\"leagueName\":\"LPL春季赛\","
                        + "\"matchTime\":\"2024-06-01 18:00\",\"status\":1,\"bo\":3,\"hostTeamName\":\"战队A\",\"hostTeamScore\":1,"
                        + "\"guestTeamName\":\"战队B\",\"guestTeamScore\":0}")
                .data(E + "lol/match/battle/7001", "[{\"index\":1,\"winnerName\":\"战队A\",\"duration\":\"32:10\",\"hostScore\":18,\"guestScore\":9}]");
        Activity activity = Screens.open("/E_MATCH/LOL_DETAIL_ACTIVITY", "matchId", "7001");

        List<String> shown = Screens.waitFor(activity, "战队A", "32:10");
        assertTrue(shown.toString(), shown.containsAll(List.of("英雄联盟 LPL春季赛", "1 : 0", "战队B", "赛况", "阵容", "联赛", "第1局", "18 : 9")));

        // No match/detail/9999 is seeded, so the page shows 点击重试 instead of its tabs.
        Activity unknown = Screens.open("/E_MATCH/CS_DETAIL_ACTIVITY", "matchId", "9999");
        shown = Screens.waitFor(unknown, "点击重试");
        assertTrue(shown.toString(), shown.contains("点击重试") && !shown.contains("赛况"));
    }
}
