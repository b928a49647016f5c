package cn.dalrelia.com.user.ui.member.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** U5: 球票→球钻: the limits the server holds, refusals, an exchange the server makes and its history. */
@RunWith(RobolectricTestRunner.class)
public class OfflineResDebugActivityTest {

    private static final String USER = "{\"uid\":7,\"nickName\":\"球迷\",\"integralAmount\":1000,\"balance\":\"5.00\"}";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void exchangesTicketsAsTheServerAllows() throws Exception {
        LoginManager.saveUserInfo(new Gson().fromJson(USER, UserInfo.class));
        server.data("qiutx-usercenter/app/user/info", USER)
                .data("qiutx-integral/integral/exchange/privilege/detail/get", "{\"exchangeRate\":10,\"effectFlow\":6000,\"limitFlow\":5000,"
                        + "\"allowedTimes\":3,\"remainTimes\":3,\"allowedWalletAmount\":500,\"remainWalletAmount\":500}")
                .data("qiutx-integral/integral/app/exchange/history", "{\"totalPage\":1,\"list\":[{\"exchangeAmount\":100,\"walletAmount\":10,"
                        + "\"status\":1,\"createdDate\":\"2023-05-01 12:30:00\"}]}");
        Activity screen = Screens.open("/USER/OfflineResDebugActivity", "qiupiao_count", "1000");
        List<String> shown = Screens.waitFor(screen, "1000", "100.00", "10:1", "6000", "3/3", "500.00/500.00");
        assertTrue(shown.toString(), shown.containsAll(List.of("1000", "100.00", "10:1", "6000", "3/3", "500.00/500.00")));

        submit(screen, "15");
        assertEquals("兑换数量必须是10的倍数", ShadowToast.getTextOfLatestToast());
        submit(screen, "2000");
        assertEquals("球票余额不足", ShadowToast.getTextOfLatestToast());

        submit(screen, "300");
        shown = Screens.waitFor(screen, "700", "70.00", "3/2", "500.00/470.00");
        assertTrue(shown.toString(), shown.containsAll(List.of("700", "70.00", "3/2", "500.00/470.00")));
        UserInfo stored = new Gson().fromJson(server.stored("qiutx-usercenter/app/user/info"), UserInfo.class);
        assertEquals(700, stored.getIntegralAmount());
        assertEquals("35.00", stored.getBalance());

        Activity history = Screens.open("/USER/LiveStartPhotoCropActivity");
        shown = Screens.waitFor(history, "兑换历史", "300", "30.00", "100", "10.00");
        assertTrue(shown.toString(), shown.containsAll(List.of("兑换历史", "兑换结果", "300", "30.00", "100", "10.00")));
    }

    /** Types the amount and taps 确认兑换 (which takes one tap in two seconds). */
    private static void submit(Activity screen, String amount) throws InterruptedException {
        Thread.sleep(2100);
        ((EditText) screen.findViewById(R.id.amount_input)).setText(amount);
        screen.findViewById(R.id.label7_text).performClick();
        Screens.settle(30);
    }
}
