/*
 * Robolectric test that opens MatGActivity, clicks the child at index 1 of view group y and posts
 * 1 on the KEY_MATCH_BASE_TENNIS bus key, then opens the match settings screen. It turns the wlj
 * switch off, clicks wlu and picks the option at index 2 of the latest dialog. It then checks that
 * wlc reads 关闭 and wlh is gone. A second screen instance, started after the first is finished,
 * must show the same three states.
 */
package cn.dalrelia.com.lqd.ui.g.tennis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/**
 * With tennis chosen on the score tab, its settings open from the settings button; a switch
 * turned off and reminders turned off stay so when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateCreateActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aSwitchTurnedOffStaysOff() throws Exception {
        MatGActivity home = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) home.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        Screens.settle(5);
        // The settle after the post gives the change time to apply before iv_match_settings is
        // clicked; the next check expects the 网球比分设置 title.
        LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
        Screens.settle(2);

        home.findViewById(R.id.iv_match_settings).performClick();
        Activity settings = Screens.startNext();
        // 3/3 means every switch starts on here, which is why wlj is expected checked below.
        assertTrue(Screens.texts(settings.getWindow().getDecorView()).containsAll(List.of("网球比分设置", "全部比赛", "3/3")));
        CompoundButton voice = settings.findViewById(R.id.wlj);
        assertTrue(voice.isChecked());
        voice.performClick();
        settings.findViewById(R.id.wlu).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.esports_dialog_options)).getChildAt(2).performClick();
        Screens.settle(1);
        assertEquals("关闭", ((TextView) settings.findViewById(R.id.wlc)).getText().toString());
        // Turning reminders off must also hide wlh, and the reopened screen must keep it hidden
        // too.
        assertEquals(View.GONE, settings.findViewById(R.id.wlh).getVisibility());
        settings.finish();

        // The same button as before starts a new instance, so the asserts below read state
        // restored from storage, not from the finished activity.
        home.findViewById(R.id.iv_match_settings).performClick();
        Activity again = Screens.startNext();
        assertFalse(((CompoundButton) again.findViewById(R.id.wlj)).isChecked());
        assertEquals("关闭", ((TextView) again.findViewById(R.id.wlc)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.wlh).getVisibility());
    }
}
