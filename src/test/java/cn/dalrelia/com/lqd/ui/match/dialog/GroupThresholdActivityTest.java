/*
 * Robolectric test that signs in, stores two NBA matches as JSON in TempDataHolder, one with focus
 * 0 and one with focus 1, and starts GroupThresholdActivity with league 5 extras. The sheet must
 * list both matches with one 关注 and one 已关注. Clicking match_follow on row 0 must post matchId 51
 * to follow/add, after which 已关注 has to appear at least twice.
 */
package cn.dalrelia.com.lqd.ui.match.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.utils.TempDataHolder;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The league sheet lists the league's matches, and following one reaches the server and marks it. */
@RunWith(RobolectricTestRunner.class)
public class GroupThresholdActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listsTheLeaguesMatchesAndFollowsOne() throws Exception {
        // Only uid is set; the follow click below needs a signed-in user.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7}", UserInfo.class));
        TempDataHolder.setData("[{\"match\":{\"matchId\":51,\"sportType\":2,\"leagueId\":5,\"leagueName\":\"NBA\",\"status\":1,\"focus\":0,"
                + "\"hostTeamName\":\"湖人\",\"guestTeamName\":\"勇士\"}},{\"match\":{\"matchId\":52,\"sportType\":2,\"leagueId\":5,"
                + "\"leagueName\":\"NBA\",\"status\":1,\"focus\":1,\"hostTeamName\":\"快船\",\"guestTeamName\":\"太阳\"}}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupThresholdActivity.class)
                .putExtra("leagueId", "5").putExtra("leagueName", "NBA").putExtra("sportType", 2).putExtra("seasonId", 2024);
        Activity sheet = Screens.start(intent);
        List<String> shown = Screens.waitFor(sheet, "湖人", "快船");
        assertTrue(shown.toString(), shown.containsAll(List.of("NBA", "湖人", "勇士", "快船", "太阳", "关注", "已关注")));

        RecyclerView list = sheet.findViewById(R.id.rv_match);
        // Row 0 is match 51, the one with focus 0, so its button reads 关注 before the click.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.match_follow).performClick();
        // The follow request completes after the click returns, so this polls the server for up to
        // 300 settles.
        for (int i = 0; i < 300 && server.stored("qiutx-score/v1/match/follow/add") == null; i++) {
            Screens.settle(1);
        }
        String posted = server.stored("qiutx-score/v1/match/follow/add");
        assertTrue(posted, posted != null && posted.contains("\"matchId\":51"));
        shown = Screens.waitFor(sheet, "已关注", "已关注");
        // indexOf equal to lastIndexOf means 已关注 appears once or not at all, so the loop runs
        // until a second mark shows or 300 rounds pass.
        for (int i = 0; i < 300 && shown.indexOf("已关注") == shown.lastIndexOf("已关注"); i++) {
            Screens.settle(1);
            shown = Screens.texts(sheet.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.indexOf("已关注") != shown.lastIndexOf("已关注"));
    }
}
