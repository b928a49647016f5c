/*
 * Drives the wallet page and its withdrawal screen with Robolectric, against an AppServer rule
 * that serves JSON per endpoint path and records what is written back. Each test first saves a
 * signed-in user and seeds the purse and accounts data. It opens the page by route and taps
 * through to the withdrawal screen. It enters an amount and confirms it in a password dialog, then
 * polls toasts and checks the balances the server stored. find locates the dialog's input and
 * confirm button by type and text by walking its decor view.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.widget.AnimationEditText;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The withdrawal page shows the purse; a withdrawal over the balance or empty is refused, one within it lowers it. */
@RunWith(RobolectricTestRunner.class)
public class WebPrivacyActivityTest {

    /**
     * Endpoint path used twice: to seed the balance, threshold and password, and later to read
     * back the stored balance after a withdrawal.
     */
    private static final String PURSE = "qiutx-usercenter/app/wallet/purse";

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server and
     * its own seeded data.
     */
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void withdrawsToTheWalletWithinThePurse() throws Exception {
        // The accounts entry seeded below shares this uid 10001, and its balance is the one that
        // rises after the withdrawal.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001,\"mobile\":\"13800000000\",\"areaNo\":\"86\",\"token\":\"t1\"}", UserInfo.class));
        // The purse balance of 500.00 is the most that can be withdrawn; the account list gives
        // the page one linked account to show.
        server.data(PURSE, "{\"balance\":\"500.00\",\"wdThreshold\":\"10\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}")
                .data("qiutx-usercenter/app/wallet/identity", "true")
                .data("qiutx-usercenter/app/wallet/account/list", "[{\"id\":\"1\",\"account\":\"a@b.cn\",\"bankType\":\"1\",\"bankName\":\"支付宝\"}]")
                .data("qiutx-passport/accounts", "[{\"uid\":10001,\"token\":\"t1\",\"balance\":\"20\"}]");
        Activity page = Screens.open("/USER/WebPrivacyActivity");
        // waitFor returns the texts it saw; passing them as the assertion message prints the whole
        // screen when one is missing.
        List<String> shown = Screens.waitFor(page, "500.00", "可提现球钻数量", "银行卡", "支付宝");
        assertTrue(shown.toString(), shown.containsAll(List.of("500.00", "可提现球钻数量", "银行卡", "支付宝")));

        page.findViewById(R.id.ydl).performClick();
        // startNext launches the activity that the ydl click requested.
        Activity withdraw = Screens.startNext();
        assertTrue(Screens.waitFor(withdraw, "500.00").contains("500.00"));
        AnimationEditText amount = withdraw.findViewById(R.id.ymf);
        // 600 is over the 500.00 balance, so the click is refused with a toast and no dialog
        // opens.
        amount.setText("600");
        withdraw.findViewById(R.id.ydd).performClick();
        assertEquals("超过最大提现金额", ShadowToast.getTextOfLatestToast());
        // An empty amount is refused with a different toast from the one for an amount over the
        // balance.
        amount.setText("");
        withdraw.findViewById(R.id.ydd).performClick();
        assertEquals("无效提现球钻", ShadowToast.getTextOfLatestToast());

        // 200 is within the balance and above the threshold of 10, so this click raises the
        // password dialog instead of a toast.
        amount.setText("200");
        withdraw.findViewById(R.id.ydd).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) find(password.getWindow().getDecorView(), EditText.class, null)).setText("123456");
        find(password.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // The submission finishes asynchronously, so this polls up to 300 settle steps until the
        // submitted toast appears; the assertion after the loop reports a timeout.
        for (int i = 0; i < 300 && !"提现申请已提交".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.settle(1);
        }
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Worked numbers: the purse goes from 500.00 to 500.00 − 200 = 300.00, and the wallet goes
        // from 20 to 20 + 200 = 220.
        assertTrue(server.stored(PURSE), server.stored(PURSE).contains("\"balance\":\"300.00\""));
        assertTrue(server.stored("qiutx-passport/accounts").contains("\"balance\":\"220\""));
        // After settling, the first page shows 300.00 in wkw, so it reloaded the purse after the
        // withdrawal.
        Screens.settle(5);
        assertEquals("300.00", ((TextView) page.findViewById(R.id.wkw)).getText().toString());
    }

    @Test
    public void withdrawsTheCentsTyped() throws Exception {
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001,\"mobile\":\"13800000000\",\"areaNo\":\"86\",\"token\":\"t1\"}", UserInfo.class));
        // The threshold here is 1, so a small amount such as 1.15 is accepted.
        server.data(PURSE, "{\"balance\":\"500.00\",\"wdThreshold\":\"1\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}")
                .data("qiutx-usercenter/app/wallet/identity", "true")
                .data("qiutx-passport/accounts", "[{\"uid\":10001,\"token\":\"t1\",\"balance\":\"20\"}]");
        Activity page = Screens.open("/USER/WebPrivacyActivity");
        Screens.waitFor(page, "500.00");
        page.findViewById(R.id.ydl).performClick();
        Activity withdraw = Screens.startNext();
        Screens.waitFor(withdraw, "500.00");
        ((AnimationEditText) withdraw.findViewById(R.id.ymf)).setText("1.15");
        withdraw.findViewById(R.id.ydd).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) find(password.getWindow().getDecorView(), EditText.class, null)).setText("123456");
        find(password.getWindow().getDecorView(), TextView.class, "确定").performClick();
        for (int i = 0; i < 300 && !"提现申请已提交".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.settle(1);
        }
        // Worked numbers: 500.00 − 1.15 = 498.85 in the purse and 20 + 1.15 = 21.15 in the wallet;
        // rounding to whole units would fail both checks.
        assertTrue(server.stored(PURSE), server.stored(PURSE).contains("\"balance\":\"498.85\""));
        assertTrue(server.stored("qiutx-passport/accounts").contains("\"balance\":\"21.15\""));
    }

    /** The first view of the type under view (with the text, when given). */
    private static View find(View view, Class<?> type, String text) {
        // Depth-first and pre-order, so the first match in child order wins. The cast to TextView
        // assumes that a text is passed only together with a TextView type. Returns null when
        // nothing in the tree matches.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
