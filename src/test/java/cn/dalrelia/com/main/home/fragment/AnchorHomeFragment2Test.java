/*
 * Runs the main activity against answers registered on the server rule, clicks into the live tab
 * and checks that its 球榜 and 直播 pages appear. It then checks that two unread notices make the bell
 * visible, and that the bell's dialog lists each notice's title and content. Closing the dialog
 * must send a read request that names both notice ids. Each wait is a bounded poll of up to 300
 * settle passes, so a view that never changes fails the next assertion instead of hanging the run.
 */
package cn.dalrelia.com.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.main.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/**
 * The live tab shows its pages and, with unread notices on the server, the bell; the bell shows
 * the notices, and closing them marks them read on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorHomeFragment2Test {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsItsPagesAndTheUnreadNotices() throws Exception {
        // The bell check depends only on the unread count of 2. Both listed notices carry ids, n1
        // and n2, which the read request must later name.
        server.data("qiutx-live/v1/anchor/groups", "[]")
                .data("qiutx-live/v1/notification/unread", "{\"unreadCount\":2}")
                .data("qiutx-live/v1/notification/list", "{\"list\":[{\"id\":\"n1\",\"title\":\"维护通知\",\"content\":\"今晚维护\"},"
                        + "{\"id\":\"n2\",\"title\":\"新功能\",\"content\":\"球榜上线\"}]}");
        MatGActivity activity = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(0).performClick();
        List<String> shown = Screens.waitFor(activity, "球榜", "直播");
        assertTrue(shown.toString(), shown.containsAll(List.of("球榜", "直播")));
        // The bell is the view ki2. The loop stops as soon as the bell turns visible, or after 300
        // passes.
        View bell = activity.findViewById(R.id.ki2);
        for (int i = 0; i < 300 && bell.getVisibility() != View.VISIBLE; i++) {
            Screens.settle(1);
        }
        assertEquals(View.VISIBLE, bell.getVisibility());

        bell.performClick();
        DialogFragment dialog = null;
        // The dialog may sit in the activity's own fragment manager or one level down, in a
        // fragment's child manager. A later match overwrites an earlier one, and a top-level
        // dialog found in the same pass wins over a child one because it is checked last. If none
        // appears in 300 passes, dialog stays null and getView below throws.
        for (int i = 0; i < 300 && dialog == null; i++) {
            Screens.settle(1);
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment inner : fragment.getChildFragmentManager().getFragments()) {
                    if (inner instanceof DialogFragment) {
                        dialog = (DialogFragment) inner;
                    }
                }
                if (fragment instanceof DialogFragment) {
                    dialog = (DialogFragment) fragment;
                }
            }
        }
        List<String> notices = Screens.texts(dialog.getView());
        assertTrue(notices.toString(), notices.containsAll(List.of("维护通知", "今晚维护", "新功能", "球榜上线")));
        dialog.getView().findViewById(R.id.live_notification_close).performClick();
        Screens.settle(30);
        // The stored read body must name both n1 and n2, so closing the dialog marks every listed
        // notice, not just the first.
        String read = server.stored("qiutx-live/v1/notification/read");
        assertTrue(String.valueOf(read), read != null && read.contains("n1") && read.contains("n2"));
    }
}
