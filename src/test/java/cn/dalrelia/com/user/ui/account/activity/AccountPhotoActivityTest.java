/*
 * Checks the country-code picker on the phone binding page, reached from the signed-in me tab
 * through the profile page. The picker opens as a PopupWindow holding a short RecyclerView, and
 * scrolling that list recycles row views for other areas. After 中国香港 is tapped, every row laid out
 * during a walk over the first twelve positions is checked for its selected state. Confirming must
 * copy "+852" and the area name into the page's llb and k1c views.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The phone binding page from the profile: the area picker changes the area code and marks only the picked area. */
@RunWith(RobolectricTestRunner.class)
public class AccountPhotoActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void pickingHongKongChangesTheAreaCodeAndMarksOnlyItsRow() throws Exception {
        server.data("qiutx-passport/accounts", MeTabScreens.ACCOUNTS);
        MatGActivity main = MeTabScreens.signedInMeTab();
        Activity profile = MeTabScreens.tap(main, R.id.iv_edit);
        // Waiting for the masked number makes sure the accounts reply has reached the profile
        // before the next tap.
        Screens.waitFor(profile, "138****8000");
        Activity phone = MeTabScreens.tap(profile, R.id.w9b);

        phone.findViewById(R.id.llb).performClick();
        // The picker is read back as the latest PopupWindow the application shadow saw, so it must
        // be the one opened by the click just above.
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(picker);
        assertTrue(picker.isShowing());
        // A list about two rows high, so scrolling reuses the row views for other areas.
        RecyclerView areas = picker.getContentView().findViewById(R.id.country_code_picker_list);
        // Position 9 is brought into the laid-out rows before the tap by text.
        scrollTo(areas, 9);
        Screens.tap(areas, "中国香港");
        // From the top of the list back down past the picked area: only its row is marked.
        int marked = 0;
        // Each attached row must be selected exactly when its name is 中国香港, so a mark left on a
        // reused view would fail the assertion.
        for (int position = 0; position < 12; position++) {
            scrollTo(areas, position);
            for (int i = 0; i < areas.getChildCount(); i++) {
                View row = areas.getChildAt(i);
                String area = ((TextView) row.findViewById(R.id.ww3)).getText().toString();
                assertEquals(area, area.equals("中国香港"), row.isSelected());
                marked += row.isSelected() ? 1 : 0;
            }
        }
        // Fails if the walk never laid out the picked row, which would let the loop pass while
        // checking nothing.
        assertTrue(marked > 0);

        picker.getContentView().findViewById(R.id.country_code_picker_confirm).performClick();
        assertEquals("+852", ((TextView) phone.findViewById(R.id.llb)).getText().toString());
        assertEquals("中国香港", ((TextView) phone.findViewById(R.id.k1c)).getText().toString());
    }

    /**
     * Lays the list out by hand after each scroll so its children match the new position. The
     * exact 1000 by 100 pixel size keeps only a few rows attached at a time.
     */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
    }
}
