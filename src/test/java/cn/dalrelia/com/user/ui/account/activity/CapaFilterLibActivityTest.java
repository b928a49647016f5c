/*
 * Checks that the published-content page opened from the me tab builds its tabs from the
 * personal-info reply, each labelled with its count.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** My published content from the me tab: the tabs follow the user's roles and counts. */
@RunWith(RobolectricTestRunner.class)
public class CapaFilterLibActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsATabForEachRoleWithItsCount() throws Exception {
        // The flags decide which tabs exist: isProphecyAuthor 1 adds 有料 with informationCount 2,
        // and isEditor 0 keeps 头条 out even though articleCount is 9. 帖子 carries postCount 3.
        server.data("qiutx-usercenter/app/user/personal/info", "{\"userId\":\"10001\",\"postCount\":3,"
                + "\"isProphecyAuthor\":1,\"informationCount\":2,\"isEditor\":0,\"articleCount\":9}");
        Activity published = MeTabScreens.tap(MeTabScreens.signedInMeTab(), R.id.entry_filter_lib);
        List<String> shown = Screens.waitFor(published, "我的发布", "帖子(3)", "有料(2)");
        assertTrue(shown.toString(), shown.containsAll(List.of("帖子(3)", "有料(2)")));
        assertTrue(shown.toString(), !shown.contains("头条(9)"));
    }
}
