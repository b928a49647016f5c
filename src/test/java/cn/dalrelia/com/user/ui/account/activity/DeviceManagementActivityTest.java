/*
 * Checks the invitation page and its withdrawal form against a stubbed invite reply whose money
 * amounts are 100 times the shown values. The form must refuse more than is left, accept an amount
 * within it, and finish after the server stores the lowered balance. The invitation page is then
 * paused and resumed so it reads the reply again and shows the larger withdrawn sum. A depth-first
 * text search finds the dialog's confirm button.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The invitation page shows the commission; a withdrawal over it is refused, one within it moves it to "withdrawn". */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementActivityTest {

    /**
     * The same path is served at the start and read back after the withdrawal, so it carries the
     * updated amounts.
     */
    private static final String INVITE = "qiutx-usercenter/app/invite/info";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void withdrawsCommissionWithinWhatIsLeft() throws Exception {
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001,\"mobile\":\"13800000000\"}", UserInfo.class));
        // totalCommiss 2000 shows as 20, totalMoney 1500 is the 15 left to withdraw, and
        // alreadyMoney 500 has already been withdrawn.
        server.data(INVITE, "{\"totalCount\":3,\"totalCommiss\":2000,\"totalMoney\":1500,\"alreadyMoney\":500,\"inviteUrl\":\"http://127.0.0.1/i/10001\"}")
                .data("qiutx-usercenter/app/invite/withdraw/list", "{\"pages\":\"1\",\"records\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceManagementActivity.class)
                .putExtra("uid", "10001").putExtra("ruleExplain", "每邀请一位好友得佣金").putExtra("leastMoney", "1000");
        ActivityController<DeviceManagementActivity> invitation = Robolectric.buildActivity(DeviceManagementActivity.class, intent).setup();
        List<String> shown = Screens.waitFor(invitation.get(), "3", "20", "每邀请一位好友得佣金");
        assertTrue(shown.toString(), shown.containsAll(List.of("3", "20", "每邀请一位好友得佣金")));

        invitation.get().findViewById(R.id.w9w).performClick();
        Activity form = Screens.startNext();
        // The form is expected to show the 15 that can still be withdrawn.
        assertTrue(Screens.texts(form.getWindow().getDecorView()).contains("15"));
        form.findViewById(R.id.ws4).performClick();
        // The ws4 view opens a dialog, which is closed by its button with the exact text 确定.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) form.findViewById(R.id.wsy)).setText("alice@example.com");
        EditText amount = form.findViewById(R.id.ws7);
        // 16 is more than the 15 left, so the form must refuse it with 余额不足 and not send it.
        amount.setText("16");
        form.findViewById(R.id.w9w).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        amount.setText("12");
        form.findViewById(R.id.w9w).performClick();
        // Settles in rounds of 5, at most 300 of them, until the form finishes after the accepted
        // request.
        for (int i = 0; i < 300 && !form.isFinishing(); i++) {
            Screens.settle(5);
        }
        assertEquals("提现成功，等待审核", ShadowToast.getTextOfLatestToast());
        // 1500 − 1200 = 300 must be left stored, which shows the 12 was sent as 1200.
        assertTrue(server.stored(INVITE), server.stored(INVITE).contains("\"totalMoney\":300"));

        // Pausing and resuming makes the page read the reply again; withdrawn should become 500 +
        // 1200 = 1700, shown as 17元.
        invitation.pause().resume();
        TextView withdrawn = invitation.get().findViewById(R.id.w9q);
        for (int i = 0; i < 300 && !withdrawn.getText().toString().endsWith("17元"); i++) {
            Screens.settle(1);
        }
        assertTrue(withdrawn.getText().toString(), withdrawn.getText().toString().endsWith("17元"));
    }

    /**
     * Searches depth-first with children in index order and returns the first TextView whose whole
     * text equals the given text, or null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
