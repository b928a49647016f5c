package cn.dalrelia.com.main.anchor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import cn.dalrelia.com.main.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** L8: a refused application shows its reason, and re-applying opens the H5 form in its screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewCheckInActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aRefusedApplicationReopensTheFormFromTheServer() throws Exception {
        server.data("qiutx-live/v1/anchor/apply/info", "{\"type\":\"2\",\"reason\":\"照片模糊\",\"remark\":\"请重传\"}");
        Activity result = Screens.open("/LIVE/GeneralSettingsActivity");
        List<String> shown = Screens.waitFor(result, "审核失败");
        assertTrue(shown.toString(), shown.contains("失败原因：照片模糊") && shown.contains("备注:请重传"));

        result.findViewById(R.id.p0).performClick();
        Activity form = Screens.startNext();
        Screens.settle(5);

        assertTrue(form instanceof CreateNewCheckInActivity);
        assertTrue(Screens.texts(form.getWindow().getDecorView()).contains("认证信息"));
        WebView web = null;
        for (Fragment fragment : ((CreateNewCheckInActivity) form).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnchorApplyWebFragment) {
                web = ((AnchorApplyWebFragment) fragment).getWebView();
            }
        }
        assertEquals(server.url() + "/h5/anchorApply.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
