/*
 * Opens an article by route and checks the title, the author and only that article's comments. It
 * signs in a user, writes a comment through the input, and checks that the comment shows in the
 * list and in the body the fake server stored for the comment-page path.
 */
package cn.dalrelia.com.lqd1.ui.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * An article opens from its route with its author in the title bar and its comments (those of
 * other articles left out); a signed-in user's comment reaches the server and shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AppScoreDialogActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheArticleAndItsCommentsAndPostsOne() throws Exception {
        // The local sign-in and the served user info use the same uid 7, so the comment is sent as
        // that user.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷丙\"}", UserInfo.class));
        server.data("qiutx-usercenter/app/user/info", "{\"uid\":7,\"nickName\":\"球迷丙\"}")
                .data("qiutx-news/app/news/detail", "{\"news\":{\"id\":5,\"title\":\"季后赛前瞻\",\"content\":\"<p>正文</p>\","
                        + "\"userId\":9,\"nickName\":\"老张\",\"commentCount\":2},\"currentNews\":[]}")
                .data("qiutx-news/app/news/comment/page", "{\"list\":[{\"id\":1,\"newsId\":\"5\",\"userId\":\"7\",\"nickname\":\"球迷甲\","
                        + "\"content\":\"分析到位\"},{\"id\":2,\"newsId\":\"5\",\"userId\":\"8\",\"nickname\":\"球迷乙\",\"content\":\"不同意\"},"
                        + "{\"id\":3,\"newsId\":\"6\",\"userId\":\"8\",\"nickname\":\"球迷乙\",\"content\":\"别的文章\"}]}");
        // The route gets the article id as a string extra named NEWS_ID, matching newsId "5" on
        // the first two comments.
        Activity activity = Screens.open("/INFORMATION/AppScoreDialogActivity", "NEWS_ID", "5");

        List<String> shown = Screens.waitFor(activity, "季后赛前瞻", "分析到位");
        // Comment 3 has newsId 6, so its text must not show; the author's name comes from the
        // served article detail.
        assertTrue(shown.toString(), shown.containsAll(List.of("季后赛前瞻", "老张", "球迷甲", "分析到位", "不同意"))
                && !shown.contains("别的文章"));

        // l4t opens the comment input here; the edit and send views are looked up only after this
        // click.
        activity.findViewById(R.id.l4t).performClick();
        ((EditText) activity.findViewById(R.id.info3_input_edit)).setText("主队必胜");
        // Sending posts the text to the fake server, and the screen must then reload or add it for
        // the wait below to succeed.
        activity.findViewById(R.id.info3_input_send).performClick();
        shown = Screens.waitFor(activity, "主队必胜");
        assertTrue(shown.toString(), shown.contains("主队必胜"));
        // The stored body is also the failure message, so a failing run shows what the server
        // received.
        assertTrue(server.stored("qiutx-news/app/news/comment/page"), server.stored("qiutx-news/app/news/comment/page").contains("主队必胜"));
    }
}
