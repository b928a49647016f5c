/*
 * Configures the CS match detail screen on top of the shared e-sports match detail activity. It
 * reports the CS match type and a fixed sport type. It builds the tab titles and fragments from
 * per-tab config flags and lets config decide whether animation and video are shown. Two static
 * start overloads launch it with a match id and an optional battle id.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.config.match.MatchESportConfig;
import cn.dalrelia.com.lqd3.ui.fragment.cs.CsLogESportsFragment;
import cn.dalrelia.com.lqd3.ui.fragment.cs.CsMapESportsFragment;
import cn.dalrelia.com.lqd3.ui.fragment.cs.CsPlayerESportsFragment;
import cn.dalrelia.com.lqd3.ui.fragment.dota.DotaDataESportsFragment;
import cn.dalrelia.com.lqd3.ui.fragment.dota.DotaOutsESportsFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/E_MATCH/CS_DETAIL_ACTIVITY")
public class WebViewActivity extends MatchDetailESportsActivity {

    /**
     * Delegates with an empty battle id.
     */
    public static void start(Context context, String matchId) {
        start(context, matchId, "");
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.CS;
    }

    /**
     * Each enabled tab appends its title and its fragment together, which keeps titleList and
     * fragmentList index-aligned. The order of these checks sets the tab order. If every flag is
     * off, this method adds nothing.
     */
    @Override
    protected void setFragmentList() {
        MatchInfo matchInfo = getMatchInfo();
        if (MatchESportConfig.isCsgoProgressTabShown()) {
            titleList.add("赛况");
            // Reuses the Dota outs fragment with the "CS_OUTS" tag. It is the only tab given the
            // battle id.
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "CS_OUTS", getBattleId()));
        }
        if (MatchESportConfig.isCsgoChatTabShown()) {
            titleList.add("聊天");
            // Builds the fragment through ARouter by path and casts the navigation result to
            // Fragment. The match id serves as both the room id and the live id, the league name
            // as the title, and the inherited liveRoomParams is passed along.
            fragmentList.add((Fragment) ARouter.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams)
                    .navigation());
        }
        if (MatchESportConfig.isCsgoLiveTabShown()) {
            titleList.add("直播");
            // Uses the same keys as the chat tab plus LIVE_MATCH_IS_ESPORT set to 1, and passes no
            // params.
            fragmentList.add((Fragment) ARouter.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }
        if (MatchESportConfig.isCsgoLogTabShown()) {
            titleList.add("日志");
            fragmentList.add(CsLogESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isCsgoMapTabShown()) {
            titleList.add("地图");
            fragmentList.add(CsMapESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isCsgoPlayersTabShown()) {
            titleList.add("选手");
            fragmentList.add(CsPlayerESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isCsgoOddsTabShown()) {
            // The title comes from StringChartConstant.u rather than a literal.
            titleList.add(StringChartConstant.u);
            fragmentList.add(RouterIntent.eSportsOddsFragment(matchInfo));
        }
        if (MatchESportConfig.isCsgoDataTabShown()) {
            titleList.add("数据");
            // The data tab reuses the Dota data fragment.
            fragmentList.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isCsgoLeagueTabShown()) {
            titleList.add("联赛");
            fragmentList.add(RouterIntent.csgoLeagueFragment(matchInfo));
        }
    }

    /**
     * Animation and video visibility are left entirely to config flags.
     */
    @Override
    public boolean showAnim() {
        return MatchESportConfig.isCsgoAnimationShown();
    }

    @Override
    public boolean showVideo() {
        return MatchESportConfig.isCsgoVideoShown();
    }

    @Override
    public int getSportType() {
        // Returns a fixed value of 8 for this screen.
        return 8;
    }

    /**
     * A null context is ignored. The ids go into extras keyed "matchId" and "battleId", and
     * battleId is empty when called through the two-argument overload.
     */
    public static void start(Context context, String matchId, String battleId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }
}
