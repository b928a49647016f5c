/*
 * Drives the wallet screen with a signed-in user and a server that holds balance 500, two recharge
 * channels and this month's exchange info. The first test takes a default recharge to an unpaid
 * order screen. It then switches to the exchange tab, where 600 is refused, and 200 lowers the
 * balance to 300 and moves the month's count to 1/3. The second test picks the custom-amount
 * channel. It checks the toast for a missing or empty amount, then shows that 50001 is cut to the
 * 5000 maximum and becomes the order's amount.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.fragment.WalletTabExchangeFragment;
import cn.dalrelia.com.user.ui.account.fragment.WalletTabFragment;
import cn.dalrelia.com.user.ui.tk.SearchAgentPageActivity;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * The wallet shows the account's balance and the channels; a recharge ends unpaid, an exchange moves
 * the balance and counts against the month's exchanges.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackSettingActivityTest {

    /**
     * Common prefix of the user-centre wallet paths given to the server below.
     */
    private static final String APP = "qiutx-usercenter/app/";

    @Rule
    public AppServer server = new AppServer();

    /**
     * Runs before each test. The saved uid and token match the server's account, so the wallet
     * reads balance 500 from it. WeChat offers fixed amounts of 100 and 300 with isCustomize 0.
     * Alipay has isCustomize 1 with a range of 10 to 5000. drawTimesMonth starts at 0, and adWNum
     * is 3.
     */
    @Before
    public void signIn() throws Exception {
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001,\"mobile\":\"13800000000\",\"areaNo\":\"86\",\"token\":\"token-10001\"}", UserInfo.class));
        server.data("qiutx-passport/accounts", "[{\"uid\":10001,\"token\":\"token-10001\",\"balance\":\"500\"}]")
                .data(APP + "wallet/amount", "{\"description\":\"充值即到账。\"}")
                .data(APP + "wallet/recharge/channel", "[{\"channelId\":\"WX_APP\",\"channelName\":\"微信支付\",\"moneyList\":[\"100\",\"300\"],\"isCustomize\":0},"
                        + "{\"channelId\":\"ALIPAY_MOBILE\",\"channelName\":\"支付宝\",\"isCustomize\":1,\"minAmount\":10,\"maxAmount\":5000}]")
                .data(APP + "wallet/pay/switch", "true")
                .data(APP + "wallet/exchange/info", "{\"drawTimesMonth\":\"0\",\"adWNum\":3,\"drawQuotaMonth\":\"0\",\"adWAmount\":\"100000\"}");
    }

    @Test
    public void rechargeEndsUnpaidAndAnExchangeMovesTheBalance() throws Exception {
        Activity wallet = open();
        // "100球钻" and "300球钻" come from WeChat's moneyList of "100" and "300".
        List<String> shown = Screens.waitFor(wallet, "500", "微信支付", "支付宝", "100球钻", "300球钻");
        assertTrue(shown.toString(), shown.containsAll(List.of("500", "微信支付", "支付宝", "100球钻", "300球钻")));

        // Nothing is chosen before submitting, so the order is expected on the first channel and
        // the first amount: WeChat, 100.
        wallet.findViewById(R.id.wwd).performClick();
        // The order screen starts only after the server answers, so the test polls for it instead
        // of calling startNext at once.
        Activity order = waitForStarted(SearchAgentPageActivity.class);
        shown = Screens.waitFor(order, "待支付", "充值100球钻", "微信支付");
        assertTrue(shown.toString(), shown.containsAll(List.of("待支付", "充值100球钻", "微信支付")));

        wallet.findViewById(R.id.wkf).performClick();
        Screens.settle(20);
        View exchange = page(wallet, WalletTabExchangeFragment.class);
        EditText input = exchange.findViewById(R.id.wqz);
        // 600 is above the balance of 500, so the exchange must be refused with "余额不足".
        input.setText("600");
        submitAfterPause(wallet);
        assertEquals("余额不足", waitForToast("余额不足"));

        input.setText("200");
        submitAfterPause(wallet);
        assertEquals("兑换成功", waitForToast("兑换成功"));
        TextView balance = wallet.findViewById(R.id.wkw);
        // 500 − 200 = 300. The balance view updates after the answer arrives, so the test polls up
        // to 300 settles.
        for (int i = 0; i < 300 && !"300".equals(balance.getText().toString()); i++) {
            Screens.settle(1);
        }
        assertEquals("300", balance.getText().toString());
        TextView tip = exchange.findViewById(R.id.ym2);
        for (int i = 0; i < 300 && !tip.getText().toString().contains("1/3"); i++) {
            Screens.settle(1);
        }
        // The month's count goes from drawTimesMonth 0 to 1, with adWNum 3 as the limit shown
        // after the slash.
        assertTrue(tip.getText().toString(), tip.getText().toString().startsWith("本月已兑换次数 1/3"));
    }

    @Test
    public void anEmptyTypedAmountIsRefusedAndOneOverTheMaximumIsCut() throws Exception {
        Activity wallet = open();
        Screens.waitFor(wallet, "支付宝");
        ((RecyclerView) wallet.findViewById(R.id.yml)).findViewHolderForAdapterPosition(1).itemView.performClick();
        wallet.findViewById(R.id.wwd).performClick();
        Screens.settle(30);
        assertEquals("T", ShadowToast.getTextOfLatestToast());

        EditText amount = page(wallet, WalletTabFragment.class).findViewById(R.id.wqz);
        long now = SystemClock.uptimeMillis();
        amount.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        amount.setText("20");
        amount.setText("");
        // Clearing the toasts keeps the next check from passing on the toast left by the first
        // submit.
        ShadowToast.reset();
        submitAfterPause(wallet);
        Screens.settle(30);
        assertEquals("T", ShadowToast.getTextOfLatestToast());

        amount.setText("50001");
        // 50001 is above Alipay's maxAmount of 5000, so the field must read "5000" as soon as the
        // text is set.
        assertEquals("5000", amount.getText().toString());
        submitAfterPause(wallet);
        Activity order = waitForStarted(SearchAgentPageActivity.class);
        List<String> shown = Screens.waitFor(order, "充值5000球钻");
        assertTrue(shown.toString(), shown.contains("充值5000球钻"));
    }

    /**
     * UID 10001 matches the uid saved in signIn.
     */
    private Activity open() {
        return Screens.open("/USER/WalletActivity", new Intent()
                .putExtra(TrackSettingActivity.UID, 10001L).putExtra(TrackSettingActivity.MOUNT, 50000d).getExtras());
    }

    /**
     * Returns the view of the first attached fragment of the given type, or throws AssertionError
     * naming the type when none is attached.
     */
    private static View page(Activity wallet, Class<? extends Fragment> type) {
        for (Fragment page : ((FragmentActivity) wallet).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The submit button ignores taps within 1.5 s of the last one. */
    private static void submitAfterPause(Activity wallet) throws InterruptedException {
        Thread.sleep(1600);
        wallet.findViewById(R.id.wwd).performClick();
    }

    /**
     * Polls up to 300 settles and returns the latest toast even if it never matched, so
     * assertEquals then shows the text that did appear.
     */
    private static String waitForToast(String wanted) throws InterruptedException {
        for (int i = 0; i < 300 && !wanted.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.settle(1);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * peekNextStartedActivity leaves the intent in place, so Screens.startNext can still start it
     * once its class matches. The test fails after 300 settles if no intent for that class
     * appears.
     */
    private static Activity waitForStarted(Class<?> type) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                return Screens.startNext();
            }
            Screens.settle(1);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }
}
