/*
 * Serves fake article and hot-post pages to the information home, which is opened by its route. It
 * waits for the served texts and tab labels, then taps an article title. It checks which activity
 * starts and which article id it carries.
 */
package cn.dalrelia.com.lqd1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.lqd1.ui.detail.AppScoreDialogActivity;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The information home shows the server's articles and hot posts; a tap opens the article. */
@RunWith(RobolectricTestRunner.class)
public class HomeInformationFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsArticlesAndPostsAndOpensAnArticle() throws Exception {
        // Article ids are numbers and the post id is a string; the opened article is later checked
        // by its id as a string extra.
        server.data("qiutx-news/app/news/page", "[{\"id\":5,\"title\":\"季后赛前瞻\",\"nickName\":\"老张\"},"
                        + "{\"id\":6,\"title\":\"转会快讯\",\"nickName\":\"小李\"}]")
                .data("qiutx-news/app/post/hot/page", "[{\"id\":\"12\",\"nickname\":\"球迷甲\",\"content\":\"今晚谁能赢\"}]");
        Activity home = Screens.open("/INFORMATION/HomeInformationFragment");

        List<String> shown = Screens.waitFor(home, "季后赛前瞻", "转会快讯", "今晚谁能赢");
        // Besides the three served texts, both tab labels must be on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("资讯", "社区", "季后赛前瞻", "转会快讯", "今晚谁能赢")));

        Screens.tap(home, "转会快讯");
        Activity article = Screens.startNext();
        assertEquals(AppScoreDialogActivity.class, article.getClass());
        // The tapped title belongs to the entry with id 6, so the extra must be "6", not the first
        // article's 5.
        assertEquals("6", article.getIntent().getStringExtra("NEWS_ID"));
    }
}
