/*
 * Checks that the match library page combines the locally kept leagues with the server's leagues
 * grouped by region. One of the two served leagues is saved as kept before the fragment exists.
 * After loading, that league shows and is marked followed in the expandable list, and the other
 * league is not.
 */
package cn.dalrelia.com.lqd1;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.baselib.api.HotScheduleManager;
import cn.dalrelia.com.baselib.entity.MatchLib;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The match library page loads the kept leagues (MatchLibLoadTask) over the server's leagues by region. */
@RunWith(RobolectricTestRunner.class)
public class MatchLibFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheKeptLeaguesAndTheLibrary() throws Exception {
        server.data("qiutx-score/v10/followTournament/all", "[{\"name\":\"欧洲\",\"list\":[{\"tournamentId\":17,\"sportType\":1,\"cnAlias\":\"英超\"},"
                + "{\"tournamentId\":8,\"sportType\":1,\"cnAlias\":\"西甲\"}]}]");
        // Saved before the fragment is created; it has the same tournamentId 17 and sport as the
        // first served league.
        HotScheduleManager.saveSelectCache(List.of(new Gson().fromJson("{\"tournamentId\":17,\"sportType\":1,\"cnAlias\":\"英超\"}", MatchLib.class)));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MatchLibFragment page = MatchLibFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        List<String> shown = Screens.waitFor(host, "欧洲");
        // The kept list can fill after the region texts show, so this settles one step at a time,
        // up to 300 times, until the drag adapter has items.
        for (int i = 0; i < 300 && page.dragAdapter.getItemCount() == 0; i++) {
            Screens.settle(1);
        }
        // The texts are read again because the first wait returned before the kept list was
        // filled.
        shown = Screens.texts(host.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("英超") && shown.contains("欧洲"));
        // Group 0 holds the two served leagues in served order: child 0 (id 17, kept) must be
        // followed and child 1 (id 8) must not.
        assertTrue(page.expandAdapter.getChild(0, 0).isFollow() && !page.expandAdapter.getChild(0, 1).isFollow());
    }
}
