/*
 * Builds the match detail screen for MatchEnum.LOL on top of MatchDetailESportsActivity, supplying
 * the sport enum, a fixed sport type and the tab list. setFragmentList appends a title and a
 * fragment together for each tab that MatchESportConfig enables, so titleList and fragmentList
 * stay the same length and in the same order. Each tab is built from the MatchInfo returned by
 * getMatchInfo, using local fragment classes, ARouter routes or RouterIntent helpers. Whether the
 * animation and the video are shown is also read from MatchESportConfig.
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
import cn.dalrelia.com.lqd3.ui.fragment.MatchOdsESportsFragment;
import cn.dalrelia.com.lqd3.ui.fragment.dota.DotaDataESportsFragment;
import cn.dalrelia.com.lqd3.ui.fragment.dota.DotaOutsESportsFragment;
import cn.dalrelia.com.lqd3.ui.fragment.lol.LolPlayerESportsFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/E_MATCH/LOL_DETAIL_ACTIVITY")
public class HobbyChooseActivity extends MatchDetailESportsActivity {

    /**
     * Starts the screen without a battle id by passing an empty string as queryId.
     */
    public static void start(Context context, String matchId) {
        start(context, matchId, "");
    }

    public static void start(Context context, String matchId, String queryId) {
        // A null context makes the call do nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HobbyChooseActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", queryId);
        context.startActivity(intent);
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.LOL;
    }

    @Override
    protected void setFragmentList() {
        // Read once and shared by every tab, so they all refer to the same match.
        MatchInfo matchInfo = getMatchInfo();
        if (MatchESportConfig.isLolProgressTabShown()) {
            titleList.add("赛况");
            // The progress and lineup tabs use the same fragment class, told apart only by the
            // "LOL_OUTS" and "LOL_BATTLE" strings.
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "LOL_OUTS", getBattleId()));
        }
        if (MatchESportConfig.isLolChatTabShown()) {
            titleList.add("聊天");
            // The chat and live tabs both use the match id as room id and live id, with the league
            // name as title; only the chat tab receives liveRoomParams, and only the live tab gets
            // the LIVE_MATCH_IS_ESPORT flag.
            fragmentList.add((Fragment) ARouter.getInstance()
                    .build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams)
                    .navigation());
        }
        if (MatchESportConfig.isLolLiveTabShown()) {
            titleList.add("直播");
            fragmentList.add((Fragment) ARouter.getInstance()
                    .build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }
        if (MatchESportConfig.isLolLineupTabShown()) {
            titleList.add("阵容");
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "LOL_BATTLE", getBattleId()));
        }
        if (MatchESportConfig.isLolPlayersTabShown()) {
            titleList.add("选手");
            fragmentList.add(LolPlayerESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isLolOddsTabShown()) {
            titleList.add(StringChartConstant.u);
            // On this screen the odds tab is a local MatchOdsESportsFragment, and the data tab
            // below is DotaDataESportsFragment.
            fragmentList.add(MatchOdsESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isLolDataTabShown()) {
            titleList.add("数据");
            fragmentList.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isLolLeagueTabShown()) {
            titleList.add("联赛");
            fragmentList.add(RouterIntent.lolLeagueFragment(matchInfo));
        }
    }

    @Override
    public boolean showAnim() {
        return MatchESportConfig.isLolAnimationShown();
    }

    @Override
    public boolean showVideo() {
        return MatchESportConfig.isLolVideoShown();
    }

    @Override
    public int getSportType() {
        return 7;
    }
}
