package cn.dalrelia.com.base.utils.launcher;

import android.content.Context;

import cn.dalrelia.com.base.utils.launcher.entity.MatchLibDetailParams;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens that several pages lead to.
 */
public class ActivityLauncher {

    /**
     * Route of the league (match library) detail page. Extras: "sportType", "tournamentId",
     * "seasonId", "tabIndex". No screen in the app answers it yet, so ARouter reports it as lost.
     */
    public static final String PATH_MATCH_LIB_DETAIL = "/SCORE/MatchLibDetailActivity";

    /** Opens the league detail page described by params; a null context or params is ignored. */
    public static void launchMatchLibDetail(Context context, MatchLibDetailParams params) {
        if (context == null || params == null) {
            return;
        }
        ARouter.getInstance().build(PATH_MATCH_LIB_DETAIL)
                .withInt("sportType", params.getSportType())
                .withString("tournamentId", params.getTournamentId())
                .withString("seasonId", params.getSeasonId())
                .withInt("tabIndex", params.getTabIndex())
                .navigation(context);
    }
}
