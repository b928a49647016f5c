/*
 * Gives the server a config list with a qq entry, goes from the me tab through the settings to the
 * About screen, and waits for that value to show. Tapping the agreement entry must start a page
 * whose extras contain the service-agreement path.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** About, from the settings: the service QQ from the server, and the user agreement opens. */
@RunWith(RobolectricTestRunner.class)
public class ReportHelperActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheServiceQqAndOpensTheAgreement() throws Exception {
        server.data("qiutx-support/app/config/list", "[{\"key\":\"qq\",\"value\":\"800123\"}]");
        Activity settings = MeTabScreens.tap(MeTabScreens.signedInMeTab(), R.id.iv_setting);
        Activity about = MeTabScreens.tap(settings, R.id.wg5);
        assertTrue(Screens.waitFor(about, "800123").contains("800123"));

        about.findViewById(R.id.w9p).performClick();
        // The web intent is read from the application's shadow. The whole extras bundle is turned
        // into a string, so the check does not depend on which key holds the address.
        Intent web = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("/h5/agreement/service.html"));
    }
}
