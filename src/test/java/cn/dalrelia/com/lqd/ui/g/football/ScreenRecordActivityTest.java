/*
 * Robolectric test of ScreenRecordActivity on its own. It checks that the h1 text equals string
 * nj, that all six event labels are shown and that each switch's initial state follows the stored
 * preferences. Changing two switches must write their keys through SpUtil straight away, with no
 * save step in between.
 */
package cn.dalrelia.com.lqd.ui.g.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com1.Screens;

/** The football push switches show their labels; a changed one is stored with the count. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecordActivityTest {

    @Test
    public void opensWithItsSwitchesAndStoresAChangedOne() {
        // Stored as false so the lvi switch starts off; lwg has no value seeded here and is
        // expected on.
        SpUtil.putBoolean("f_attPushScore", false);
        ScreenRecordActivity activity = Robolectric.buildActivity(ScreenRecordActivity.class).setup().get();

        assertEquals(activity.getString(R.string.nj), ((TextView) activity.findViewById(R.id.h1)).getText().toString());
        List<String> shown = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("首发阵容", "比赛开始", "中场", "比赛结束", "进球", "红牌")));
        assertTrue(((CompoundButton) activity.findViewById(R.id.lwg)).isChecked());
        CompoundButton score = activity.findViewById(R.id.lvi);
        assertFalse(score.isChecked());

        // setChecked is enough to trigger the writes; the switches are not clicked.
        score.setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.lv5)).setChecked(false);

        assertTrue(SpUtil.getBoolean("f_attPushScore", false));
        assertFalse(SpUtil.getBoolean("f_attPushRedcard", true));
        // There are six labelled switches, and after these two changes the stored count must read
        // 5/6, so five of them are expected on.
        assertEquals("5/6", SpUtil.getString("f_attPushSwitchNum"));
    }
}
