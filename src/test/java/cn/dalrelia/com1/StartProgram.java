package cn.dalrelia.com1;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import cn.dalrelia.com.common.api.DomainCacheManager;
import server.ReplacementServer;

/**
 * The README's start command (not part of the test run): starts the server replacement on the data
 * folder given as -Dapp.data, then the launcher Activity of the manifest, or the screen of the ARouter
 * path given as -Dapp.route, chooses the tab -Dapp.tab if given, and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("app.data");
        File folder = data == null || data.isEmpty() ? Files.createTempDirectory("app-data").toFile() : new File(data);
        ReplacementServer server = ReplacementServer.start(folder);
        try {
            DomainCacheManager.getInstance().setDomain(server.url());
            Activity activity = open(System.getProperty("app.route", ""));
            settle();
            String tab = System.getProperty("app.tab", "");
            if (!tab.isEmpty()) {
                View tabs = activity.findViewById(activity.getResources().getIdentifier("y", "id", activity.getPackageName()));
                if (tabs instanceof ViewGroup) {
                    ((ViewGroup) tabs).getChildAt(Integer.parseInt(tab)).performClick();
                    settle();
                }
            }
            System.out.println("== " + activity.getClass().getName() + " shows:");
            print(activity.getWindow().getDecorView(), "");
        } finally {
            server.stop();
        }
    }

    private static Activity open(String route) {
        if (route.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("The manifest names no launcher Activity");
            }
            return start(new Intent(main).setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));
        }
        Object target = ARouter.getInstance().build(route).navigation(RuntimeEnvironment.getApplication());
        if (target instanceof Fragment) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) target).commitNow();
            return host;
        }
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) {
            throw new IllegalStateException("No screen is routed at " + route);
        }
        return start(started);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the requests answer and the main thread run what they post. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
