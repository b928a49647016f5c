package cn.dalrelia.com.common.baseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.dalrelia.com.main.ui.activity.MusicPageActivity;

/** The start registers the committed route tables, so ARouter paths reach their screens. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutesTest {

    @Test
    public void aRoutedActivityPathOpensItsScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);

        ARouter.getInstance().build("/LIVE/MusicPageActivity").navigation(RuntimeEnvironment.getApplication());

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MusicPageActivity.class.getName(), started.getComponent().getClassName());
    }
}
