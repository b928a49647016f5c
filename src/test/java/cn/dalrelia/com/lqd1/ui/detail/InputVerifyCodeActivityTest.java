/*
 * Opens a comment's reply thread by route and checks the parent comment and only its own replies.
 * It then replies through the button inside the thread's header view and checks that the text
 * shows and was stored by the fake server under the reply-page path.
 */
package cn.dalrelia.com.lqd1.ui.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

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

/** A comment's thread shows the comment and its replies; a reply posted there reaches the server and shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InputVerifyCodeActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheThreadAndPostsAReply() throws Exception {
        // Local sign-in and served user info share uid 7, so the reply is sent as that user.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷丙\"}", UserInfo.class));
        server.data("qiutx-usercenter/app/user/info", "{\"uid\":7,\"nickName\":\"球迷丙\"}")
                .data("qiutx-news/app/news/comment/page", "{\"list\":[{\"id\":1,\"newsId\":\"5\",\"userId\":\"8\","
                        + "\"nickname\":\"球迷甲\",\"content\":\"分析到位\",\"sonNum\":2}]}")
                .data("qiutx-news/app/news/comment/reply/page", "{\"sonComments\":{\"list\":["
                        + "{\"id\":10,\"commentId\":\"1\",\"replyId\":\"1\",\"nickname\":\"球迷乙\",\"content\":\"同意楼主\"},"
                        + "{\"id\":11,\"commentId\":\"2\",\"replyId\":\"2\",\"nickname\":\"球迷乙\",\"content\":\"别的评论\"}]}}");
        // A Bundle is used so COMMENT_ID keeps its int type next to the string NEWS_ID.
        Bundle extras = new Bundle();
        extras.putInt("COMMENT_ID", 1);
        extras.putString("NEWS_ID", "5");
        Activity thread = Screens.open("/INFORMATION/InputVerifyCodeActivity", extras);

        List<String> shown = Screens.waitFor(thread, "分析到位", "同意楼主");
        // Reply 11 has commentId 2, not the thread's 1, so its text must stay hidden.
        assertTrue(shown.toString(), shown.containsAll(List.of("球迷甲", "分析到位", "同意楼主")) && !shown.contains("别的评论"));

        // The reply button is looked up inside ld6, not the whole window, so the click lands on
        // that view's l4t; the input views are looked up only after it.
        thread.findViewById(R.id.ld6).findViewById(R.id.l4t).performClick();
        ((EditText) thread.findViewById(R.id.info3_input_edit)).setText("说得对");
        thread.findViewById(R.id.info3_input_send).performClick();
        shown = Screens.waitFor(thread, "说得对");
        assertTrue(shown.toString(), shown.contains("说得对"));
        // The new reply must be in the body stored for the reply-page path, the same path that
        // served the thread.
        assertTrue(server.stored("qiutx-news/app/news/comment/reply/page").contains("说得对"));
    }
}
