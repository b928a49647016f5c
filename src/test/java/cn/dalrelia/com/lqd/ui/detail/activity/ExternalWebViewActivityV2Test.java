/*
 * Opens the main screen, moves to the second sports page, taps a served match and checks that the
 * detail screen shows the detail endpoint's data. The rule serves the list path and the detail
 * path for match 21. The second test starts the detail directly for match 999, for which no data
 * is registered, and expects "404 Not Found" on screen.
 */
package cn.dalrelia.com.lqd.ui.detail.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** A basketball match tapped on the scores tab opens its detail; an unknown match shows the failure. */
@RunWith(RobolectricTestRunner.class)
public class ExternalWebViewActivityV2Test {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void tappedBasketballMatchShowsItsDetail() throws Exception {
        // The list serves one match, id 21 with host "湖人"; the detail path serves the same id with
        // full names and half scores.
        server.data("qiutx-score/v10/queryAllByStatus", "[{\"matchId\":21,\"sportType\":2,\"matchTime\":1700000000000,\"leagueId\":5,"
                + "\"leagueName\":\"NBA\",\"status\":3,\"hostTeamName\":\"湖人\",\"guestTeamName\":\"勇士\",\"hostTeamScore\":88,\"guestTeamScore\":90}]");
        server.data("qiutx-score/v5/match/match/21", "{\"matchId\":21,\"sportId\":2,\"matchStatus\":3,\"matchTime\":1700000000000,"
                + "\"leagueNick\":\"NBA\",\"hostTeamFullName\":\"洛杉矶湖人\",\"guestTeamFullName\":\"金州勇士\",\"hostTeamScore\":88,"
                + "\"guestTeamScore\":90,\"hostHalfScore\":40,\"guestHalfScore\":45}");
        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) main.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        Screens.settle(5);
        ViewPager sports = main.findViewById(cn.dalrelia.com.lqd.R.id.view_pager);
        sports.setCurrentItem(1);
        Screens.waitFor(main, "湖人");
        // The pager keeps several pages as children, so each child is searched for the match text
        // instead of assuming a child index for page 1.
        for (int i = 0; i < sports.getChildCount(); i++) {
            if (Screens.texts(sports.getChildAt(i)).contains("湖人")) {
                Screens.tap(sports.getChildAt(i), "湖人");
                break;
            }
        }

        Activity detail = Screens.startNext();
        // waitFor returns the texts it saw, so a failed assertion prints them. "40-45" comes from
        // the served half scores 40 and 45, and "完" is expected for matchStatus 3.
        List<String> shown = Screens.waitFor(detail, "NBA", "洛杉矶湖人", "金州勇士", "88", "90", "完", "40-45", "指数", "分析");
        assertTrue(shown.toString(), shown.containsAll(List.of("NBA", "洛杉矶湖人", "金州勇士", "88", "90", "完", "40-45", "指数", "分析")));
    }

    @Test
    public void unknownMatchShowsTheFailure() throws Exception {
        // No data is registered for match 999, so the detail request fails and its error message
        // must reach the screen.
        RouterIntent.startMatchDetail(RuntimeEnvironment.getApplication(), 999, 2);
        Activity detail = Screens.startNext();
        List<String> shown = Screens.waitFor(detail, "404 Not Found");
        assertTrue(shown.toString(), shown.contains("404 Not Found"));
    }
}
