/*
 * Checks that the application Robolectric creates registers the generated ARouter route tables, so
 * built paths reach real screens and providers. The first test navigates one known path and reads
 * the intent that the shadow application recorded. The second loads every route of the USER group
 * into a map, navigates each activity route and compares the started component with the route's
 * destination. It then resolves a path-built object and an interface-typed provider.
 */
package cn.dalrelia.com.common.baseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$USER;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import cn.dalrelia.com.main.ui.activity.MusicPageActivity;
import cn.dalrelia.com.routerApi.IUserProvider;
import cn.dalrelia.com.user.ui.login.LoginHelper;
import cn.dalrelia.com.user.ui.presenter.UserProvider;

/** The start registers the committed route tables, so ARouter paths reach their screens. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutesTest {

    @Test
    public void aRoutedActivityPathOpensItsScreen() {
        // Registration happens while the application starts, so the test first requires that
        // Robolectric built a BaseApplication and not a default application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);

        ARouter.getInstance().build("/LIVE/MusicPageActivity").navigation(RuntimeEnvironment.getApplication());

        // Navigating with the application context records the start on the shadow, and
        // getNextStartedActivity removes that intent, so each navigation's intent is read before
        // the next navigation.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MusicPageActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void everyUserPathReachesItsScreenAndTheUserProvidersAreFound() {
        Map<String, RouteMeta> user = new HashMap<>();
        // loadInto fills the map with path-to-RouteMeta entries straight from the generated group
        // class, so the expected destinations come from the table itself and not from ARouter's
        // registry.
        new ARouter$$Group$$USER().loadInto(user);
        for (Map.Entry<String, RouteMeta> route : user.entrySet()) {
            // Only ACTIVITY routes start a screen; provider and other route types are skipped in
            // the loop.
            if (route.getValue().getType() == RouteType.ACTIVITY) {
                ARouter.getInstance().build(route.getKey()).navigation(RuntimeEnvironment.getApplication());
                Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // The route path is the assertion message, so a failure names the route whose
                // destination differed.
                assertEquals(route.getKey(), route.getValue().getDestination().getName(), started.getComponent().getClassName());
            }
        }
        // navigation() with no context returns the routed object instead of starting a screen.
        assertTrue(ARouter.getInstance().build("/USER/LoginHelper").navigation() instanceof LoginHelper);
        assertTrue(ARouter.getInstance().navigation(IUserProvider.class) instanceof UserProvider);
    }
}
