/*
 * Fills the DOTA2 match detail screen that MatchDetailESportsActivity builds. Once the match has
 * arrived, setFragmentList appends one title and one fragment for each enabled tab to the shared
 * titleList and fragmentList, keeping the two lists in step, and the base class hands them to the
 * pager. The tabs come from this module's DOTA fragments, from ARouter paths into other modules
 * and from RouterIntent helpers. The start methods are how other screens open the screen, and
 * MatchDetailESportsActivity.startDetail sends here any sport code other than CS:GO, 英雄联盟 or 王者荣耀.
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
import cn.dalrelia.com.lqd3.ui.fragment.dota.DotaDataESportsFragment;
import cn.dalrelia.com.lqd3.ui.fragment.dota.DotaOutsESportsFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * DOTA2 match detail screen, in the form of the other games' (HobbyChooseActivity for 英雄联盟):
 * each tab is included when its MatchESportConfig.dota switch is on, in this order.
 */
@Route(path = "/E_MATCH/DOTA_DETAIL_ACTIVITY")
public class NSchedulePreviewActivity extends MatchDetailESportsActivity {

    /** Starts with an empty battleId. */
    public static void start(Context context, String matchId) {
        start(context, matchId, "");
    }

    public static void start(Context context, String matchId, String battleId) {
        // A null context opens nothing instead of throwing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NSchedulePreviewActivity.class);
        intent.putExtra("matchId", matchId);
        // The battleId is always put, even when it is empty; the base class also turns a missing
        // one into an empty string.
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.DOTA;
    }

    @Override
    protected void setFragmentList() {
        // getMatchInfo is set once the match has arrived, and that is when the base class calls
        // this method.
        MatchInfo matchInfo = getMatchInfo();
        if (MatchESportConfig.dota("outs")) {
            titleList.add("赛况");
            // 赛况 and 阵容 use the same DotaOutsESportsFragment and are told apart by the DOTA_OUTS
            // or DOTA_BATTLE key; both get the battle to show first.
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "DOTA_OUTS", getBattleId()));
        }
        if (MatchESportConfig.dota("chat")) {
            titleList.add("聊天");
            // The chat room takes the match id under both the room key and the live key. It also
            // receives liveRoomParams, which the base class fills just before it calls
            // setFragmentList.
            fragmentList.add((Fragment) ARouter.getInstance()
                    .build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams)
                    .navigation());
        }
        if (MatchESportConfig.dota("live")) {
            titleList.add("直播");
            // The live tab is the score module's anchor list, marked as e-sports by
            // LIVE_MATCH_IS_ESPORT set to 1.
            fragmentList.add((Fragment) ARouter.getInstance()
                    .build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }
        if (MatchESportConfig.dota("battle")) {
            titleList.add("阵容");
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "DOTA_BATTLE", getBattleId()));
        }
        if (MatchESportConfig.dota("player")) {
            titleList.add("选手");
            fragmentList.add(RouterIntent.eSportsFragment("/E_MATCH/DOTA_PLAYER_FRAGMENT", matchInfo));
        }
        if (MatchESportConfig.dota("odds")) {
            titleList.add(StringChartConstant.u);
            fragmentList.add(RouterIntent.eSportsOddsFragment(matchInfo));
        }
        if (MatchESportConfig.dota("data")) {
            titleList.add("数据");
            fragmentList.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.dota("league")) {
            titleList.add("联赛");
            fragmentList.add(RouterIntent.eSportsFragment("/E_MATCH/DOTA_LEAGUE_FRAGMENT", matchInfo));
        }
    }

    @Override
    public boolean showAnim() {
        return MatchESportConfig.dota("animation");
    }

    @Override
    public boolean showVideo() {
        return MatchESportConfig.dota("video");
    }

    @Override
    public int getSportType() {
        // The other games' screens return 7 (英雄联盟), 8 (CS:GO) and 9 (王者荣耀).
        return 10;
    }
}
