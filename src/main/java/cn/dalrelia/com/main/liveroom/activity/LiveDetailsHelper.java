/*
 * Opens the login and registration route through ARouter for a result with request code 3000,
 * using the given activity.
 */
package cn.dalrelia.com.main.liveroom.activity;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class LiveDetailsHelper {

    public static void navigateToLogin(Activity activity) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(activity, 3000);
    }
}
