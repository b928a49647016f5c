package cn.dalrelia.com.common.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * Moves between the main screen's tabs and to the login screen from anywhere in the app.
 * A tab switch is posted on LiveEventBus key "KEY_SWITCH_MAIN_TAB" with the MainTab value; the
 * main screen selects that tab.
 */
public class NavigationUtils {

    public static final String KEY_SWITCH_MAIN_TAB = "KEY_SWITCH_MAIN_TAB";
    /** Intent extra (MainTab name) of the main screen when it is brought back by navigateToMain. */
    public static final String EXTRA_MAIN_TAB = "KEY_MAIN_TAB";
    private static final String MAIN_ACTIVITY = "cn.dalrelia.com1.app.ui.main.MatGActivity";

    /**
     * The main screen's tabs.
     */
    public enum MainTab {
        NEWS, ANCHOR, MATCH, MATERIAL, MINE
    }

    /**
     * Asks the main screen to select the tab.
     */
    public static void switchMainTab(MainTab tab) {
        LiveEventBus.get(KEY_SWITCH_MAIN_TAB, MainTab.class).post(tab);
    }

    /**
     * Brings the main screen back to the top (closing the screens above it) and selects the tab.
     */
    public static void navigateToMain(MainTab tab) {
        Context context = AppUtils.getContext();
        Intent intent = new Intent();
        intent.setClassName(context, MAIN_ACTIVITY);
        intent.putExtra(EXTRA_MAIN_TAB, tab.name());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        switchMainTab(tab);
    }

    /**
     * Opens the login / register screen.
     */
    public static void toLogin(Context context) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
    }
}
