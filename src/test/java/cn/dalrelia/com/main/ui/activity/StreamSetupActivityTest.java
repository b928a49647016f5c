/*
 * Starts StreamSetupActivity with two anchors on the popularity board and checks both board
 * titles, each anchor with its score, and the numbered places.
 */
package cn.dalrelia.com.main.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The live leaderboards show the server's most popular anchors, the empty places filled. */
@RunWith(RobolectricTestRunner.class)
public class StreamSetupActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsThePopularAnchorsBoard() throws Exception {
        server.data("qiutx-live/v1/rank/anchor", "[{\"nickName\":\"小美\",\"score\":\"9800\"},{\"nickName\":\"阿强\",\"score\":\"7600\"}]");
        Activity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), StreamSetupActivity.class));
        List<String> shown = Screens.waitFor(activity, "人气主播榜", "壕气达人榜", "小美", "阿强");
        // Places are numbered from 1 in server order. With only two anchors, place 3 is filled
        // with 虚位以待.
        assertTrue(shown.toString(), shown.containsAll(List.of("1", "小美", "9800", "2", "阿强", "7600", "3", "虚位以待")));
    }
}
