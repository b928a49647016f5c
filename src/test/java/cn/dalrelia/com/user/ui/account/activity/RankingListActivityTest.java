package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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

/** The activity centre from the me tab lists the server's activities; one opens its page with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listsTheActivitiesAndOpensOne() throws Exception {
        server.data("qiutx-support/app/banner/list", "[{\"imgUrl\":\"http://127.0.0.1/a.png\",\"link\":\"http://127.0.0.1/act/1\"},"
                + "{\"imgUrl\":\"http://127.0.0.1/b.png\",\"link\":\"http://127.0.0.1/act/2\"}]");
        Activity centre = MeTabScreens.tap(MeTabScreens.signedInMeTab(), R.id.entry_ranking_list);
        Screens.waitFor(centre, "活动中心");
        RecyclerView list = centre.findViewById(R.id.wg4);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Screens.settle(1);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        Intent web = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("http://127.0.0.1/act/2?token=t1"));
    }
}
