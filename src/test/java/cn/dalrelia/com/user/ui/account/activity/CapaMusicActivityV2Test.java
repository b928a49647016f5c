/*
 * Checks two routes to the subscribed and purchased material, both of which must show the same
 * data for the signed-in uid 7. The first goes through MatGActivity and the entry_capa_music view.
 * The second calls NavigateToDetailUtil from a bare FragmentActivity host, presses the sg view
 * once signed out and once signed in, and expects a login screen and then
 * MessagePraiseListActivity. The served data and the final check are shared by both tests.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd2.view.ui.activity.MessagePraiseListActivity;
import cn.dalrelia.com.user.ui.login.LiveRManLiActivity;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The me tab and the hall of fame open the signed-in user's subscribed and purchased material. */
@RunWith(RobolectricTestRunner.class)
public class CapaMusicActivityV2Test {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void theMeTabOpensTheSubscribedAndThePurchasedMaterial() throws Exception {
        // uid 7 is the buyer of material 51 in the purchases reply, which is what makes only that
        // material count as purchased.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\"}", UserInfo.class));
        serverData();
        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) main.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(3).performClick();
        Screens.settle(20);
        View entry = main.findViewById(R.id.entry_capa_music);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        assertShowsTheUsersMaterial(Screens.startNext());
    }

    @Test
    public void theHallOfFamesFollowButtonOpensThemOnceSignedIn() throws Exception {
        serverData();
        // The host is a plain FragmentActivity so navigate can run without the app's main screen.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigateToDetailUtil.navigate(host, 0);
        Activity hall = Screens.startNext();
        hall.findViewById(cn.dalrelia.com.lqd1.R.id.sg).performClick();
        // No user is saved yet in this test, so the click must lead to the login activity.
        assertTrue(Screens.startNext() instanceof LiveRManLiActivity);

        // Saving the user without leaving the page checks that the same button now opens the
        // material.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\"}", UserInfo.class));
        hall.findViewById(cn.dalrelia.com.lqd1.R.id.sg).performClick();
        Activity subscriptions = Screens.startNext();
        assertTrue(subscriptions instanceof MessagePraiseListActivity);
        assertShowsTheUsersMaterial(subscriptions);
    }

    private void serverData() throws Exception {
        // Materials 51 and 52 are served. The purchases pair uid 7 with 51 and uid 8 with 52, so
        // only 51 belongs to the signed-in user, and the subscribe page holds material 60.
        server.data("qiutx-news/app/material/detail", "[{\"id\":\"51\",\"userId\":\"900\",\"sportId\":\"1\",\"matchList\":[],"
                        + "\"title\":\"英超焦点：阿森纳主场稳胜\",\"price\":\"38\",\"content\":\"阿森纳让一球胜\",\"authorVo\":{\"nickname\":\"老炮儿\"}},"
                        + "{\"id\":\"52\",\"userId\":\"901\",\"sportId\":\"1\",\"matchList\":[],"
                        + "\"title\":\"西甲前瞻：皇马客场不败\",\"price\":\"20\",\"authorVo\":{\"nickname\":\"小诸葛\"}}]")
                .data("qiutx-news/app/material/purchases", "[{\"uid\":\"7\",\"id\":\"51\",\"nickName\":\"球迷\",\"price\":\"38\"},"
                        + "{\"uid\":\"8\",\"id\":\"52\",\"nickName\":\"别人\",\"price\":\"20\"}]")
                .data("qiutx-news/app/material/subscribe/page", "{\"totalCount\":1,\"totalPage\":1,\"list\":[{\"id\":\"60\","
                        + "\"userId\":\"902\",\"sportId\":\"1\",\"matchList\":[],\"title\":\"德甲：拜仁主场大胜\",\"price\":\"0\","
                        + "\"authorVo\":{\"nickname\":\"神算子\"}}]}");
    }

    /**
     * Both tab labels must show with the subscribed title of 60 and the purchased title of 51. The
     * title of 52, bought by uid 8, must not show.
     */
    private static void assertShowsTheUsersMaterial(Activity subscriptions) throws Exception {
        List<String> shown = Screens.waitFor(subscriptions, "订阅", "购买", "德甲：拜仁主场大胜", "英超焦点：阿森纳主场稳胜");
        assertTrue(shown.toString(), shown.containsAll(List.of("订阅", "购买", "德甲：拜仁主场大胜", "英超焦点：阿森纳主场稳胜")));
        assertFalse(shown.toString(), shown.contains("西甲前瞻：皇马客场不败"));
    }
}
