/*
 * Opens the team-detail route for team 31 and checks the header and player list. It clicks k77 to
 * follow, then waits for the 关注成功 toast and for the stored detail to read isFollow 1. It then
 * finds, through profileList, the RecyclerView whose texts include 荣誉, clicks that row, and checks
 * the counts and list on the honours screen.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * A team's detail shows the team the server gives for its id and its profile, following it
 * reaches the server, and the profile's honours row opens the team's honours.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTopicEditActivityV2Test {

    private static final String E = "dqiu-esport-score/data/api/v1/game/";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheTeamFollowsItAndOpensItsHonours() throws Exception {
        // tournamentRank 0 shows as -, and only the part of establishDate before the space is
        // shown.
        server.data(E + "team/detail/31", "{\"id\":\"31\",\"teamName\":\"战队A\",\"worldRank\":3,\"tournamentRank\":0,\"countryName\":\"中国\","
                        + "\"establishDate\":\"2015-06-01 00:00:00\",\"region\":\"LPL\",\"isFollow\":0}")
                .data(E + "team/player/list/31", "[{\"playerId\":\"901\",\"name\":\"选手A\",\"position\":\"中单\"}]")
                .data(E + "team/honor/statistics/31", "{\"firstCount\":\"3\",\"secondCount\":\"1\",\"thirdCount\":\"2\"}")
                .data(E + "team/honor/list/31", "{\"pageNum\":1,\"totalPage\":1,\"list\":[{\"leftText\":\"2023 全球总决赛\",\"middleText\":\"2023-11-19\",\"rightText\":\"冠军\"}]}");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":1001}", UserInfo.class));
        // The team id is passed in the leagueId extra.
        Activity activity = Screens.open("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY", "leagueId", "int:31", "sportId", "int:2");

        List<String> shown = Screens.waitFor(activity, "战队A", "选手A");
        assertTrue(shown.toString(), shown.containsAll(List.of("3", "-", "中国", "2015-06-01", "赛区", "LPL", "中单")));

        activity.findViewById(R.id.k77).performClick();
        // Polls up to 300 steps for any toast, because the follow goes through the server.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.settle(1);
        }
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The stored team detail itself now reads isFollow 1, so the follow reached the server.
        assertTrue(server.stored(E + "team/detail/31").contains("\"isFollow\":1"));

        RecyclerView profile = profileList(activity.getWindow().getDecorView());
        // Clicks every profile row whose texts include 荣誉; the honours screen is then the next
        // activity.
        for (int i = 0; i < profile.getChildCount(); i++) {
            if (Screens.texts(profile.getChildAt(i)).contains("荣誉")) {
                profile.getChildAt(i).performClick();
            }
        }
        Activity honours = Screens.startNext();
        shown = Screens.waitFor(honours, "2023 全球总决赛");
        // The counts 3, 1 and 2 come from the statistics seed, and the row comes from the honour
        // list.
        assertTrue(shown.toString(), shown.containsAll(List.of("1", "3", "2", "2023 全球总决赛", "2023-11-19", "冠军")));
    }

    /** The list that shows the profile's honours row. */
    private static RecyclerView profileList(View view) {
        // Returns the first RecyclerView found depth first whose texts contain 荣誉; any other view
        // group is searched child by child.
        if (view instanceof RecyclerView && Screens.texts(view).contains("荣誉")) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = profileList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when this branch has no such list, so the caller's loop goes on to the next
        // sibling.
        return null;
    }
}
