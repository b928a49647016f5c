package cn.dalrelia.com.lqd.ui.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    /**
     * Opens the match filter screen (SBasketBSActivity, M2) with the extras its start methods put:
     * filterType (1 football, 2 basketball), status, date (today when empty) and the toast text.
     * Named by class name so the score tab does not depend on that screen being in the build.
     */
    public static void startMatchFilter(Activity activity, int sportType, int status, String date, String toastTip) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, "cn.dalrelia.com.lqd.ui.match.filter.SBasketBSActivity");
        intent.putExtra("filterType", sportType);
        intent.putExtra("status", status);
        intent.putExtra("date", TextUtils.isEmpty(date)
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) : date.trim());
        intent.putExtra("KEY_TOAST_TIP", toastTip == null ? "" : toastTip.trim());
        activity.startActivity(intent);
    }

    /**
     * Opens the followed matches by date (BbsCircleListActivity, M3) for a sport type, as its
     * start method does; named by class name like {@link #startMatchFilter}.
     */
    public static void startFollowedMatches(Context context, int sportType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "cn.dalrelia.com.lqd.ui.i.ui.BbsCircleListActivity");
        intent.putExtra("SPORT_TYPE", sportType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
