/*
 * Gives the server one like, one comment and two system messages, and opens the messages screen
 * from the signed-in me tab. It waits until all tab titles and message texts show. It then finds
 * the system-message fragment's list, taps its second row, and checks that the started detail
 * screen shows that message's content.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.fragment.MySystemMessageFragment;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The messages from the me tab: likes, comments and system messages; a system message opens. */
@RunWith(RobolectricTestRunner.class)
public class NewUserActivityActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheMessagesAndOpensASystemMessage() throws Exception {
        server.data("qiutx-usercenter/app/message/like/list", "{\"totalCount\":1,\"totalPage\":1,\"list\":["
                        + "{\"id\":\"5\",\"type\":1,\"nickName\":\"张三\",\"title\":\"英超前瞻\"}]}")
                .data("qiutx-usercenter/app/message/comment/list", "{\"totalCount\":1,\"totalPage\":1,\"list\":["
                        + "{\"id\":\"6\",\"type\":2,\"nickName\":\"李四\",\"content\":\"说得好\",\"title\":\"今晚谁赢\"}]}")
                .data("qiutx-usercenter/app/message/system/list", "[{\"id\":\"1\",\"content\":\"欢迎来到球迷之家\","
                        + "\"createdDate\":\"2025-01-02 10:00:00\"},{\"id\":\"2\",\"content\":\"你的反馈已处理\","
                        + "\"createdDate\":\"2025-01-03 10:00:00\"}]");
        // The message-count view on the me tab is the entry that opens the messages screen.
        Activity messages = MeTabScreens.tap(MeTabScreens.signedInMeTab(), R.id.tv_message_num);
        // "赞了你" is not in the server data; the screen supplies it for the like item, type 1. The
        // other entries come from the three lists or are tab titles.
        List<String> wanted = List.of("赞我的", "评论/回复", "系统", "张三", "赞了你", "英超前瞻", "李四", "说得好",
                "欢迎来到球迷之家", "你的反馈已处理");
        List<String> shown = Screens.waitFor(messages, wanted.toArray(new String[0]));
        assertTrue(shown.toString(), shown.containsAll(wanted));

        // If no MySystemMessageFragment is attached, system stays null and the click below throws
        // a NullPointerException.
        RecyclerView system = null;
        for (Fragment fragment : ((FragmentActivity) messages).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MySystemMessageFragment) {
                system = fragment.getView().findViewById(cn.dalrelia.com.baselib.R.id.bases_recycler_view);
            }
        }
        // Row 1 is the second system message, id 2, so the detail must show "你的反馈已处理".
        system.getChildAt(1).performClick();
        Activity detail = Screens.startNext();
        assertTrue(Screens.waitFor(detail, "你的反馈已处理").contains("你的反馈已处理"));
    }
}
