package cn.dalrelia.com.lqd.ui.g.widget;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;

import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.common.event.MatchSettingEvent;

/**
 * Which matches are reminded of: 0 all matches, 1 followed only, 2 off. Type 1 is basketball
 * ("BASKETBALL_MATCH_REMIND_TYPE_basket"), 2 tennis ("TENNIS_MATCH_REMIND_TYPE_tenis"); the choice
 * is saved and posted on the sport's settings channel, where its settings screen shows it.
 */
public class ScoreBasketballSetMatchRemainDialog extends SettingChoiceDialog {

    private final String key;
    private final String channel;
    private final int ballType;

    public ScoreBasketballSetMatchRemainDialog(Context context, int type) {
        this(context, type == 1 ? "BASKETBALL_MATCH_REMIND_TYPE_basket" : "TENNIS_MATCH_REMIND_TYPE_tenis",
                type == 1 ? "key_setting_event_basketball" : "key_setting_event_tennisball", type == 1 ? 2 : 5);
    }

    private ScoreBasketballSetMatchRemainDialog(Context context, String key, String channel, int ballType) {
        super(context, "比赛提醒", Arrays.asList("全部比赛", "仅收藏", "关闭"), SpUtil.getInt(key, 0));
        this.key = key;
        this.channel = channel;
        this.ballType = ballType;
    }

    @Override
    protected void onChoose(int position) {
        SpUtil.putInt(key, position);
        LiveEventBus.get(channel).post(new MatchSettingEvent(key, ballType));
    }
}
