package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** M1: the scores tab's 篮球 page lists the server's basketball matches. */
@RunWith(RobolectricTestRunner.class)
public class MatchTopBasketLeagueFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void basketballPageListsTheServersMatches() throws Exception {
        server.data("qiutx-score/v10/queryAllByStatus", "[{\"matchId\":21,\"sportType\":2,\"matchTime\":1700000000000,\"leagueId\":5,"
                + "\"leagueName\":\"NBA\",\"status\":2,\"hostTeamName\":\"湖人\",\"guestTeamName\":\"勇士\",\"hostTeamScore\":88,\"guestTeamScore\":90},"
                + "{\"matchId\":22,\"sportType\":2,\"matchTime\":1700000000000,\"leagueId\":6,\"leagueName\":\"CBA\",\"status\":1,"
                + "\"hostTeamName\":\"广东\",\"guestTeamName\":\"辽宁\"}]");
        MatGActivity activity = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        Screens.settle(5);
        ViewPager sports = activity.findViewById(cn.dalrelia.com.lqd.R.id.view_pager);
        sports.setCurrentItem(1);
        List<String> shown = Screens.waitFor(activity, "篮球", "湖人", "勇士", "88 : 90", "广东", "辽宁");
        assertTrue(shown.toString(), shown.containsAll(List.of("篮球", "湖人", "勇士", "88 : 90", "广东", "辽宁")));
    }
}
