package cn.dalrelia.com.baselib.constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.lqd.ui.detail.activity.ExternalWebViewActivityV2;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by their ARouter path with their extras (a basketball match's detail by its class).
 */
public class RouterIntent {

    /** The match detail screen (extras matchId, sportId and the tab to show first, tabName). */
    public static final String MATCH_DETAIL = "/SCORE/MatchDetailActivity";

    public static void startMatchDetail(Context context, int matchId, int sportId) {
        startMatchDetailActivity(context, matchId, sportId, null);
    }

    /**
     * Opens a match's detail screen on the tab named tabName ("直播", ...; null = the default tab):
     * a basketball match (sportId 2) in ExternalWebViewActivityV2; no screen answers the path of the
     * other sports' detail.
     */
    public static void startMatchDetailActivity(Context context, int matchId, int sportId, String tabName) {
        if (sportId == 2) {
            Intent intent = new Intent(context, ExternalWebViewActivityV2.class)
                    .putExtra("matchId", matchId)
                    .putExtra("sportId", sportId)
                    .putExtra("tabName", tabName);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }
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

    // e-sports match detail tabs reached by route; each gets the match's id and league id as
    // "matchId" and "leagueId"

    /** A routed e-sports tab fragment (path of the E_MATCH group) for the match. */
    public static Fragment eSportsFragment(String path, MatchInfo matchInfo) {
        return (Fragment) ARouter.getInstance().build(path)
                .withString("matchId", matchInfo.getMatchId())
                .withString("leagueId", matchInfo.getLeagueId())
                .navigation();
    }

    /** The CS:GO league tab. */
    public static Fragment csgoLeagueFragment(MatchInfo matchInfo) {
        return eSportsFragment("/E_MATCH/CSGO_LEAGUE_FRAGMENT", matchInfo);
    }

    /** The 王者荣耀 data tab. */
    public static Fragment kogDataFragment(MatchInfo matchInfo) {
        return eSportsFragment("/E_MATCH/KOG_DATA_FRAGMENT", matchInfo);
    }

    /** The 王者荣耀 league tab. */
    public static Fragment kogLeagueFragment(MatchInfo matchInfo) {
        return eSportsFragment("/E_MATCH/KOG_LEAGUE_FRAGMENT", matchInfo);
    }

    /** The 英雄联盟 league tab. */
    public static Fragment lolLeagueFragment(MatchInfo matchInfo) {
        return eSportsFragment("/E_MATCH/LOL_LEAGUE_FRAGMENT", matchInfo);
    }

    /** The odds (指数) tab of an e-sports match. */
    public static Fragment eSportsOddsFragment(MatchInfo matchInfo) {
        return eSportsFragment("/E_MATCH/EMATCH_ODS_FRAGMENT", matchInfo);
    }

    /** The login screen. */
    public static void toLogin(Activity activity) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
    }
}
