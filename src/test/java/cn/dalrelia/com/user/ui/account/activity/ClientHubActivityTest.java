/*
 * Checks account deletion reached from the signed-in me tab and profile. The page must show the
 * masked phone, and a code is requested so the server stores the SMS text for the phone. A code
 * sure to be wrong must be refused with a toast while the account stays stored. The real code,
 * taken from the stored SMS, must remove account 10001 and clear the saved user.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** Deleting the account from the profile: a wrong SMS code is refused, the right one deletes it and signs out. */
@RunWith(RobolectricTestRunner.class)
public class ClientHubActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void deletesTheAccountOnlyWithTheCodeSentToItsPhone() throws Exception {
        server.data("qiutx-passport/accounts", MeTabScreens.ACCOUNTS);
        Activity profile = MeTabScreens.tap(MeTabScreens.signedInMeTab(), R.id.iv_edit);
        // Waiting for the nickname makes sure the accounts reply has reached the profile before
        // the delete page is opened.
        Screens.waitFor(profile, "老王");
        Activity delete = MeTabScreens.tap(profile, R.id.w99);
        assertTrue(Screens.waitFor(delete, "+86 138****8000").contains("+86 138****8000"));
        delete.findViewById(R.id.w9v).performClick();
        Screens.settle(50);
        // The SMS text is stored under the area code and full number; removing every non-digit
        // leaves only the code.
        String code = server.stored("qiutx-passport/sms/86-13800138000").replaceAll("\\D", "");

        // Picks a code that can't match: 111111 when the real one is 000000, otherwise 000000.
        confirm(delete, code.equals("000000") ? "111111" : "000000");
        assertTrue(ShadowToast.showedToast("验证码错误"));
        assertTrue(server.stored("qiutx-passport/accounts").contains("10001"));

        Thread.sleep(1000);
        confirm(delete, code);
        assertFalse(server.stored("qiutx-passport/accounts").contains("10001"));
        // A successful deletion must also sign the user out, not only remove the stored account.
        assertNull(LoginManager.getUserInfo());
    }

    /**
     * Types the code into lls, presses wsz, confirms with the sure button of the latest dialog,
     * then settles so the server reply is handled before the caller's checks.
     */
    private static void confirm(Activity delete, String code) throws InterruptedException {
        ((TextView) delete.findViewById(R.id.lls)).setText(code);
        delete.findViewById(R.id.wsz).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.dalrelia.com.baselib.R.id.materialgrp_dialog_sure).performClick();
        Screens.settle(60);
    }
}
