/*
 * Builds a PowerTextView in a started MatGActivity from an attribute set that names a rectangle
 * with literal start and end colours, then checks that the GradientDrawable it sets as background
 * holds both colours in that order.
 */
package cn.dalrelia.com.widget;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.drawable.GradientDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.R;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** A gradient background given as literal colours keeps each of them, opaque white included. */
@RunWith(RobolectricTestRunner.class)
public class PowerTextViewTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void literalWhiteStartsTheGradient() {
        MatGActivity activity = Robolectric.buildActivity(MatGActivity.class).setup().get();
        // The colours come as literal strings rather than resource references, so the view has to
        // parse them into colour values.
        PowerTextView view = new PowerTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bgShapeType, "rectangle")
                .addAttribute(R.attr.bgStartColor, "#FFFFFFFF")
                .addAttribute(R.attr.bgEndColor, "#FF000000")
                .build());
        GradientDrawable background = (GradientDrawable) view.getBackground();
        assertArrayEquals(new int[]{0xFFFFFFFF, 0xFF000000}, background.getColors());
    }
}
