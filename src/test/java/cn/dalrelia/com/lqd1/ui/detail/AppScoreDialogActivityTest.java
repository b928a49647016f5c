package cn.dalrelia.com.lqd1.ui.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** I2: an article opens from its route with its author in the title bar and its comments. */
@RunWith(RobolectricTestRunner.class)
public class AppScoreDialogActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheArticleAndItsComments() throws Exception {
        server.data("qiutx-news/app/news/detail", "{\"news\":{\"id\":5,\"title\":\"季后赛前瞻\",\"content\":\"<p>正文</p>\","
                        + "\"userId\":9,\"nickName\":\"老张\",\"commentCount\":2},\"currentNews\":[]}")
                .data("qiutx-news/app/news/comment/page", "{\"list\":[{\"id\":1,\"newsId\":\"5\",\"userId\":\"7\",\"nickname\":\"球迷甲\","
                        + "\"content\":\"分析到位\"},{\"id\":2,\"newsId\":\"5\",\"userId\":\"8\",\"nickname\":\"球迷乙\",\"content\":\"不同意\"}],"
                        + "\"pageNum\":1,\"totalPage\":1,\"totalCount\":2}");
        Activity activity = Screens.open("/INFORMATION/AppScoreDialogActivity", "NEWS_ID", "5");

        List<String> shown = Screens.waitFor(activity, "季后赛前瞻", "分析到位");
        assertTrue(shown.toString(), shown.containsAll(List.of("季后赛前瞻", "老张", "球迷甲", "分析到位")));
    }
}
