package cn.dalrelia.com1;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.api.DomainCacheManager;
import server.ReplacementServer;

/**
 * The README's start command (not part of the test run): starts the server replacement on the data
 * folder given as -Dapp.data, then the launcher Activity of the manifest, or the screen of the ARouter
 * path given as -Dapp.route (with the extras of -Dapp.extras=KEY=value,...; a value "int:5", "long:5" or
 * "bool:true" is of that type), and the services it starts, chooses the tab -Dapp.tab if given, taps
 * the views showing the texts of -Dapp.tap=TEXT,... in turn (following a screen a tap starts), and
 * prints the texts the screen shows.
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
            Screens.startServices();
            Screens.settle(150);
            String tab = System.getProperty("app.tab", "");
            if (!tab.isEmpty()) {
                View tabs = activity.findViewById(activity.getResources().getIdentifier("y", "id", activity.getPackageName()));
                if (tabs instanceof ViewGroup) {
                    ((ViewGroup) tabs).getChildAt(Integer.parseInt(tab)).performClick();
                    Screens.settle(150);
                }
            }
            for (String text : System.getProperty("app.tap", "").split(",")) {
                if (!text.isEmpty()) {
                    Screens.tap(activity, text);
                    Screens.settle(150);
                    if (Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                        activity = Screens.startNext();
                        Screens.settle(150);
                    }
                }
            }
            System.out.println("== " + activity.getClass().getName() + " shows:");
            for (String text : Screens.texts(activity.getWindow().getDecorView())) {
                System.out.println(text);
            }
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
            return Screens.start(new Intent(main).setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));
        }
        List<String> extras = new ArrayList<>();
        for (String extra : System.getProperty("app.extras", "").split(",")) {
            int equals = extra.indexOf('=');
            if (equals > 0) {
                extras.add(extra.substring(0, equals));
                extras.add(extra.substring(equals + 1));
            }
        }
        return Screens.open(route, extras.toArray(new String[0]));
    }
}
