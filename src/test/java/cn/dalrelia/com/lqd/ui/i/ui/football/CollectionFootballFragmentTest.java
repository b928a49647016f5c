/*
 * Robolectric test that stubs follow/list and hosts each followed-list fragment in its own bare
 * FragmentActivity. The football list must show the sport type 1 match with 已关注 and leave out the
 * sport type 2 matches. The basketball list must show both sport type 2 matches and not the
 * football one. After the list is restubbed with only a football match, a new basketball list must
 * show the 还没有关注的比赛 empty text.
 */
package cn.dalrelia.com.lqd.ui.i.ui.football;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.lqd.ui.i.ui.basketball.CollectionBasketballFragment;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * The followed-matches lists (shown by the live tab's 关注 page) list the server's followed matches of
 * their sport, or say there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionFootballFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listsFollowedMatchesOrSaysThereAreNone() throws Exception {
        // One server list mixes both sports, so each fragment has to filter on sportType itself.
        server.data("qiutx-score/v1/match/follow/list", "[{\"matchId\":41,\"sportType\":1,\"leagueId\":3,\"leagueName\":\"英超\","
                + "\"status\":2,\"focus\":1,\"hostTeamName\":\"阿森纳\",\"guestTeamName\":\"切尔西\"},"
                + "{\"matchId\":42,\"sportType\":2,\"leagueId\":5,\"leagueName\":\"NBA\",\"status\":1,\"focus\":1,\"hostTeamName\":\"湖人\",\"guestTeamName\":\"勇士\"},"
                + "{\"matchId\":43,\"sportType\":2,\"leagueId\":6,\"leagueName\":\"CBA\",\"status\":1,\"focus\":1,\"hostTeamName\":\"广东\",\"guestTeamName\":\"辽宁\"}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both lists are built with the same newInstance(4) argument, so which sport each one
        // shows follows from its class.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CollectionFootballFragment.newInstance(4)).commitNow();
        List<String> shown = Screens.waitFor(host, "阿森纳", "切尔西");
        assertTrue(shown.toString(), shown.containsAll(List.of("阿森纳", "切尔西", "已关注")) && !shown.contains("湖人"));

        FragmentActivity basketball = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        basketball.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CollectionBasketballFragment.newInstance(4)).commitNow();
        shown = Screens.waitFor(basketball, "湖人", "广东");
        assertTrue(shown.toString(), shown.containsAll(List.of("湖人", "勇士", "广东", "辽宁")) && !shown.contains("阿森纳"));

        // A new host is built after restubbing so the list loads the new data; it has no sport
        // type 2 entry, which leaves the basketball list empty.
        server.data("qiutx-score/v1/match/follow/list", "[{\"matchId\":41,\"sportType\":1,\"hostTeamName\":\"阿森纳\",\"guestTeamName\":\"切尔西\"}]");
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        other.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CollectionBasketballFragment.newInstance(4)).commitNow();
        shown = Screens.waitFor(other, "还没有关注的比赛");
        assertTrue(shown.toString(), shown.contains("还没有关注的比赛"));
    }
}
