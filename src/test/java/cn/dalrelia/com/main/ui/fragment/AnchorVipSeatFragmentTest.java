/*
 * Hosts AnchorVipSeatFragment, created with the argument 8086, in a bare fragment activity and
 * checks that each seated viewer from the server shows with their rank name.
 */
package cn.dalrelia.com.main.ui.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** An anchor's VIP seats list the noble viewers the server seats in the room. */
@RunWith(RobolectricTestRunner.class)
public class AnchorVipSeatFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listsTheSeatedNobles() throws Exception {
        server.data("qiutx-live/v1/vip/seat/list", "{\"totalCount\":2,\"totalPage\":1,\"list\":["
                + "{\"nickName\":\"张三\",\"vipName\":\"公爵\"},{\"nickName\":\"李四\",\"vipName\":\"骑士\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AnchorVipSeatFragment.newInstance("8086")).commitNow();
        List<String> shown = Screens.waitFor(host, "张三", "李四");
        // Each row must carry both nickName and vipName: 张三 with 公爵, and 李四 with 骑士.
        assertTrue(shown.toString(), shown.containsAll(List.of("张三", "公爵", "李四", "骑士")));
    }
}
