/*
 * Robolectric tests that feed the same two basketball matches to queryAllByStatus: an NBA match
 * with status 2 and a score, and a CBA match with status 3. The first test opens MatGActivity,
 * clicks the child at index 1 of view group y and moves view_pager to page 1. It expects both
 * matches and 88 : 90 somewhere on screen, then polls the status-3 page found by results until
 * that page alone shows CBA but not NBA. The second test hosts
 * BasketballLeagueFragment.newInstance(1, 5) in a bare FragmentActivity and expects only league
 * 5's teams.
 */
package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The scores tab's 篮球 pages and a single league's list show the server's matches of their status and league. */
@RunWith(RobolectricTestRunner.class)
public class MatchTopBasketLeagueFragmentTest {

    /**
     * hostTeamScore 88 and guestTeamScore 90 are what the first test expects rendered as 88 : 90.
     */
    private static final String MATCHES = "[{\"matchId\":21,\"sportType\":2,\"matchTime\":1700000000000,\"leagueId\":5,"
            + "\"leagueName\":\"NBA\",\"status\":2,\"hostTeamName\":\"湖人\",\"guestTeamName\":\"勇士\",\"hostTeamScore\":88,\"guestTeamScore\":90},"
            + "{\"matchId\":22,\"sportType\":2,\"matchTime\":1700000000000,\"leagueId\":6,\"leagueName\":\"CBA\",\"status\":3,"
            + "\"hostTeamName\":\"广东\",\"guestTeamName\":\"辽宁\"}]";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void basketballPagesListTheServersMatchesOfTheirStatus() throws Exception {
        server.data("qiutx-score/v10/queryAllByStatus", MATCHES);
        MatGActivity activity = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        Screens.settle(5);
        ViewPager sports = activity.findViewById(cn.dalrelia.com.lqd.R.id.view_pager);
        sports.setCurrentItem(1);
        List<String> shown = Screens.waitFor(activity, "篮球", "湖人", "勇士", "88 : 90", "广东", "辽宁");
        assertTrue(shown.toString(), shown.containsAll(List.of("篮球", "湖人", "勇士", "88 : 90", "广东", "辽宁")));

        // Starts empty so the loop runs at least once; results gives null until the page exists,
        // and then texts is handed a null view.
        shown = List.of();
        for (int i = 0; i < 300 && !shown.contains("广东"); i++) {
            Screens.settle(1);
            Fragment page = results(activity.getSupportFragmentManager());
            shown = Screens.texts(page == null ? null : page.getView());
        }
        // Only the texts under the status-3 page are checked here, so the NBA match, with status
        // 2, must be absent from it.
        assertTrue(shown.toString(), shown.contains("广东") && !shown.contains("湖人"));
    }

    @Test
    public void aSingleLeagueListsOnlyItsMatches() throws Exception {
        server.data("qiutx-score/v10/queryAllByStatus", MATCHES);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so waitFor starts with its view already
        // in place.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BasketballLeagueFragment.newInstance(1, 5)).commitNow();
        List<String> shown = Screens.waitFor(host, "湖人", "勇士");
        assertTrue(shown.toString(), shown.containsAll(List.of("湖人", "勇士")) && !shown.contains("广东"));
    }

    /** The 赛果 page (status 3) among the fragments under manager. */
    private static Fragment results(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth-first search over the fragment tree: a status-3 OtherBasketballFragment is
            // returned itself, any other fragment has its child manager searched, and the first
            // hit wins.
            Fragment found = fragment instanceof OtherBasketballFragment && ((OtherBasketballFragment) fragment).getStatus() == 3
                    ? fragment : results(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
