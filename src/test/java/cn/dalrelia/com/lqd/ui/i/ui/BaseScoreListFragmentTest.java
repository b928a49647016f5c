/*
 * Robolectric test that stubs one football match for queryAllByStatus, opens MatGActivity, clicks
 * the child at index 1 of view group y and waits for the host team name. As a guest, clicking
 * match_follow must start LiveRManLiActivity, checked through the shadow's next started activity.
 * After a user is saved, the same click must show 已关注, and the follow/add body stored by the
 * server must hold matchId 7.
 */
package cn.dalrelia.com.lqd.ui.i.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.user.ui.login.LiveRManLiActivity;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** A score row's 关注 asks a guest to sign in, and follows the match for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class BaseScoreListFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void followButtonFollowsTheMatch() throws Exception {
        // A single row means the match_follow lookup below can only find this match's button.
        server.data("qiutx-score/v10/queryAllByStatus", "[{\"matchId\":7,\"sportType\":1,\"matchTime\":1700000000000,\"leagueId\":3,"
                + "\"leagueName\":\"英超\",\"status\":2,\"hostTeamName\":\"阿森纳\",\"guestTeamName\":\"切尔西\"}]");
        MatGActivity home = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) home.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        Screens.waitFor(home, "阿森纳");
        home.findViewById(R.id.match_follow).performClick();
        // Only the class name of the started intent is compared; the sign-in screen itself is
        // never created.
        assertEquals(LiveRManLiActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Only uid and nickName are filled, and that is enough for the same button to follow
        // instead of asking to sign in.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\"}", UserInfo.class));
        home.findViewById(R.id.match_follow).performClick();
        assertTrue(Screens.waitFor(home, "已关注").contains("已关注"));
        // The posted body is read back from the test server; null means no follow/add request
        // arrived.
        String posted = server.stored("qiutx-score/v1/match/follow/add");
        assertTrue(posted, posted != null && posted.contains("\"matchId\":7"));
    }
}
