/*
 * Signs a user in, answers the VIP config and user calls, and starts StreamAnalyticsActivity with
 * an empty VipHomeParam. It expects each configured rank as a tab, the user's rank 公爵 with its end
 * date, a monthly price, and the 当前身份 marker.
 */
package cn.dalrelia.com.main.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.VipHomeParam;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The VIP home shows the noble ranks as tabs and the signed-in user's own rank with its end date. */
@RunWith(RobolectricTestRunner.class)
public class StreamAnalyticsActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheRanksAndTheUsersOwnRank() throws Exception {
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001,\"nickName\":\"我\"}", UserInfo.class));
        // Only 公爵's price of 3000 is checked, and it is expected as 3000球钻/月.
        server.data("qiutx-live/v1/vip/config", "[{\"name\":\"骑士\",\"price\":\"100\",\"privileges\":[\"专属勋章\"]},"
                        + "{\"name\":\"公爵\",\"price\":\"3000\",\"privileges\":[\"进场特效\",\"专属弹幕\"]}]")
                .data("qiutx-live/v1/vip/user", "{\"vip\":true,\"name\":\"公爵\",\"expireDate\":\"2099-01-01 00:00:00\"}");
        Activity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), StreamAnalyticsActivity.class)
                .putExtra("param", new VipHomeParam("")));
        // The end date is expected as the expireDate's date part, with its dashes turned into
        // slashes and its time dropped.
        List<String> shown = Screens.waitFor(activity, "骑士", "公爵", "您的贵族身份为：公爵", "截止日期：2099/01/01", "当前身份");
        assertTrue(shown.toString(), shown.containsAll(List.of("骑士", "公爵", "您的贵族身份为：公爵",
                "截止日期：2099/01/01", "3000球钻/月", "当前身份")));
    }
}
