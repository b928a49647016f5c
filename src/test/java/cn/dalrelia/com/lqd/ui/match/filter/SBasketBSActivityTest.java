/*
 * Robolectric test that stubs two live basketball matches in leagues 5 and 6, plus a tournament
 * list giving each league one match. It opens MatGActivity, clicks the child at index 1 of view
 * group y and moves view_pager to page 1. It opens the filter from the
 * MatchTopBasketLeagueFragment found by find, expects 已选2/2场, deselects CBA to get 已选1/2场 and
 * clicks l93. The status-5 BaseScoreListFragment under that page is then polled until 广东 is gone,
 * while 湖人 must stay.
 */
package cn.dalrelia.com.lqd.ui.match.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreListFragment;
import cn.dalrelia.com.lqd.ui.i.ui.basketball.MatchTopBasketLeagueFragment;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The filter opens from the basketball page, and dropping a league narrows its list. */
@RunWith(RobolectricTestRunner.class)
public class SBasketBSActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void droppingALeagueNarrowsTheList() throws Exception {
        // Both matches have status 2 and differ only in league, so any change in the list comes
        // from the league filter.
        server.data("qiutx-score/v10/queryAllByStatus", "[{\"matchId\":21,\"sportType\":2,\"leagueId\":5,\"leagueName\":\"NBA\",\"status\":2,"
                + "\"hostTeamName\":\"湖人\",\"guestTeamName\":\"勇士\"},{\"matchId\":22,\"sportType\":2,\"leagueId\":6,"
                + "\"leagueName\":\"CBA\",\"status\":2,\"hostTeamName\":\"广东\",\"guestTeamName\":\"辽宁\"}]")
                .data("qiutx-score/v9/tournamentMatch/getAll", "{\"leagueList\":[{\"leagueId\":5,\"leagueName\":\"NBA\",\"matchCount\":1},"
                        + "{\"leagueId\":6,\"leagueName\":\"CBA\",\"matchCount\":1}]}");
        MatGActivity home = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) home.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        Screens.settle(5);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(Screens.waitFor(home, "广东").contains("广东"));

        // find is called each time rather than kept, and it returns the first basketball page in
        // the activity's fragment tree.
        find(home.getSupportFragmentManager()).getView().findViewById(R.id.iv_match_filter).performClick();
        Activity filter = Screens.startNext();
        assertTrue(Screens.waitFor(filter, "已选2/2场").contains("已选2/2场"));
        // The match on CBA is exact, and the click goes to the label's parent row.
        clickText(filter.getWindow().getDecorView(), "CBA");
        assertTrue(Screens.waitFor(filter, "已选1/2场").contains("已选1/2场"));
        filter.findViewById(R.id.l93).performClick();

        View hotList = hotList(find(home.getSupportFragmentManager()));
        List<String> shown = Screens.texts(hotList);
        // Up to 300 settles for the filter result to reach the list; the loop ends as soon as 广东
        // is gone.
        for (int i = 0; i < 300 && shown.contains("广东"); i++) {
            Screens.settle(1);
            shown = Screens.texts(hotList);
        }
        assertTrue(shown.toString(), shown.contains("湖人"));
        assertFalse(shown.toString(), shown.contains("广东"));
    }

    /**
     * Depth-first search of the fragment tree for the first MatchTopBasketLeagueFragment; a match
     * at one level wins over anything inside its children, and null means none was found.
     */
    private static MatchTopBasketLeagueFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MatchTopBasketLeagueFragment) {
                return (MatchTopBasketLeagueFragment) fragment;
            }
            MatchTopBasketLeagueFragment inner = find(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The page of the hot list (the first list) of the basketball page. */
    private static View hotList(MatchTopBasketLeagueFragment page) {
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            // Only the page's direct children are searched; status 5 picks the hot list, and if no
            // such child exists the test fails with an AssertionError.
            if (fragment instanceof BaseScoreListFragment && ((BaseScoreListFragment) fragment).getStatus() == 5) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no hot list");
    }

    /**
     * Depth-first search for the first TextView whose text equals text; it clicks that view's
     * parent, not the view itself, and a true result stops the search so only one row is clicked.
     * It returns false when nothing matches or when the parent's performClick returns false.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            View row = (View) view.getParent();
            return row.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
