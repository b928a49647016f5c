package cn.dalrelia.com.lqd1.ui.home.utils;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.ui.personal.view.RadioSearchActivity;

/**
 * Opens the detail pages that list rows lead to: login, a user's home page, a material's detail
 * and the expert rankings.
 */
public class NavigateToDetailUtil {

    /**
     * The expert rankings screen (名人堂), named rather than imported so the material tab does not
     * pull that screen into its build; it reads the tab to open from the extra "tabIndex".
     */
    private static final String CLASS_EXPERT_RANKINGS = "cn.dalrelia.com.lqd2.view.ui.activity.CapaTextActivity";
    /** Route of the login / register screen. */
    private static final String PATH_LOGIN = "/USER/LoginRegisterActivity";
    /**
     * Route of the material detail screen (extras: "materialId", "isFromMatch"). No screen in the
     * app answers it yet, so ARouter reports it as lost.
     */
    private static final String PATH_MATERIAL_DETAIL = "/MATERIAL/MaterialDetailActivity";

    public static boolean isLogin() {
        return LoginManager.isLogin();
    }

    public static void toLogin(Activity activity) {
        ARouter.getInstance().build(PATH_LOGIN).navigation(activity);
    }

    /**
     * The expert rankings (名人堂) opened on tab index: 0 overall, 1 win rate, 2 response rate,
     * 3 winning streak, the order of the material tab's four ranking cards.
     */
    public static void navigate(Activity activity, int index) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, CLASS_EXPERT_RANKINGS);
        intent.putExtra("tabIndex", index);
        activity.startActivity(intent);
    }

    /**
     * The home page of user userId; type tells where it was opened from (3 = material pages).
     */
    public static void toUserDetail(Activity activity, String userId, int type) {
        RadioSearchActivity.startActivity(activity, userId, type);
    }

    public static void toMaterialDetail(Activity activity, String materialId) {
        toMaterialDetail(activity, materialId, false);
    }

    /**
     * The detail of material materialId; isFromMatch when opened from a match's material list.
     */
    public static void toMaterialDetail(Activity activity, String materialId, boolean isFromMatch) {
        ARouter.getInstance().build(PATH_MATERIAL_DETAIL)
                .withString("materialId", materialId)
                .withBoolean("isFromMatch", isFromMatch)
                .navigation(activity);
    }
}
