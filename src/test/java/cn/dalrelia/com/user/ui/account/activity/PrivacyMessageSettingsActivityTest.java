/*
 * Gives the server two favourite articles, opens the collection screen by route, and waits for the
 * title, the three tab names and both article titles. It then taps the remove control on the first
 * row. That row's id must appear in a stored removal path, and its title must disappear from the
 * window.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The favourite articles of the user; removing one posts to the server and drops its row. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyMessageSettingsActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsFavouriteArticlesAndRemovesOne() throws Exception {
        server.data("qiutx-news/app/personal/favorites", "{\"totalCount\":2,\"totalPage\":1,\"list\":["
                + "{\"id\":21,\"title\":\"利物浦夺冠\",\"nickName\":\"体育君\"},"
                + "{\"id\":22,\"title\":\"湖人签约新援\",\"nickName\":\"篮球君\"}]}");
        // userId is passed here as a long, 7L, not as the string other screens in these tests
        // receive.
        Activity activity = Screens.open("/USER/UserCollectionList", new Intent()
                .putExtra("type", 1).putExtra("userId", 7L).getExtras());
        List<String> wanted = List.of("我的收藏", "头条", "贴子", "微视频", "利物浦夺冠", "湖人签约新援");
        List<String> shown = Screens.waitFor(activity, wanted.toArray(new String[0]));
        assertTrue(shown.toString(), shown.containsAll(wanted));

        RecyclerView list = activity.findViewById(cn.dalrelia.com.baselib.R.id.bases_recycler_view);
        // Row 0 is article id 21, so the removal is expected at the path that ends in /21.
        list.getChildAt(0).findViewById(R.id.userlists_collection_remove).performClick();
        Screens.settle(30);
        assertNotNull(server.stored("qiutx-news/app/news/favorites/removeConcerns/21"));
        // Screens.texts collects the window's text; the removed title must no longer be among it.
        assertFalse(Screens.texts(activity.getWindow().getDecorView()).contains("利物浦夺冠"));
    }
}
