/*
 * Builds the match detail screen for MatchEnum.KOG on MatchDetailESportsActivity, using the KOG
 * switches in MatchESportConfig. setFragmentList adds up to six tabs, each appending its title and
 * fragment together when its switch is on, so titleList and fragmentList stay index-aligned. Only
 * the progress tab uses a fragment class from this module; chat and live come from ARouter routes,
 * and odds, data and league come from RouterIntent helpers.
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
import cn.dalrelia.com.lqd3.ui.fragment.dota.DotaOutsESportsFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/E_MATCH/KOG_DETAIL_ACTIVITY")
public class InternalMiniActivity extends MatchDetailESportsActivity {

    public static void start(Context context, String matchId) {
        // Starts the screen with an empty battle id.
        start(context, matchId, "");
    }

    public static void start(Context context, String matchId, String queryId) {
        // A null context makes the call do nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, InternalMiniActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", queryId);
        context.startActivity(intent);
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.KOG;
    }

    @Override
    protected void setFragmentList() {
        MatchInfo matchInfo = getMatchInfo();

        if (MatchESportConfig.isKogProgressTabShown()) {
            titleList.add("赛况");
            // Reuses DotaOutsESportsFragment, set apart only by the "KOG_OUTS" string and the
            // battle id.
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "KOG_OUTS", getBattleId()));
        }
        if (MatchESportConfig.isKogChatTabShown()) {
            titleList.add("聊天");
            // Chat and live are built the same way as on the LOL screen: match id as room id and
            // live id, league name as title, liveRoomParams only for chat, and the e-sport flag
            // only for live.
            fragmentList.add((Fragment) ARouter.getInstance()
                    .build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams)
                    .navigation());
        }
        if (MatchESportConfig.isKogLiveTabShown()) {
            titleList.add("直播");
            fragmentList.add((Fragment) ARouter.getInstance()
                    .build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }
        if (MatchESportConfig.isKogOddsTabShown()) {
            titleList.add(StringChartConstant.u);
            // Odds come from a RouterIntent helper here rather than from a local fragment class.
            fragmentList.add(RouterIntent.eSportsOddsFragment(matchInfo));
        }
        if (MatchESportConfig.isKogDataTabShown()) {
            titleList.add("数据");
            fragmentList.add(RouterIntent.kogDataFragment(matchInfo));
        }
        if (MatchESportConfig.isKogLeagueTabShown()) {
            titleList.add("联赛");
            fragmentList.add(RouterIntent.kogLeagueFragment(matchInfo));
        }
    }

    @Override
    public boolean showAnim() {
        return MatchESportConfig.isKogAnimationShown();
    }

    @Override
    public boolean showVideo() {
        return MatchESportConfig.isKogVideoShown();
    }

    @Override
    public int getSportType() {
        return 9;
    }


}
