/*
 * Drives the image-tap guide under Robolectric. It starts the guide through its companion start
 * method with type 3 from a bare host activity. It then reads the image's colour before each tap
 * and checks that the guide is still open, and that the last tap closes it.
 */
package cn.dalrelia.com.lqd1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com1.Screens;

/** The image-tap guide shows the images of its type one tap at a time, then closes. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundInstallActivityTest {

    @Test
    public void showsEachImageOfItsSetThenCloses() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        // The host only needs to be a set-up FragmentActivity that the guide can be launched from.
        BackgroundInstallActivity.Companion.start(bundle, Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Screens.startNext hands back the activity the host launched, so the guide's views can be
        // reached.
        Activity guide = Screens.startNext();
        ImageView image = guide.findViewById(R.id.l2m);

        List<Integer> colours = new ArrayList<>();
        // There are three images for type 3, so the first two taps leave the guide open and the
        // third one finishes it.
        for (int i = 0; i < 3; i++) {
            colours.add(((GradientDrawable) image.getDrawable()).getColor().getDefaultColor());
            assertFalse(guide.isFinishing());
            image.performClick();
        }
        assertTrue(guide.isFinishing());
        // The list is compared in order, so the colours must come as guide_3, guide_4, guide_5.
        assertEquals(List.of(guide.getColor(R.color.info6_guide_3), guide.getColor(R.color.info6_guide_4),
                guide.getColor(R.color.info6_guide_5)), colours);
    }
}
