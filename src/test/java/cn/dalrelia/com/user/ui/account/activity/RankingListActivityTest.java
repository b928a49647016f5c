package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * The me tab shows the first activity's banner. The activity centre from the me tab lists the server's activities; one opens its page, with the
 * user's token only on the app's own host.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listsTheActivitiesAndOpensOne() throws Exception {
        server.data("qiutx-support/app/banner/list", "[{\"imgUrl\":\"http://127.0.0.1/a.png\",\"link\":\"http://127.0.0.1/act/1\"},"
                + "{\"imgUrl\":\"http://127.0.0.1/b.png\",\"link\":\"http://127.0.0.1/act/2\"},"
                + "{\"imgUrl\":\"http://127.0.0.1/c.png\",\"link\":\"http://other.test/act/3\"}]");
        Activity main = MeTabScreens.signedInMeTab();
        Activity centre = MeTabScreens.tap(main, R.id.entry_ranking_list);
        Screens.waitFor(centre, "活动中心");
        RecyclerView list = centre.findViewById(R.id.wg4);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) {
            Screens.settle(1);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // The me tab asked for the banners first, so its answer is in by now.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_banner).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        Intent web = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("http://127.0.0.1/act/2?token=t1"));

        // Another host's page gets no token, phone or area code.
        list.getChildAt(2).performClick();
        web = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("http://other.test/act/3?client_type=android"));
    }
}
