/*
 * Signs in through the login screen, then drives the ticket-to-diamond exchange screen with limits
 * the server supplies. It checks two refusals and one accepted exchange, then follows the changed
 * amounts onto the main activity's profile and into the history screen. submit types an amount and
 * taps confirm after a wait longer than the screen's two-second limit on taps.
 */
package cn.dalrelia.com.user.ui.member.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/**
 * 球票→球钻 after signing in: the limits the server holds, refusals, an exchange the server makes on
 * the account's balances (which the me tab then shows) and its history.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineResDebugActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void exchangesTicketsAsTheServerAllows() throws Exception {
        // Seeds integral 1000 and balance 5.00, rate 10 with 25 wallet amount left, and one
        // earlier exchange of 100 tickets for 10.
        server.data("qiutx-passport/accounts", "[{\"uid\":7,\"areaNo\":\"86\",\"mobile\":\"13800138000\",\"password\":\"abc123\","
                        + "\"nickName\":\"球迷\",\"integralAmount\":1000,\"balance\":\"5.00\"}]")
                .data("qiutx-integral/integral/exchange/privilege/detail/get", "{\"exchangeRate\":10,\"effectFlow\":6000,\"limitFlow\":5000,"
                        + "\"allowedTimes\":3,\"remainTimes\":3,\"allowedWalletAmount\":500,\"remainWalletAmount\":25}")
                .data("qiutx-integral/integral/app/exchange/history", "{\"totalPage\":1,\"list\":[{\"exchangeAmount\":100,\"walletAmount\":10,"
                        + "\"status\":1,\"createdDate\":\"2023-05-01 12:30:00\"}]}");
        Activity login = Screens.open("/USER/LoginRegisterActivity");
        login.findViewById(R.id.wfe).performClick();
        ((TextView) login.findViewById(R.id.llt)).setText("13800138000");
        ((TextView) login.findViewById(R.id.wfj)).setText("abc123");
        Screens.settle(60);
        login.findViewById(R.id.wfp).performClick();
        Screens.settle(100);
        assertTrue(login.isFinishing());

        // The ticket count 1000 is passed as the qiupiao_count extra.
        Activity screen = Screens.open("/USER/OfflineResDebugActivity", "qiupiao_count", "1000");
        // Derived values: 1000 / 10 = 100.00, the rate shown as 10:1, times 3/3, and wallet amount
        // allowed/remaining 500.00/25.00.
        List<String> shown = Screens.waitFor(screen, "1000", "100.00", "10:1", "6000", "3/3", "500.00/25.00");
        assertTrue(shown.toString(), shown.containsAll(List.of("1000", "100.00", "10:1", "6000", "3/3", "500.00/25.00")));

        // 15 is not a multiple of the rate 10.
        submit(screen, "15");
        assertEquals("兑换数量必须是10的倍数", ShadowToast.getTextOfLatestToast());
        // 300 tickets would give 30, which is over the 25 remaining.
        submit(screen, "300");
        assertEquals("超出剩余可兑换球钻额度", ShadowToast.getTextOfLatestToast());

        // 200 tickets give 20. Integral goes 1000 → 800, worth 80.00; remaining times go 3 → 2;
        // the remaining wallet amount goes 25.00 → 5.00.
        submit(screen, "200");
        shown = Screens.waitFor(screen, "800", "80.00", "3/2", "500.00/5.00");
        assertTrue(shown.toString(), shown.containsAll(List.of("800", "80.00", "3/2", "500.00/5.00")));

        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) main.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(3).performClick();
        // The new integral 800 is shown with balance 5.00 + 20 = 25.
        shown = Screens.waitFor(main, "球迷", "800", "25");
        assertTrue(shown.toString(), shown.containsAll(List.of("球迷", "800", "25")));

        Activity history = Screens.open("/USER/LiveStartPhotoCropActivity");
        // The new exchange, 200 for 20.00, is listed together with the seeded 100 for 10.00.
        shown = Screens.waitFor(history, "兑换历史", "200", "20.00", "100", "10.00");
        assertTrue(shown.toString(), shown.containsAll(List.of("兑换历史", "兑换结果", "200", "20.00", "100", "10.00")));
    }

    /** Types the amount and taps 确认兑换 (which takes one tap in two seconds). */
    private static void submit(Activity screen, String amount) throws InterruptedException {
        // The 2100 ms sleep is longer than the two-second window, so each tap, the first one
        // included, is taken.
        Thread.sleep(2100);
        ((EditText) screen.findViewById(R.id.amount_input)).setText(amount);
        screen.findViewById(R.id.label7_text).performClick();
        // Settles so that the toast or the server's reply lands before the caller checks it.
        Screens.settle(30);
    }
}
