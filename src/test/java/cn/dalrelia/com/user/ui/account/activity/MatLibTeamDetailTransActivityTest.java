/*
 * Gives the server a skin list with a default entry and one named "night", and goes from the me
 * tab through the settings to the skins screen. It checks both the row markers and the global skin
 * state after each choice. Choosing row 1 must set SkinPreference's name to "night", and choosing
 * row 0 must put SkinCompatResources back on the default skin.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.github.skin.support.content.res.SkinCompatResources;
import com.github.skin.support.utils.SkinPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The skins from the settings: choosing one loads it, choosing the default goes back to the app's own look. */
@RunWith(RobolectricTestRunner.class)
public class MatLibTeamDetailTransActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void switchesBetweenTheSkins() throws Exception {
        server.data("qiutx-support/app/skin/list", "[{\"skinName\":\"默认\",\"isDefault\":true},{\"skinName\":\"night\"}]");
        Activity settings = MeTabScreens.tap(MeTabScreens.signedInMeTab(), R.id.iv_setting);
        Activity skins = MeTabScreens.tap(settings, R.id.wgm);
        List<String> shown = Screens.waitFor(skins, "默认", "night");
        assertTrue(shown.toString(), shown.containsAll(List.of("默认", "night")));
        RecyclerView list = skins.findViewById(R.id.wku);
        // Row 0, the default, is marked through view wq3, and row 1 through wqg. Each check reads
        // the marker id that belongs to that row.
        assertTrue(list.getChildAt(0).findViewById(R.id.wq3).isSelected());

        list.getChildAt(1).performClick();
        // Loading a skin takes time before the global skin state can be read, so the test settles
        // first.
        Screens.settle(2);
        assertEquals("night", SkinPreference.getInstance().getSkinName());
        assertTrue(list.getChildAt(1).findViewById(R.id.wqg).isSelected());

        list.getChildAt(0).performClick();
        Screens.settle(2);
        assertTrue(SkinCompatResources.getInstance().isDefaultSkin());
        assertTrue(list.getChildAt(0).findViewById(R.id.wq3).isSelected());
    }
}
