package cn.dalrelia.com.lqd.ui.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


/**
 * Navigation helpers of the score screens.
 */
public class ScoreUtils {

    /**
     * Opens the score settings of a sport type: 1 football (push switches), 2 basketball,
     * 5 tennis, 10 football data tracking. Other types open nothing. The screens are named by class
     * name, so this helper does not depend on them being in the build.
     */
    public static void gotoMatchSettings(int sportType, Context context) {
        if (context == null) {
            return;
        }
        String className;
        switch (sportType) {
            case 1:
                className = "cn.dalrelia.com.lqd.ui.g.football.ScreenRecordActivity";
                break;
            case 2:
                className = "cn.dalrelia.com.lqd.ui.g.basketball.PrivacyMyDeclareActivity";
                break;
            case 5:
                className = "cn.dalrelia.com.lqd.ui.g.tennis.TemplateCreateActivity";
                break;
            case 10:
                className = "cn.dalrelia.com.lqd.ui.g.football.PermissionPrivacyDetailActivity";
                break;
            default:
                return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
