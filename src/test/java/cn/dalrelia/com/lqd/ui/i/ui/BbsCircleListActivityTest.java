/*
 * Robolectric test that stubs two followed football matches, one timed now and one three days
 * earlier, plus a tab list holding 全部 and league 5. After signing in, it opens MatGActivity and
 * clicks the child at index 1 of view group y. It checks that 回查 is absent, chooses the league in
 * rv_sub_tab2 and taps 回查. The followed screen must show only today's match, move to the older
 * match and back through scoregrp4_date_list, and then post matchId 31 to follow/cancel on
 * unfollow.
 */
package cn.dalrelia.com.lqd.ui.i.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The score tab's 回查, shown for a chosen league's lists, opens the followed matches of the day; unfollowing one reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class BbsCircleListActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTodaysFollowedMatchesAndUnfollows() throws Exception {
        // The real clock is used so that match 31 falls on today and match 32, 3 × 86400000 ms
        // earlier, falls three days back on whatever day the test runs.
        long now = System.currentTimeMillis();
        server.data("qiutx-score/v1/match/follow/list", "[{\"matchId\":31,\"sportType\":1,\"matchTime\":" + now + ",\"leagueId\":5,"
                + "\"leagueName\":\"英超\",\"status\":1,\"focus\":1,\"hostTeamName\":\"阿森纳\",\"guestTeamName\":\"切尔西\"},"
                + "{\"matchId\":32,\"sportType\":1,\"matchTime\":" + (now - 3 * 86400000L) + ",\"leagueId\":5,"
                + "\"leagueName\":\"英超\",\"status\":3,\"focus\":1,\"hostTeamName\":\"热刺\",\"guestTeamName\":\"曼城\"}]");
        // Only the league entry carries a leagueId, which is needed to show 回查.
        server.data("qiutx-score/app/match/tab/list", "{\"footballTab\":[{\"name\":\"全部\"},{\"name\":\"英超\",\"leagueId\":5}]}");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\"}", UserInfo.class));
        MatGActivity home = Robolectric.buildActivity(MatGActivity.class).setup().get();
        Screens.settle(5);
        ((ViewGroup) home.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        Screens.settle(5);
        // With no league chosen yet, 回查 must not be shown.
        assertFalse(Screens.texts(home.getWindow().getDecorView()).contains("回查"));
        // Choosing a league shows 回查 in place of the sort icon.
        home.findViewById(R.id.tv_choose_tab).performClick();
        Screens.settle(2);
        ((RecyclerView) home.findViewById(R.id.rv_sub_tab2)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.settle(2);
        Screens.tap(home, "回查");

        Activity followed = Screens.startNext();
        List<String> shown = Screens.waitFor(followed, "阿森纳", "已关注");
        // The absence of 热刺 proves the screen opens filtered to today rather than listing every
        // followed match.
        assertTrue(shown.toString(), shown.containsAll(List.of("今天", "阿森纳", "切尔西", "已关注")) && !shown.contains("热刺"));

        RecyclerView days = followed.findViewById(R.id.scoregrp4_date_list);
        // Position 3 must hold the day of match 32 and position 6 today, so the date list is
        // expected to place today three slots after it, matching the three-day gap.
        days.findViewHolderForAdapterPosition(3).itemView.performClick();
        shown = Screens.waitFor(followed, "热刺");
        assertTrue(shown.toString(), shown.contains("热刺") && !shown.contains("阿森纳"));
        days.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertTrue(Screens.waitFor(followed, "阿森纳").contains("阿森纳"));

        followed.findViewById(R.id.match_follow).performClick();
        // The cancel request may finish after the click returns, so this loop polls the server for
        // up to 300 settles before reading the body.
        for (int i = 0; i < 300 && server.stored("qiutx-score/v1/match/follow/cancel") == null; i++) {
            Screens.settle(1);
        }
        String posted = server.stored("qiutx-score/v1/match/follow/cancel");
        assertTrue(posted, posted != null && posted.contains("\"matchId\":31"));
    }
}
