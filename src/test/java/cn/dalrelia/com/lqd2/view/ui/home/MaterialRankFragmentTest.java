/*
 * Builds MatGActivity, clicks the third child of the y view group, taps 经榜, and waits for the two
 * ranked experts the server returns. It then finds the MaterialRankFragment among
 * MaterialHomeFragment2's child fragments and checks that the loading view in its placeholder is
 * GONE.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The 经榜 page of the material tab lists the ranked experts once they arrive, no longer covered by its loading view. */
@RunWith(RobolectricTestRunner.class)
public class MaterialRankFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void rankingPageEndsItsLoadingAndShowsTheExperts() throws Exception {
        // One page holding two experts, whose nicknames are what the test waits for.
        server.data("qiutx-news/app/prophecy/ranking/page", "{\"totalCount\":2,\"totalPage\":1,\"list\":["
                + "{\"userId\":\"21\",\"nickname\":\"球场老炮\",\"wRate\":\"80\",\"continuousRedStr\":\"5连红\"},"
                + "{\"userId\":\"22\",\"nickname\":\"红单小王子\",\"wRate\":\"75\",\"continuousRedStr\":\"3连红\"}]}");
        MatGActivity activity = Robolectric.buildActivity(MatGActivity.class).setup().get();
        Screens.settle(20);
        ViewGroup tabs = activity.findViewById(cn.dalrelia.com1.R.id.y);
        tabs.getChildAt(2).performClick();
        Screens.settle(20);
        Screens.tap(activity, "经榜");

        List<String> shown = Screens.waitFor(activity, "球场老炮", "红单小王子");
        // Extra settling lets the loading view be hidden after the rows appear, before its
        // visibility is read.
        Screens.settle(20);
        View loading = rankPage(activity).getPlaceholderView().findViewById(R.id.placeholder_loading);
        assertEquals(View.GONE, loading.getVisibility());
        assertTrue(shown.toString(), shown.contains("球场老炮") && shown.contains("红单小王子"));
    }

    /** The 经榜 page inside the material tab. */
    private static MaterialRankFragment rankPage(MatGActivity activity) {
        // Searches the activity's fragments for MaterialHomeFragment2, then its child fragments
        // for the rank page, and returns the first match.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MaterialHomeFragment2) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof MaterialRankFragment) {
                        return (MaterialRankFragment) page;
                    }
                }
            }
        }
        // Throwing instead of returning null makes a missing page fail with this message, not a
        // NullPointerException.
        throw new IllegalStateException("No 经榜 page");
    }
}
