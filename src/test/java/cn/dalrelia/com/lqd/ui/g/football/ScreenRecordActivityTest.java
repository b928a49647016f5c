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

import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.R;

@RunWith(RobolectricTestRunner.class)
public class ScreenRecordActivityTest {

    @Test
    public void opensWithItsSwitchesAndStoresAChangedOne() {
        SpUtil.putBoolean("f_attPushScore", false);
        ScreenRecordActivity activity = Robolectric.buildActivity(ScreenRecordActivity.class).setup().get();

        assertEquals(activity.getString(R.string.nj), ((TextView) activity.findViewById(R.id.h1)).getText().toString());
        assertTrue(((CompoundButton) activity.findViewById(R.id.lwg)).isChecked());
        CompoundButton score = activity.findViewById(R.id.lvi);
        assertFalse(score.isChecked());

        score.setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.lv5)).setChecked(false);

        assertTrue(SpUtil.getBoolean("f_attPushScore", false));
        assertFalse(SpUtil.getBoolean("f_attPushRedcard", true));
        assertEquals("5/6", SpUtil.getString("f_attPushSwitchNum"));
    }
}
