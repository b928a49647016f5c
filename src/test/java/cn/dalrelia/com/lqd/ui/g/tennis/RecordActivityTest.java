/*
 * Robolectric test that builds RecordActivity alone, with no server rule, and checks that the
 * three tennis event labels appear among all texts under its decor view.
 */
package cn.dalrelia.com.lqd.ui.g.tennis;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com1.Screens;

/** The tennis push switches show their labels. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Test
    public void switchesShowTheirLabels() {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        List<String> shown = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("比赛开始", "每盘结束", "比赛结束")));
    }
}
