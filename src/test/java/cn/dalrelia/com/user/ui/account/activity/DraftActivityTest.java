/*
 * Saves a signed-in user, gives the test server two follows and two fans, opens the
 * follows-and-fans screen by route, and waits until both tab titles and all four nicknames are
 * shown. It then finds the fans fragment among the attached fragments, taps the follow control in
 * the first row of its list, and checks two results. The fan count in that row must go up by one,
 * and the body the server holds for the follow-add path must name that fan.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.fragment.FansFragment;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The follows and fans of the signed-in user; following a fan back posts to the server. */
@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsFollowsAndFansAndFollowsAFanBack() throws Exception {
        // uid 7 is the same value as the "userId" extra passed when the screen opens below.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"我\"}", UserInfo.class));
        server.data("qiutx-usercenter/app/attention/list", "{\"totalCount\":2,\"totalPage\":1,\"list\":["
                        + "{\"userId\":\"11\",\"nickname\":\"张三\",\"fansCount\":\"5\",\"isAttention\":true},"
                        + "{\"userId\":\"12\",\"nickname\":\"李四\",\"fansCount\":\"3\",\"isAttention\":true}]}")
                .data("qiutx-usercenter/app/fans/list", "[{\"userId\":\"13\",\"nickname\":\"王五\",\"fansCount\":\"1\"},"
                        + "{\"userId\":\"14\",\"nickname\":\"赵六\",\"fansCount\":\"2\"}]");
        // clickType 2 is the value the home page's fans count sends when it starts DraftActivity,
        // as QaActivityTest checks, so this opens the screen the same way that tap does.
        Activity activity = Screens.open("/USER/DraftActivity", new Intent()
                .putExtra("clickType", 2).putExtra("userId", "7").getExtras());
        List<String> wanted = List.of("我的关注", "我的粉丝", "张三", "李四", "王五", "赵六");
        List<String> shown = Screens.waitFor(activity, wanted.toArray(new String[0]));
        assertTrue(shown.toString(), shown.containsAll(wanted));

        View fans = null;
        // The fragment is found by its type, not by its position. If no FansFragment is attached,
        // fans stays null and the findViewById call below throws a NullPointerException.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FansFragment) {
                fans = fragment.getView();
            }
        }
        RecyclerView list = fans.findViewById(cn.dalrelia.com.baselib.R.id.bases_recycler_view);
        // Row 0 is the first fan, userId 13, with fansCount "1". After following, the count is
        // expected as "粉丝 2", which is 1 + 1.
        list.getChildAt(0).findViewById(R.id.te).performClick();
        shown = Screens.waitFor(activity, "关注成功", "粉丝 2");
        assertTrue(shown.toString(), shown.contains("粉丝 2"));
        // The stored body is also the failure message, so a failed check shows what was posted.
        // "\"13\"" is the first fan's userId in quotes.
        assertTrue(String.valueOf(server.stored("qiutx-usercenter/app/attention/add")),
                String.valueOf(server.stored("qiutx-usercenter/app/attention/add")).contains("\"13\""));
    }
}
