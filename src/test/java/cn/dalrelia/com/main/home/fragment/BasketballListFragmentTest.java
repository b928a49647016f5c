/*
 * Hosts the basketball live list in a bare fragment activity and checks that each match from the
 * server shows its league, teams and score, and that a match with anchors states how many are on
 * air.
 */
package cn.dalrelia.com.main.home.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** A sport's live list shows the server's matches on air with their anchors. */
@RunWith(RobolectricTestRunner.class)
public class BasketballListFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listsTheMatchesOnAir() throws Exception {
        server.data("qiutx-live/v1/match/info", "{\"matchInfos\":["
                + "{\"matchId\":31,\"leagueName\":\"NBA\",\"hostTeamName\":\"湖人\",\"guestTeamName\":\"勇士\",\"hostTeamScore\":88,\"guestTeamScore\":90,"
                + "\"anchors\":[{\"anchorId\":\"5\",\"anchorHot\":\"10\"},{\"anchorId\":\"6\",\"anchorHot\":\"30\"}]},"
                + "{\"matchId\":32,\"leagueName\":\"CBA\",\"hostTeamName\":\"广东\",\"guestTeamName\":\"辽宁\",\"hostTeamScore\":70,\"guestTeamScore\":65}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists before the wait starts.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BasketballListFragment.newInstance()).commitNow();
        List<String> shown = Screens.waitFor(host, "湖人", "勇士", "广东", "辽宁");
        // Scores join host and guest with a hyphen, so 88 and 90 read 88-90. The two anchors of
        // match 31 give 2位主播在播. Match 32 has no anchors list and is checked only for its league,
        // teams and score.
        assertTrue(shown.toString(), shown.containsAll(List.of("NBA", "湖人", "88-90", "勇士", "2位主播在播", "CBA", "广东", "70-65")));
    }
}
