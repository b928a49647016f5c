/*
 * Opens the team score ranking route and checks that all four game titles show, along with the
 * teams and points seeded for games 4 and 1.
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

/** The points table has a page a game, each with the game's teams from the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedExperimentSettingActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsEachGamesTeams() throws Exception {
        // Only rank lists 4 and 1 are seeded; both teams, with points 980 and 870, must appear, so
        // the pages for both games must load their data.
        server.data("dqiu-esport-score/data/api/v1/game/team/rank/4", "[{\"id\":\"41\",\"teamName\":\"DOTA战队\",\"worldRank\":1,\"region\":\"CN\",\"points\":980}]")
                .data("dqiu-esport-score/data/api/v1/game/team/rank/1", "[{\"id\":\"11\",\"teamName\":\"CS战队\",\"worldRank\":1,\"region\":\"EU\",\"points\":870}]");
        Activity activity = Screens.open("/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY");

        List<String> shown = Screens.waitFor(activity, "DOTA战队", "CS战队");
        // The titles 英雄联盟 and 王者荣耀 must show even though no rank list is seeded for them.
        assertTrue(shown.toString(), shown.containsAll(List.of("积分榜", "DOTA2", "CS:GO", "英雄联盟", "王者荣耀", "DOTA战队", "980", "CS战队", "870")));
    }
}
