/*
 * Reaches the basketball score settings from a view on the main screen after moving the sports
 * pager to its second page. It checks the served odds company and the push count, then turns one
 * switch and one push off. After finishing, the screen is opened again from the same view and both
 * changes must still show. The second test builds the settings screen alone and polls for the
 * toast that the odds-company request fails with.
 */
package cn.dalrelia.com.lqd.ui.g.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/**
 * The basketball score settings open from the score tab's 篮球 page with the server's odds
 * company; a switch and a push turned off stay off when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyMyDeclareActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aSwitchTurnedOffStaysOff() throws Exception {
        // Two companies are served; "澳门", id 31, is the one expected on the settings screen.
        server.data("qiutx-score/v9/queryOddsBook", "[{\"id\":3,\"name\":\"皇冠\"},{\"id\":31,\"name\":\"澳门\"}]");
        MatGActivity home = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) home.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(1).performClick();
        Screens.settle(5);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.settle(5);

        home.findViewById(R.id.iv_match_settings).performClick();
        Activity settings = Screens.startNext();
        // "3/3" is pushes on over pushes available; turning one push off below must give "2/3".
        assertTrue(Screens.waitFor(settings, "篮球比分设置", "澳门", "3/3").containsAll(List.of("篮球比分设置", "澳门", "3/3")));
        CompoundButton voice = settings.findViewById(R.id.lww);
        assertTrue(voice.isChecked());
        // performClick goes through the view's click handling, as a tap would, instead of setting
        // the checked state directly.
        voice.performClick();
        settings.findViewById(R.id.kxo).performClick();
        Dialog pushes = ShadowDialog.getLatestDialog();
        // The first option in the pushes dialog's option group is expected to be "比赛开始".
        CompoundButton start = (CompoundButton) ((ViewGroup) pushes.findViewById(R.id.esports_dialog_options)).getChildAt(0);
        assertEquals("比赛开始", start.getText().toString());
        start.performClick();
        pushes.dismiss();
        Screens.settle(1);
        // The count is read after the dialog is dismissed and a settle, once the change has
        // reached the settings screen.
        assertEquals("2/3", ((TextView) settings.findViewById(R.id.kxz)).getText().toString());
        settings.finish();

        // A new settings activity must read back what the finished one saved.
        home.findViewById(R.id.iv_match_settings).performClick();
        Activity again = Screens.startNext();
        assertFalse(((CompoundButton) again.findViewById(R.id.lww)).isChecked());
        assertEquals("2/3", ((TextView) again.findViewById(R.id.kxz)).getText().toString());
    }

    @Test
    public void oddsCompaniesTheServerRefusesShowItsMessage() throws Exception {
        PrivacyMyDeclareActivity settings = Robolectric.buildActivity(PrivacyMyDeclareActivity.class).setup().get();
        settings.findViewById(R.id.lw9).performClick();
        // The toast follows the failed request, so the test settles up to 100 rounds while no
        // toast has been shown.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.settle(1);
        }
        assertEquals("404 Not Found", ShadowToast.getTextOfLatestToast());
    }
}
