/*
 * Opens the basketball standings by route path with two conferences served, and checks that the
 * first one's teams are listed while the second one's are not.
 */
package cn.dalrelia.com.lqd.ui.g.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The basketball standings show the NBA's eastern conference from the server. */
@RunWith(RobolectricTestRunner.class)
public class FriendsListActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheStandingsOfTheServer() throws Exception {
        // Only the first list entry, "东部联盟", is expected on screen; "掘金" sits in the second entry
        // and must not show.
        server.data("qiutx-score/app/data/bank/basketball/leagueRank", "{\"list\":[{\"categoryName\":\"东部联盟\",\"data\":["
                + "{\"rank\":1,\"teamId\":11,\"teamName\":\"凯尔特人\",\"win\":50,\"lose\":12,\"winRate\":\"80.6%\",\"gamesBehind\":\"0\"},"
                + "{\"rank\":2,\"teamId\":12,\"teamName\":\"雄鹿\",\"win\":44,\"lose\":18,\"winRate\":\"71.0%\",\"gamesBehind\":\"6\"}]},"
                + "{\"categoryName\":\"西部联盟\",\"data\":[{\"rank\":1,\"teamId\":21,\"teamName\":\"掘金\",\"win\":45,\"lose\":17}]}]}");
        Activity activity = Screens.open("/SCORE/FriendsListActivity");

        List<String> shown = Screens.waitFor(activity, "凯尔特人", "雄鹿");
        // "50/12" joins the first team's win and lose. "NBA", "CBA" and the title are expected on
        // screen though no served data contains them.
        assertTrue(shown.toString(), shown.containsAll(List.of("篮球积分排行榜", "NBA", "CBA", "凯尔特人", "50/12", "雄鹿"))
                && !shown.contains("掘金"));
    }
}
