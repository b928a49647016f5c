/*
 * Starts VideoCropActivity and checks the event counts for two games, then clicks ka3 and expects
 * MatchNoticeManager.isSoundOn to read false. It opens the dialog from kac, clicks the first
 * option and confirms; the kah count then drops from 4/4 to 3/4, and the kag checkbox is checked.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.manager.MatchNoticeManager;
import cn.dalrelia.com1.Screens;

/** The e-sports notification settings keep their switches, and a game's event choice changes its count. */
@RunWith(RobolectricTestRunner.class)
public class VideoCropActivityTest {

    @Test
    public void keepsTheSwitchesAndCountsTheChosenEvents() throws Exception {
        VideoCropActivity activity = (VideoCropActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), VideoCropActivity.class));
        TextView dota = activity.findViewById(R.id.kah);
        // Counts read chosen over total, with every event chosen at the start.
        assertEquals("4/4", dota.getText().toString());
        assertEquals("5/5", ((TextView) activity.findViewById(R.id.ka7)).getText().toString());

        activity.findViewById(R.id.ka3).performClick();
        assertFalse(MatchNoticeManager.isSoundOn());

        activity.findViewById(R.id.kac).performClick();
        // Clicking the first CheckBox in the options list turns one event off, and
        // esports_dialog_ok applies the change.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) ((LinearLayout) dialog.findViewById(R.id.esports_dialog_options)).getChildAt(0)).performClick();
        dialog.findViewById(R.id.esports_dialog_ok).performClick();
        // Settles so the count is redrawn before it is read.
        Screens.settle(2);
        assertEquals("3/4", dota.getText().toString());
        assertTrue(((CheckBox) activity.findViewById(R.id.kag)).isChecked());
    }
}
