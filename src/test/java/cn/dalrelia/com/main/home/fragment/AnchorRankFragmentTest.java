/*
 * Opens the live tab against league-standings and world-ranking answers and checks that the 球榜
 * page lists each team with its points. It then taps the FIFA榜 label and checks the ranking rows.
 * The tap helper is also used by the follow test in this package. It finds a label by exact text
 * and clicks its nearest clickable ancestor.
 */
package cn.dalrelia.com.main.home.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The live tab's 球榜 page shows the league standings and, on its FIFA tab, the world ranking. */
@RunWith(RobolectricTestRunner.class)
public class AnchorRankFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsStandingsAndTheFifaRankingFromTheServer() throws Exception {
        server.data("qiutx-live/v1/anchor/groups", "[]")
                .data("qiutx-score/app/data/bank/soccer/leagueRank", "{\"list\":[{\"groupName\":\"英超\",\"stat\":["
                        + "{\"rank\":1,\"teamId\":1,\"teamName\":\"阿森纳\",\"matchCount\":10,\"win\":7,\"draw\":2,\"lose\":1,\"points\":23},"
                        + "{\"rank\":2,\"teamId\":2,\"teamName\":\"利物浦\",\"matchCount\":10,\"win\":6,\"draw\":3,\"lose\":1,\"points\":21}]}]}")
                .data("qiutx-score/data/bank/soccer/worldRank/countryRank", "["
                        + "{\"rank\":1,\"teamId\":9,\"teamName\":\"阿根廷\",\"point\":1867.2,\"prePoint\":1855.2,\"rankChange\":0},"
                        + "{\"rank\":2,\"teamId\":8,\"teamName\":\"法国\",\"point\":1859.8,\"prePoint\":1845.4,\"rankChange\":1}]");
        MatGActivity activity = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(0).performClick();
        List<String> shown = Screens.waitFor(activity, "球榜", "阿森纳", "利物浦", "FIFA榜");
        assertTrue(shown.toString(), shown.containsAll(List.of("球榜", "阿森纳", "23", "利物浦", "21")));

        tap(activity.getWindow().getDecorView(), "FIFA榜");
        shown = Screens.waitFor(activity, "FIFA世界排名", "阿根廷", "法国");
        // Ranking points are expected without their decimals and cut, not rounded: 1867.2 shows as
        // 1867, 1855.2 as 1855, and 1859.8 as 1859, not 1860.
        assertTrue(shown.toString(), shown.containsAll(List.of("阿根廷", "1867", "1855", "法国", "1859")));
    }

    /** Clicks the first view showing text. */
    static boolean tap(View view, String text) {
        // Matching uses contentEquals on the whole text, so a label that only contains the word
        // does not match. From a match it walks up the parent chain to the first view with a click
        // listener and returns what performClick returns.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        // A matched TextView with no clickable ancestor falls through to here. It is not a
        // ViewGroup, so it returns false, and the depth-first search goes on to later views with
        // the same text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // False when no view with the text, anywhere under the start view, has a clickable
        // ancestor.
        return false;
    }
}
