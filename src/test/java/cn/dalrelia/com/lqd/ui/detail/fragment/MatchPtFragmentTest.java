/*
 * Hosts MatchPtFragment in a bare FragmentActivity with a match built from JSON. The same
 * prediction is served on both AI paths, and the test waits for the prediction's fields on screen.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The AI prediction tab shows the server's prediction of the match. */
@RunWith(RobolectricTestRunner.class)
public class MatchPtFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsThePrediction() throws Exception {
        String prediction = "{\"homeTeamScore\":2,\"awayTeamScore\":1,\"homeTeamCorner\":6,\"awayTeamCorner\":3,"
                + "\"adHText\":\"主队 -0.5\",\"analysis\":\"主队近期状态更好\"}";
        // The check and predict paths answer with the same body, so every expected text comes from
        // these values whichever path the fragment reads.
        server.data("qiutx-score/v1/match/ai/check", prediction).data("qiutx-score/v1/match/ai/predict", prediction);
        MatchItemBean match = new Gson().fromJson("{\"matchId\":7,\"hostTeamFullName\":\"阿森纳\",\"guestTeamFullName\":\"切尔西\"}", MatchItemBean.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MatchPtFragment.Companion.newInstance(match, 1)).commitNow();
        // Derived texts: "2 : 1" from the scores, "6 - 3" from the corners, and "预计全场共进3球" from 2
        // + 1 = 3 goals. The team names come from the match bean and are only checked in the final
        // assertion.
        List<String> shown = Screens.waitFor(host, "2 : 1", "6 - 3", "主队 -0.5", "主队近期状态更好", "预计全场共进3球");
        assertTrue(shown.toString(), shown.containsAll(List.of("阿森纳", "切尔西", "2 : 1", "6 - 3", "主队 -0.5", "主队近期状态更好", "预计全场共进3球")));
    }
}
