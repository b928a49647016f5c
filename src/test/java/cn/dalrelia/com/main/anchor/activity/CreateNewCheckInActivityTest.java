/*
 * Covers two anchor-application flows, both served by AppServer. The first opens the result route
 * with a refused record, re-applies via p0, and checks that the AnchorApplyWebFragment loads the
 * H5 form from the server. It then calls the page's openAlbum bridge by reflection, answers the
 * picker with a small cache file, and waits until the web view receives the kept file's address,
 * which must serve the same bytes. The second clicks kie twice on the main activity: with no
 * application it opens the form, and after the record turns to type 3 it opens
 * GeneralSettingsActivity.
 */
package cn.dalrelia.com.main.anchor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/**
 * A refused application shows its reason, re-applying opens the H5 form in its screen, and a photo the
 * form picks is uploaded and kept by the server, whose address goes back to the form; the live tab's
 * 申请主播 opens the form for a user who never applied and the result page for a pending application.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateNewCheckInActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aRefusedApplicationReopensTheFormFromTheServer() throws Exception {
        // The type 2 record is shown as 审核失败, with its reason and remark under their labels.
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
        // Keeps the WebView of the AnchorApplyWebFragment found among the form's fragments.
        for (Fragment fragment : ((CreateNewCheckInActivity) form).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnchorApplyWebFragment) {
                web = ((AnchorApplyWebFragment) fragment).getWebView();
            }
        }
        // The form is loaded from the fake server's base address, so its URL can be compared
        // exactly.
        assertEquals(server.url() + "/h5/anchorApply.html", Shadows.shadowOf(web).getLastLoadedUrl());

        Shadows.shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Object page = Shadows.shadowOf(web).getJavascriptInterface(AnchorApplyJsInterface.JS_NAME);
        // openAlbum is looked up on the object registered under JS_NAME; its argument idCard comes
        // back in the onImgBack call.
        Method openAlbum = page.getClass().getMethod("openAlbum", String.class);
        openAlbum.setAccessible(true);
        openAlbum.invoke(page, "idCard");
        Screens.settle(5);
        File photo = new File(form.getCacheDir(), "id.jpg");
        // Four known bytes, so the download at the end can be compared byte for byte.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        ShadowActivity shadow = Shadows.shadowOf(form);
        // Answers the pending album request with RESULT_OK and the photo's file URI, as a picker
        // would.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        String loaded = "";
        // Polls up to 300 steps until the web view loads an onImgBack call, since the upload
        // finishes asynchronously.
        for (int i = 0; i < 300 && !loaded.startsWith("javascript:onImgBack"); i++) {
            Screens.settle(1);
            loaded = Shadows.shadowOf(web).getLastLoadedUrl();
        }
        // Takes the first quoted argument out of onImgBack("address", "idCard"); if the call has
        // another shape, the whole string is left and the next check fails.
        String address = loaded.replaceFirst("javascript:onImgBack\\(\"([^\"]*)\", \"idCard\"\\)", "$1");
        assertTrue(loaded, address.startsWith(server.url() + "/qiutx-live/v1/anchor/apply/upload/") && address.endsWith(".jpg"));
        // Downloads the address from the server to prove the upload was kept, not just answered.
        try (InputStream kept = new URL(address).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, kept.readAllBytes());
        }
    }

    @Test
    public void theLiveTabOpensTheFormOrThePendingApplication() throws Exception {
        // Empty groups, wealth level 1, apply state false and an empty info record describe a user
        // who never applied.
        server.data("qiutx-live/v1/anchor/groups", "[]").data("qiutx-usercenter/app/user/wealth", "{\"wealthLevel\":1}")
                .data("qiutx-live/v1/anchor/apply/state", "false").data("qiutx-live/v1/anchor/apply/info", "\"\"");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001,\"token\":\"t1\",\"nickName\":\"老王\"}", UserInfo.class));
        // The main activity's first child of the y view group is clicked, then 直播 is awaited
        // before kie is looked up.
        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) main.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(0).performClick();
        Screens.waitFor(main, "直播");
        View apply = main.findViewById(R.id.kie);
        assertTrue(opened(apply) instanceof CreateNewCheckInActivity);

        // Only the info record changes; type 3 is the pending case, which opens the result page
        // instead of the form.
        server.data("qiutx-live/v1/anchor/apply/info", "{\"type\":\"3\"}");
        assertTrue(opened(apply) instanceof GeneralSettingsActivity);
        // No toast at all across both clicks.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Clicks the view, polls the application's started-activity queue for up to 300 steps, then
     * starts that intent; if nothing was started, null is passed on to Screens.start.
     */
    private static Activity opened(View apply) throws InterruptedException {
        apply.performClick();
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            Screens.settle(1);
            started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Screens.start(started);
    }
}
