/*
 * Builds the basketball push settings screen, turns one switch off and checks the saved count. It
 * then builds a fresh instance to check that the saved state is read back.
 */
package cn.dalrelia.com.lqd.ui.g.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.R;

/** The basketball push switches start on, and one switched off stays off with the count saved. */
@RunWith(RobolectricTestRunner.class)
public class DataAnalyticsActivityTest {

    @Test
    public void aSwitchTurnedOffStaysOff() {
        DataAnalyticsActivity activity = Robolectric.buildActivity(DataAnalyticsActivity.class).setup().get();
        CompoundButton finish = activity.findViewById(R.id.lwo);
        // With nothing saved yet, the switch starts checked.
        assertTrue(finish.isChecked());
        finish.setChecked(false);
        // The count "3/4", switched-on over total, is saved under "b_attPushSwitchNum_basket" as
        // soon as the switch changes, before the screen finishes.
        assertEquals("3/4", SpUtil.getString("b_attPushSwitchNum_basket"));
        activity.finish();

        DataAnalyticsActivity again = Robolectric.buildActivity(DataAnalyticsActivity.class).setup().get();
        // The switch turned off stays off while another stays on, so the state is restored switch
        // by switch.
        assertFalse(((CompoundButton) again.findViewById(R.id.lwo)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.lwg)).isChecked());
    }
}
