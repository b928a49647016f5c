/*
 * Robolectric test that stubs four team endpoints under one path prefix, opens the team detail
 * route for team 9 through Screens.open and taps the 赛程 tab. The schedule holds one match where
 * team 9 is guest (against 切尔西) and one where it is host (against 热刺). As a result, the 主场 and 客场
 * filters each leave exactly one opponent. Each filter check polls through without until the other
 * opponent is gone, because the list may change after the tap returns.
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The team page's 赛程 shows its home/away buttons and the server's schedule rows; 主场 and 客场 keep the team's home or away ones. */
@RunWith(RobolectricTestRunner.class)
public class MatchLibTeamDetailScheduleFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void scheduleShowsButtonsAndRows() throws Exception {
        // Every stubbed path shares this prefix; only the last segment differs.
        String team = "qiutx-score/data/bank/soccer/team/";
        server.data(team + "baseInfo", "{\"cnName\":\"阿森纳\",\"enName\":\"Arsenal\"}")
                .data(team + "timeSelect", "[{\"seasonIdArray\":\"2024\",\"year\":\"2024\"}]")
                .data(team + "tabSelect", "[{\"seasonIdArray\":\"2024\",\"selectName\":\"英超\"}]")
                .data(team + "schedule/detail", "[{\"matchId\":\"71\",\"matchTime\":1718000000000,\"hostTeamId\":4,\"hostTeamName\":\"切尔西\",\"guestTeamId\":9,"
                        + "\"guestTeamName\":\"阿森纳\"},{\"matchId\":\"72\",\"matchTime\":1718600000000,\"hostTeamId\":9,\"hostTeamName\":\"阿森纳\","
                        + "\"guestTeamId\":6,\"guestTeamName\":\"热刺\"}]");
        // teamId 9 equals the guestTeamId of match 71 and the hostTeamId of match 72, which
        // decides which row each filter keeps.
        Activity page = Screens.open("/SCORE/MatchLibDetailTeamActivity", "teamId", "int:9");
        Screens.waitFor(page, "赛程");
        Screens.tap(page, "赛程");
        List<String> shown = Screens.waitFor(page, "全部", "主场", "客场", "切尔西", "热刺");
        assertTrue(shown.toString(), shown.containsAll(List.of("全部", "主场", "客场", "英超", "切尔西", "热刺")));
        // 主场 keeps match 72, where team 9 hosts, so 热刺 remains and 切尔西 must go.
        Screens.tap(page, "主场");
        shown = without(page, "切尔西");
        assertTrue(shown.toString(), shown.contains("热刺") && !shown.contains("切尔西"));
        // 客场 keeps match 71, where team 9 is the guest, so the kept opponent flips to 切尔西.
        Screens.tap(page, "客场");
        shown = without(page, "热刺");
        assertTrue(shown.toString(), shown.contains("切尔西") && !shown.contains("热刺"));
    }

    /** Settles until the screen no longer shows gone (at most 3 s); returns what it shows. */
    private static List<String> without(Activity page, String gone) throws InterruptedException {
        List<String> shown = Screens.texts(page.getWindow().getDecorView());
        // Stops once gone has vanished or after 300 rounds; if it never vanishes, the caller's
        // assertion prints the last texts read.
        for (int i = 0; i < 300 && shown.contains(gone); i++) {
            Screens.settle(1);
            shown = Screens.texts(page.getWindow().getDecorView());
        }
        return shown;
    }
}
