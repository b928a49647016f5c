/*
 * Builds PushDetailActivity directly and hands decoded texts straight to its capture fragment's
 * analyze callback. A code whose name parameter is x1 must finish the activity with RESULT_OK and
 * put the dkl value under result_string. The same dkl with name set to other must instead open
 * ScanQrCodeResultActivity with its failure text and leave the scanner running.
 */
package cn.dalrelia.com.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import cn.dalrelia.com.main.R;
import cn.dalrelia.com1.Screens;

/**
 * The QR scanner hands an anchor's code back as the anchor id; any other code opens the failure
 * page. (This build has no camera: the code is handed to the capture screen's callback as its decoder
 * would.)
 */
@RunWith(RobolectricTestRunner.class)
public class PushDetailActivityTest {

    @Test
    public void anAnchorsCodeGivesItsIdAndAnyOtherCodeOpensTheFailurePage() throws Exception {
        Activity scanner = scanner();
        // The bitmap argument is null, and only the decoded text matters here. The dkl value 8086
        // must come back unchanged as the result.
        capture(scanner).getAnalyzeCallback().onAnalyzeSuccess(null, "https://h5.example/live?name=x1&dkl=8086");
        ShadowActivity shadow = Shadows.shadowOf(scanner);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("8086", shadow.getResultIntent().getStringExtra("result_string"));

        Activity again = scanner();
        // Only the name differs from the accepted code, so name, not dkl alone, decides whether a
        // code is taken.
        capture(again).getAnalyzeCallback().onAnalyzeSuccess(null, "https://h5.example/live?name=other&dkl=8086");
        Activity failed = Screens.startNext();
        assertTrue(failed instanceof ScanQrCodeResultActivity);
        List<String> shown = Screens.waitFor(failed, "未识别到主播的二维码");
        assertTrue(shown.toString(), shown.contains("未识别到主播的二维码"));
        assertTrue(!again.isFinishing());
    }

    /**
     * A fresh scanner is built for each code, because the first one is already finishing after
     * returning its result.
     */
    private static Activity scanner() {
        return Robolectric.buildActivity(PushDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushDetailActivity.class)).setup().get();
    }

    /**
     * The capture fragment is the one in container kzy. The cast fails if a fragment of another
     * type sits there.
     */
    private static CaptureFragment capture(Activity scanner) {
        return (CaptureFragment) ((FragmentActivity) scanner).getSupportFragmentManager().findFragmentById(R.id.kzy);
    }
}
