/*
 * Seeds the AppServer rule with three circles, the middle one named with the filter keyword. It
 * opens the picker from a bare FragmentActivity with request code 9 and waits until both allowed
 * names are on screen. It then taps one and reads the result the picker set.
 */
package cn.dalrelia.com.circle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * The circle picker, opened for a result as a publishing screen opens it, lists the server's
 * circles (without the filtered ones) and returns the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listsTheCirclesAndReturnsTheOneChosen() throws Exception {
        // The middle name is built from getFilterKeyword(), so the test follows whatever the
        // keyword is. Id 7 belongs to the circle the tap must return.
        server.data("qiutx-news/app/circle/list", "[{\"id\":\"5\",\"circleName\":\"英超圈\"},"
                + "{\"id\":\"6\",\"circleName\":\"" + StringChartConstant.getFilterKeyword() + "圈\"},{\"id\":\"7\",\"circleName\":\"NBA圈\"}]");
        FragmentActivity publisher = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DebugActivity.goCircleSelectActivity(publisher, 9);
        Activity picker = Screens.startNext();

        // Waits until both listed names are shown. Showing them only passes if the filtered circle
        // really left no text behind.
        List<String> shown = Screens.waitFor(picker, "英超圈", "NBA圈");
        assertTrue(shown.toString(), shown.containsAll(List.of("英超圈", "NBA圈")) && shown.stream().noneMatch(t -> t.contains("FILTER")));

        Screens.tap(picker, "NBA圈");
        // The tap must set RESULT_OK with the tapped circle's id and name as extras, and must
        // finish the picker.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals("7", result.getStringExtra("circleId"));
        assertEquals("NBA圈", result.getStringExtra("circleName"));
        assertTrue(picker.isFinishing());
    }
}
