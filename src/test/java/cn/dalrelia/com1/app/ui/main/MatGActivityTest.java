/*
 * Serves one match and starts MatGActivity, then checks that the texts under view y include the
 * four tab titles from string resources. It then clicks the second child of view y and polls the
 * texts under view k until both team names appear.
 */
package cn.dalrelia.com1.app.ui.main;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The launcher starts with its four tabs, and choosing one shows its first page. */
@RunWith(RobolectricTestRunner.class)
public class MatGActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void startsWithItsFourTabsAndTheScoresTabShowsTheServersMatches() throws Exception {
        server.data("qiutx-score/v10/queryAllByStatus", "[{\"matchId\":7,\"sportType\":1,\"matchTime\":1700000000000,\"leagueId\":3,"
                + "\"leagueName\":\"英超\",\"status\":2,\"statusLable\":\"进行中\",\"hostTeamName\":\"阿森纳\","
                + "\"guestTeamName\":\"切尔西\",\"hostTeamScore\":2,\"guestTeamScore\":1}]");
        MatGActivity activity = Robolectric.buildActivity(MatGActivity.class).setup().get();
        // Twenty frames let the first requests answer before the titles are read.
        Screens.settle(20);
        ViewGroup tabs = activity.findViewById(cn.dalrelia.com1.R.id.y);
        List<String> titles = Screens.texts(tabs);
        assertTrue(titles.toString(), titles.contains(activity.getString(cn.dalrelia.com1.R.string.main_tab_anchor))
                && titles.contains(activity.getString(cn.dalrelia.com1.R.string.main_tab_match))
                && titles.contains(activity.getString(cn.dalrelia.com1.R.string.main_tab_material))
                && titles.contains(activity.getString(cn.dalrelia.com1.R.string.main_tab_user)));

        // Child 1 is the second child, the one the served match is expected under.
        tabs.getChildAt(1).performClick();
        List<String> shown = new ArrayList<>();
        // shown starts empty, so the loop reads at least once; it gives up after 300 frames, and
        // the assertion then prints what was shown.
        for (int i = 0; i < 300 && !shown.contains("阿森纳"); i++) {
            Screens.settle(1);
            shown = Screens.texts(activity.findViewById(cn.dalrelia.com1.R.id.k));
        }
        assertTrue(shown.toString(), shown.contains("阿森纳") && shown.contains("切尔西"));
    }
}
