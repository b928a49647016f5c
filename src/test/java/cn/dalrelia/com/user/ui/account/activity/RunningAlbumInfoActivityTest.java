/*
 * Saves a signed-in user and gives the server two followed anchors and a living list that holds
 * only the first one. It opens the anchors screen and waits for its title, the on-air strip label,
 * the follow count, the second anchor and the first anchor's fans. Unfollowing the second row must
 * lower both counts, and the server's stored cancel body must name that anchor.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The followed anchors, those on air in a strip above; unfollowing one posts to the server. */
@RunWith(RobolectricTestRunner.class)
public class RunningAlbumInfoActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsFollowedAnchorsAndUnfollowsOne() throws Exception {
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"我\"}", UserInfo.class));
        // Only anchor 31 has liveStatus "1" and is in the living list, so it is the one expected
        // in the on-air strip.
        server.data("qiutx-usercenter/app/attention/list", "{\"totalCount\":2,\"totalPage\":1,\"list\":["
                        + "{\"userId\":\"31\",\"anchorId\":\"a31\",\"nickname\":\"主播甲\",\"fansCount\":\"8\",\"isAttention\":true,\"liveStatus\":\"1\"},"
                        + "{\"userId\":\"32\",\"anchorId\":\"a32\",\"nickname\":\"主播乙\",\"fansCount\":\"4\",\"isAttention\":true}]}")
                .data("qiutx-live/v1/attention/anchor/living", "{\"list\":[{\"userId\":\"31\",\"anchorId\":\"a31\",\"nickname\":\"主播甲\",\"isLive\":\"1\"}]}");
        Activity activity = Screens.open("/USER/RunningAlbumInfoActivity");
        // "我的关注(2)" reflects the two followed anchors, and "粉丝 8" is anchor 31's fansCount.
        List<String> wanted = List.of("我的主播", "正在直播", "我的关注(2)", "主播乙", "粉丝 8");
        List<String> shown = Screens.waitFor(activity, wanted.toArray(new String[0]));
        assertTrue(shown.toString(), shown.containsAll(wanted));

        RecyclerView list = activity.findViewById(R.id.kdj);
        // Row 1 of list kdj is anchor 32, with fansCount "4". After unfollowing, the header must
        // read (1) and the fans "粉丝 3", which is 4 − 1.
        list.getChildAt(1).findViewById(R.id.te).performClick();
        shown = Screens.waitFor(activity, "我的关注(1)", "粉丝 3");
        assertTrue(shown.toString(), shown.containsAll(List.of("我的关注(1)", "粉丝 3")));
        assertTrue(String.valueOf(server.stored("qiutx-usercenter/app/attention/cancel")),
                String.valueOf(server.stored("qiutx-usercenter/app/attention/cancel")).contains("\"32\""));
    }
}
