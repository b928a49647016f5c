package cn.dalrelia.com.baselib.constant;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by their ARouter path with their extras.
 */
public class RouterIntent {

    /** The match detail screen (extras matchId, sportId and the tab to show first, tabName). */
    public static final String MATCH_DETAIL = "/SCORE/MatchDetailActivity";

    public static void startMatchDetail(Context context, int matchId, int sportId) {
        startMatchDetailActivity(context, matchId, sportId, null);
    }

    /** Opens a match's detail screen on the tab named tabName ("直播", ...; null = the default tab). */
    public static void startMatchDetailActivity(Context context, int matchId, int sportId, String tabName) {
        ARouter.getInstance().build(MATCH_DETAIL)
                .withInt("matchId", matchId)
                .withInt("sportId", sportId)
                .withString("tabName", tabName)
                .navigation(context);
    }

    /** A match of the live lists by sport: its detail screen on the default tab. */
    public static void startHotMatch(Context context, int matchId, int matchType) {
        startMatchDetail(context, matchId, matchType);
    }

    /** The wallet screen (TrackSettingActivity). */
    public static final String WALLET = "/USER/WalletActivity";

    public static void toWallet(Context context) {
        ARouter.getInstance().build(WALLET).navigation(context);
    }
}
