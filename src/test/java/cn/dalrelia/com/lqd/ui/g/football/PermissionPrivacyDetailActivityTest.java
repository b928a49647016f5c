/*
 * Robolectric test that stores two data-tracking entries, both enabled, through
 * DataTrackingProvider, then opens MatGActivity and clicks the child at index 1 of view group y.
 * It opens the tracking settings screen from iv_data_tracking_settings twice. On the first visit
 * it checks the title and both entries, then turns the lvl switch off. After that screen is
 * finished, a newly started instance must show lvl unchecked, so the off state has to outlive the
 * activity that set it.
 */
package cn.dalrelia.com.lqd.ui.g.football;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.baselib.api.data.DataTrackingBean;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ui.i.ui.football.DataTrackingProvider;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The data-tracking settings open from the score tab, and a switch turned off stays off. */
@RunWith(RobolectricTestRunner.class)
public class PermissionPrivacyDetailActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aSwitchTurnedOffStaysOff() throws Exception {
        // Both entries start enabled, so the first isChecked check holds and the click below
        // changes on to off.
        DataTrackingProvider.INSTANCE.saveData(List.of(new DataTrackingBean("连胜", true), new DataTrackingBean("连败", true)));
        MatGActivity home = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) home.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        Screens.settle(5);

        home.findViewById(R.id.iv_data_tracking_settings).performClick();
        Activity settings = Screens.startNext();
        assertTrue(Screens.waitFor(settings, "连胜", "连败").containsAll(List.of("数据跟踪设置", "连胜", "连败")));
        CompoundButton tracking = settings.findViewById(R.id.lvl);
        assertTrue(tracking.isChecked());
        tracking.performClick();
        // Finishing the activity drops it, so the check below reads only what the next instance
        // loads.
        settings.finish();

        home.findViewById(R.id.iv_data_tracking_settings).performClick();
        Activity again = Screens.startNext();
        assertFalse(((CompoundButton) again.findViewById(R.id.lvl)).isChecked());
    }
}
