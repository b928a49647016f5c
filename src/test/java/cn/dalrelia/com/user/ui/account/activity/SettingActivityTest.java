/*
 * Signs in, writes a 2048-byte file into the temp directory, and opens the settings from the me
 * tab, where the cache size must read "2.00K". It confirms clearing the cache and expects "0.00K".
 * It then confirms logging out and expects the settings screen to finish, LoginManager to hold no
 * user, and the me tab to show the login prompt.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import cn.dalrelia.com.baselib.utils.StorageUtil;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The settings from the me tab's gear: clearing the cache, then logging out back to 点击登录. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void clearsTheCacheAndLogsOut() throws Exception {
        server.data("qiutx-passport/accounts", MeTabScreens.ACCOUNTS);
        MatGActivity main = MeTabScreens.signedInMeTab();
        // 2048 bytes / 1024 = 2.00, which is the "2.00K" expected once the settings screen opens.
        Files.write(new File(StorageUtil.getInstance().getTempDir(), "a.tmp").toPath(), new byte[2048]);
        Activity settings = MeTabScreens.tap(main, R.id.iv_setting);
        // The cache view is kept so that after clearing, its own text is checked as well as the
        // screen's text.
        TextView cache = settings.findViewById(R.id.wg7);
        List<String> shown = Screens.waitFor(settings, "2.00K");
        assertTrue(shown.toString(), shown.contains("2.00K"));

        settings.findViewById(R.id.wg6).performClick();
        sure();
        assertTrue(Screens.waitFor(settings, "0.00K").contains("0.00K"));
        assertEquals("0.00K", cache.getText().toString());

        settings.findViewById(R.id.w9s).performClick();
        sure();
        Screens.settle(20);
        assertTrue(settings.isFinishing());
        // Logging out must clear the saved user, not just close the screen.
        assertNull(LoginManager.getUserInfo());
        assertTrue(Screens.waitFor(main, "点击登录").contains("点击登录"));
    }

    /**
     * Always taps the confirm button of the latest dialog, so it must be called right after the
     * click that opens the dialog to be confirmed.
     */
    private static void sure() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.dalrelia.com.baselib.R.id.materialgrp_dialog_sure).performClick();
    }
}
