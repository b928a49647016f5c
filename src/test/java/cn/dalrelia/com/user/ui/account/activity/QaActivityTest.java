/*
 * Gives the server a user's info and personal counts, opens that user's home page with userId
 * "11", and waits for the title, name, signature and both counts. Tapping the fans count is then
 * checked only through the intent it sends: the target class, the userId passed through, and
 * clickType.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** A user's home page, as the me tab opens it: profile and counts; the fans count opens the fans. */
@RunWith(RobolectricTestRunner.class)
public class QaActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsProfileAndCountsAndOpensFans() throws Exception {
        server.data("qiutx-usercenter/app/user/info", "{\"uid\":11,\"nickName\":\"张三\",\"personalDesc\":\"爱看球\"}")
                .data("qiutx-usercenter/app/user/personal/info", "{\"userId\":\"11\",\"fansCount\":25,\"focusCount\":13}");
        Activity activity = Screens.open("/USER/QaActivity", "userId", "11");
        // "13" is focusCount and "25" is fansCount. Both are sent as JSON numbers and must appear
        // as text.
        List<String> wanted = List.of("个人主页", "张三", "爱看球", "13", "25");
        List<String> shown = Screens.waitFor(activity, wanted.toArray(new String[0]));
        assertTrue(shown.toString(), shown.containsAll(wanted));

        activity.findViewById(R.id.homepage_fans).performClick();
        // The intent is read from the activity's shadow rather than started, so the check covers
        // only what the tap asked for.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DraftActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("userId"));
        // getIntExtra falls back to 0, so a missing clickType fails this check instead of passing
        // unnoticed.
        assertEquals(2, next.getIntExtra("clickType", 0));
    }
}
