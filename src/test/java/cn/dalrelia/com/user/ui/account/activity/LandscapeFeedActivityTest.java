/*
 * Opens the push settings from the signed-in me tab, checks that the switch starts off, and flips
 * it. It then closes the screen and opens it again through the same main activity, so the reopened
 * switch must be read from a new activity.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The personalised-push switch from the me tab keeps its new value when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class LandscapeFeedActivityTest {

    @Test
    public void theSwitchKeepsItsValue() throws Exception {
        MatGActivity main = MeTabScreens.signedInMeTab();
        Activity push = MeTabScreens.tap(main, R.id.entry_landscape_feed);
        CheckBox box = push.findViewById(R.id.wkl);
        // The switch must start unchecked; otherwise the click below would turn it off and the
        // final check would fail.
        assertFalse(box.isChecked());
        box.performClick();
        push.finish();
        Thread.sleep(1100);
        // tap starts a new instance of the screen, so the checked state must come from what the
        // first instance saved, not from the view that was clicked.
        assertTrue(((CheckBox) MeTabScreens.tap(main, R.id.entry_landscape_feed).findViewById(R.id.wkl)).isChecked());
    }
}
