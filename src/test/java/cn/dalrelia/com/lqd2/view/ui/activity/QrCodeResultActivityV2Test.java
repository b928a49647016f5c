/*
 * Starts QrCodeResultActivityV2 through its static lunch method from a plain host activity. It
 * checks that the page shows 规则说明 together with the five listed text constants, then clicks luq
 * and expects the activity to finish.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com1.Screens;

/** The material rules text opens from its starter and closes by its back button. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeResultActivityV2Test {

    @Test
    public void showsTheRulesTextAndClosesByBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QrCodeResultActivityV2.lunch(host);
        // startNext brings up the activity that lunch asked for, so its views can be read.
        Activity rules = Screens.startNext();
        List<String> shown = Screens.texts(rules.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("规则说明", StringChartConstant.o2, StringChartConstant.r2,
                StringChartConstant.s2, StringChartConstant.t2, StringChartConstant.u2)));

        rules.findViewById(R.id.luq).performClick();
        assertTrue(rules.isFinishing());
    }
}
