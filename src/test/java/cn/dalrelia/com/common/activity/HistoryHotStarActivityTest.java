/*
 * Starts MatGActivity against AppServer answers for the version check and follows what it opens.
 * For the deprecated answer, it waits for the HistoryHotStarActivity intent, starts that screen,
 * reads its latest dialog, clicks confirm and checks the VIEW intent. For a newer version, it
 * polls for an UpdateDialog, checks the server's title and message, clicks update and expects
 * BroadcastDetailActivity with a path ending in update.apk. started() lets the app settle while it
 * drains the queue of started activities.
 */
package cn.dalrelia.com.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.widget.dialog.UpdateDialog;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/**
 * When the version check at start says this version is deprecated, the prompt opens with the
 * server's download page, and confirming opens that page; a newer version is offered in the update
 * dialog, and updating downloads it and asks for the install permission.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryHotStarActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void opensWhenTheServerSaysTheVersionIsDeprecated() throws Exception {
        // The h5Url data is a JSON string value, which is why it is wrapped in escaped quotes.
        server.data("qiutx-support/app/version/check", "{\"version\":\"1.0\",\"deprecated\":true}")
                .data("qiutx-support/app/version/h5Url", "\"https://example.com/download\"");
        Robolectric.buildActivity(MatGActivity.class).setup();
        Intent prompt = started(HistoryHotStarActivity.class);
        assertNotNull("The prompt did not open", prompt);

        Activity activity = Screens.start(prompt);
        // Lets the prompt screen settle before reading its dialog.
        Screens.settle(30);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("https://example.com/download")));

        dialog.findViewById(R.id.info6_deprecated_sure).performClick();
        Intent browser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/download", browser.getDataString());
    }

    @Test
    public void offersANewerVersionAndInstallsIt() throws Exception {
        // The "url" points at this same server's "apk/app" path, so the update download is
        // answered by the test server with the body "1".
        server.data("qiutx-support/app/version/check", "{\"version\":\"9.1\",\"title\":\"新版本\",\"msg\":\"修复了比分刷新\","
                + "\"url\":\"" + server.url() + "/apk/app\"}").data("apk/app", "1");
        Robolectric.buildActivity(MatGActivity.class).setup();
        Dialog dialog = null;
        // Allows up to 300 settle rounds for the latest shown dialog to become an UpdateDialog. If
        // none appears, dialog is null or another type when the loop ends, and the next lines
        // fail.
        for (int i = 0; i < 300 && !(dialog instanceof UpdateDialog); i++) {
            Screens.settle(1);
            dialog = ShadowDialog.getLatestDialog();
        }
        List<String> shown = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("新版本", "修复了比分刷新")));

        dialog.findViewById(R.id.tv_update_sure).performClick();
        Intent install = started(BroadcastDetailActivity.class);
        assertNotNull("The install screen did not open", install);
        // The install screen gets the file path of the download, which must end in update.apk.
        assertTrue(install.getStringExtra("path").endsWith("update.apk"));
    }

    /** Settles until the app asks for a screen of the type (at most 3 s); its Intent, or null. */
    private static Intent started(Class<? extends Activity> type) throws InterruptedException {
        Intent found = null;
        // Allows up to 300 rounds of settle(1), matching the 3 s limit above.
        for (int i = 0; i < 300 && found == null; i++) {
            Screens.settle(1);
            Intent started;
            // Each round drains every started intent, not just the first, so a wanted intent
            // queued behind others is still found. A later match overwrites an earlier one.
            while ((started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (type.getName().equals(started.getComponent().getClassName())) {
                    found = started;
                }
            }
        }
        return found;
    }
}
