/*
 * Drives the micro-video feed end to end against a stubbed AppServer. A user is saved as signed
 * in, and the server is given JSON for the user info, the video page and the comment page before
 * the feed is opened by its route. The test reads the feed's texts, opens the comment dialog with
 * the lug view, then types into the dialog's input and presses its send view. After each step it
 * reads the dialog's texts from its decor view.
 */
package cn.dalrelia.com.micro_video.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The micro-video feed shows the server's videos; their comments open, and a comment sent reaches the server and shows. */
@RunWith(RobolectricTestRunner.class)
public class ImageTemplateDetailActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheVideosAndTheirCommentsAndPostsOne() throws Exception {
        // The saved nickname is the one the posted comment must carry at the end; the user-info
        // reply repeats the same uid and nickname so both sources agree.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷丙\"}", UserInfo.class));
        server.data("qiutx-usercenter/app/user/info", "{\"uid\":7,\"nickName\":\"球迷丙\"}")
                .data("qiutx-news/app/microVideo/page", "{\"totalCount\":2,\"totalPage\":1,\"list\":[{\"id\":\"31\",\"title\":\"绝杀瞬间\","
                        + "\"commentCount\":\"1\",\"user\":{\"userId\":\"9\",\"nickname\":\"老王\"}},{\"id\":\"32\",\"title\":\"精彩扑救\"}]}")
                .data("qiutx-news/app/microVideo/comment/page", "{\"list\":[{\"id\":1,\"microVideoId\":\"31\",\"nickname\":\"球迷甲\","
                        + "\"content\":\"太帅了\"},{\"id\":2,\"microVideoId\":\"32\",\"nickname\":\"球迷乙\",\"content\":\"别的视频\"}]}");
        Activity feed = Screens.open("/INFORMATION/UserVedioDetail");

        // The author's nickname comes from the user object of video 31 and is expected with an "@"
        // in front.
        List<String> shown = Screens.waitFor(feed, "绝杀瞬间");
        assertTrue(shown.toString(), shown.containsAll(List.of("绝杀瞬间", "@老王")));

        feed.findViewById(R.id.lug).performClick();
        Screens.settle(30);
        Dialog comments = ShadowDialog.getLatestDialog();
        shown = Screens.texts(comments.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("太帅了")) && shown.stream().noneMatch(t -> t.contains("别的视频")));

        ((EditText) comments.findViewById(R.id.info4_comments_input)).setText("再来一个");
        comments.findViewById(R.id.info4_comments_send).performClick();
        Screens.settle(30);
        shown = Screens.texts(comments.getWindow().getDecorView());
        // The expected line joins the signed-in nickname and the sent text with a full-width
        // colon, so the nickname must come from the saved user.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("球迷丙：再来一个")));
    }
}
