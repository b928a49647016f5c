/*
 * Opens a community post by route with a user signed in. It checks that the post and only the
 * comments whose replyId is the post id are shown. It then opens the input, sends a comment, and
 * checks that the text shows on screen and in what the fake server stored for the comment-list
 * path.
 */
package cn.dalrelia.com.lqd1.ui.community.view;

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

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** A community post shows with its comments; a comment posted on it reaches the server and shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayDetailActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsThePostAndItsCommentsAndPostsOne() throws Exception {
        // Signs in user 7 locally, and the user-info path serves the same account, so the screen
        // and the server agree on the poster.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷丙\"}", UserInfo.class));
        server.data("qiutx-usercenter/app/user/info", "{\"uid\":7,\"nickName\":\"球迷丙\"}")
                .data("qiutx-news/app/post/detail", "{\"id\":\"12\",\"userId\":\"9\",\"nickname\":\"老王\",\"content\":\"今晚谁能赢\",\"reviewed\":true}")
                .data("qiutx-news/app/post/comment/list", "{\"list\":[{\"id\":\"21\",\"replyId\":\"12\",\"nickname\":\"球迷甲\","
                        + "\"content\":\"主队稳了\"},{\"id\":\"22\",\"replyId\":\"13\",\"nickname\":\"球迷乙\",\"content\":\"别的帖子\"}]}");
        // The route gets the post id "12" as the topicId extra.
        Activity post = Screens.open("/INFORMATION/PlayDetailActivity", "topicId", "12");

        List<String> shown = Screens.waitFor(post, "今晚谁能赢", "主队稳了");
        // The second comment has replyId 13, not the post's 12, so its text must stay hidden.
        assertTrue(shown.toString(), shown.containsAll(List.of("老王", "今晚谁能赢", "球迷甲", "主队稳了")) && !shown.contains("别的帖子"));

        // The edit and send views are looked up only after this tap on the bottom input bar.
        post.findViewById(R.id.info2_bottom_input).performClick();
        ((EditText) post.findViewById(R.id.info3_input_edit)).setText("客队爆冷");
        post.findViewById(R.id.info3_input_send).performClick();
        shown = Screens.waitFor(post, "客队爆冷");
        assertTrue(shown.toString(), shown.contains("客队爆冷"));
        // The posted comment is kept under the list path, so the new text must appear in that
        // stored body.
        assertTrue(server.stored("qiutx-news/app/post/comment/list").contains("客队爆冷"));
    }
}
