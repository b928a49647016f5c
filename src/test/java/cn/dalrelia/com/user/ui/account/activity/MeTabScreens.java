package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.Gson;

import org.robolectric.Robolectric;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The program's start with the me tab shown, signed in as the account user (as the login screen leaves it). */
final class MeTabScreens {

    static final String ACCOUNTS = "[{\"uid\":10001,\"areaNo\":\"86\",\"mobile\":\"13800138000\",\"token\":\"t1\","
            + "\"nickName\":\"老王\",\"personalDesc\":\"爱看球\",\"modifyPwd\":\"1\"}]";

    private MeTabScreens() {
    }

    static MatGActivity signedInMeTab() throws InterruptedException {
        LoginManager.saveUserInfo(new Gson().fromJson(ACCOUNTS.substring(1, ACCOUNTS.length() - 1), UserInfo.class));
        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) main.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(3).performClick();
        Screens.waitFor(main, "老王");
        return main;
    }

    /** Taps the view id of the screen and starts the screen it asks for. */
    static Activity tap(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        Screens.settle(5);
        return Screens.startNext();
    }
}
