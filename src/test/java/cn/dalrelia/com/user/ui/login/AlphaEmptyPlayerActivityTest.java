/*
 * Walks the forgotten-password flow. It goes from the login screen to the reset screen, asks for
 * an SMS code, reads the code back from the server and types it into six cells, then sets a new
 * password. It then checks that the user is signed in and that only that account's stored password
 * changed.
 */
package cn.dalrelia.com.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** "忘记密码" resets the password by SMS code and signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class AlphaEmptyPlayerActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void resetsThePasswordBySmsCode() throws Exception {
        // Two accounts are seeded, so the last check can show that the other account's password
        // stays as it was.
        server.data("qiutx-passport/accounts", "[{\"uid\":10001,\"areaNo\":\"86\",\"mobile\":\"13800138000\",\"password\":\"abc123\",\"nickName\":\"老王\"},"
                + "{\"uid\":10002,\"areaNo\":\"86\",\"mobile\":\"13700137000\",\"password\":\"xyz789\"}]");
        Activity login = Screens.open("/USER/LoginRegisterActivity");
        login.findViewById(R.id.wfe).performClick();
        login.findViewById(R.id.wf1).performClick();
        // The reset screen is started from the intent that the login screen requested after the
        // wfe and wf1 clicks.
        Activity reset = Screens.start(Shadows.shadowOf(login).getNextStartedActivity());

        ((TextView) reset.findViewById(R.id.llt)).setText("13800138000");
        reset.findViewById(R.id.w9v).performClick();
        Screens.settle(50);
        // The code that was sent is read from the server's stored SMS record for area 86 and this
        // number, keeping only its digits.
        String code = server.stored("qiutx-passport/sms/86-13800138000").replaceAll("\\D", "");
        // One cell per digit, in order; a code shorter than six digits would make substring throw.
        int[] cells = {R.id.wgk, R.id.wgq, R.id.wgg, R.id.wgv, R.id.wfz, R.id.wfd};
        for (int i = 0; i < cells.length; i++) {
            ((TextView) reset.findViewById(cells[i])).setText(code.substring(i, i + 1));
        }
        Screens.settle(60);
        reset.findViewById(R.id.wfc).performClick();
        Screens.waitFor(reset, "设置登录密码");

        // Submitting before any password is typed shows the new-password prompt in ws5.
        reset.findViewById(R.id.wfr).performClick();
        assertEquals("请输入新密码", ((TextView) reset.findViewById(R.id.ws5)).getText().toString());
        ((TextView) reset.findViewById(R.id.wfj)).setText("new12345");
        Screens.settle(60);
        reset.findViewById(R.id.wfr).performClick();
        Screens.settle(100);

        // On success the screen finishes and the account's user info, including its nickname, is
        // saved as the signed-in user.
        assertTrue(reset.isFinishing());
        assertEquals("老王", LoginManager.getUserInfo().getNickName());
        String accounts = server.stored("qiutx-passport/accounts");
        assertTrue(accounts, accounts.contains("\"password\":\"new12345\"") && accounts.contains("\"password\":\"xyz789\""));
    }
}
