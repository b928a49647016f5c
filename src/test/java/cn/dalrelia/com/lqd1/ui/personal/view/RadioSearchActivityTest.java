/*
 * Checks a user's home page in two cases. In the first, a commenter's name on an article is
 * tapped, and the page opened shows that user's profile, counts, posts, comments and material.
 * Following the user changes the button and the fans count, and the fake server stores both the
 * follow and the changed attention flag. In the second, a user id missing from the served accounts
 * gets the error text and no material tab.
 */
package cn.dalrelia.com.lqd1.ui.personal.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * A commenter's name opens their home page: profile, counts, their posts, comments and material;
 * following them reaches the server. An unknown user gets the error page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RadioSearchActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aCommenterNameOpensTheirHomePageAndFollowingThemReachesTheServer() throws Exception {
        // The signed-in user 7 is the one who follows; user 8 is the one followed.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷丙\",\"token\":\"t7\"}", UserInfo.class));
        // The comment lists of users 8 and 9 are both served, so the page must pick user 8's list.
        server.data("qiutx-news/app/news/detail", "{\"news\":{\"id\":5,\"title\":\"季后赛前瞻\",\"userId\":9,"
                        + "\"nickName\":\"老张\",\"commentCount\":1},\"currentNews\":[]}")
                .data("qiutx-news/app/news/comment/page", "{\"list\":[{\"id\":2,\"newsId\":\"5\",\"userId\":\"8\","
                        + "\"nickname\":\"球迷乙\",\"content\":\"不同意\"}]}")
                .data("qiutx-usercenter/app/user/info", "{\"uid\":8,\"nickName\":\"球迷乙\",\"personalDesc\":\"只看英超\"}")
                .data("qiutx-usercenter/app/user/personal/info/8", "{\"userId\":\"8\",\"fansCount\":4,\"focusCount\":2,"
                        + "\"postCount\":1,\"isProphecyAuthor\":1,\"informationCount\":1}")
                .data("qiutx-news/app/user/post/list/8", "[{\"id\":\"p1\",\"content\":\"今晚看球\"}]")
                .data("qiutx-news/app/user/comment/list/8", "[{\"id\":\"c1\",\"content\":\"主队必胜\",\"newsTitle\":\"季后赛前瞻\"}]")
                .data("qiutx-news/app/user/comment/list/9", "[{\"id\":\"c2\",\"content\":\"别人的评论\"}]")
                .data("qiutx-news/app/material/user/page/8", "{\"list\":[{\"id\":\"m1\",\"userId\":\"8\",\"sportId\":\"1\","
                        + "\"matchList\":[],\"title\":\"英超稳胆\",\"price\":\"0\",\"authorVo\":{\"nickname\":\"球迷乙\"}}]}");
        // The home page is reached the way a reader would: from the commenter's name under an
        // article.
        Activity article = Screens.open("/INFORMATION/AppScoreDialogActivity", "NEWS_ID", "5");
        Screens.waitFor(article, "球迷乙");
        Screens.tap(article, "球迷乙");
        Activity home = Screens.startNext();

        // "2" and "4" are the focus and fans counts; the tab labels carry the post and material
        // counts of 1.
        List<String> wanted = List.of("球迷乙", "只看英超", "2", "4", "帖子(1)", "评论", "有料(1)", "今晚看球", "主队必胜", "英超稳胆");
        List<String> shown = Screens.waitFor(home, wanted.toArray(new String[0]));
        // User 9's comment must not show, and the button must read "关注" before following.
        assertTrue(shown.toString(), shown.containsAll(wanted) && !shown.contains("别人的评论") && shown.contains("关注"));

        home.findViewById(R.id.homepage_follow_button).performClick();
        // After following, the button reads "已关注" and the fans count goes from 4 to 5.
        shown = Screens.waitFor(home, "已关注", "5");
        assertTrue(shown.toString(), shown.containsAll(List.of("已关注", "5")));
        // The follow request must name user 8, and the stored personal info for user 8 must now
        // have isAttention true.
        assertTrue(server.stored("qiutx-usercenter/app/attention/add").contains("\"8\""));
        assertTrue(server.stored("qiutx-usercenter/app/user/personal/info/8").contains("\"isAttention\":true"));
    }

    @Test
    public void anUnknownUserShowsTheErrorPage() throws Exception {
        // Only user 8 exists in the served accounts.
        server.data("qiutx-passport/accounts", "[{\"uid\":8,\"nickName\":\"球迷乙\"}]")
                .data("qiutx-usercenter/app/user/personal/info", "{\"fansCount\":0}");
        // User 99 is not served; the "int:" prefix passes type 3 as an int.
        Activity home = Screens.open("/USER/QaActivity", "userId", "99", "type", "int:3");
        List<String> shown = Screens.waitFor(home, "用户不存在");
        assertTrue(shown.toString(), shown.contains("用户不存在"));
        // The material tab label must not show on the error page.
        assertFalse(shown.toString(), shown.contains("有料(0)"));
    }
}
