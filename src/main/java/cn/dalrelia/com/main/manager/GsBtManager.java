package cn.dalrelia.com.main.manager;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.dalrelia.com.baselib.data.live.data.entity.DetailsIndexItem;
import cn.dalrelia.com.common.api.StringChartConstant;

/**
 * What the in-room guessing screens share: the names and play types of the three plays (让球,
 * 大/小, 独赢), the number formats of amounts, and the last odds rows of each match, so that a
 * screen opened again shows them before the next poll answers.
 */
public class GsBtManager {

    public static final String FIRST_ITEM_TITLE = "全场让球";
    public static final String THIRD_ITEM_TITLE = "全场独赢";
    public static final String HANDICAP_LABEL = FIRST_ITEM_TITLE;
    public static final String WIN_DRAW_LOSE_LABEL = THIRD_ITEM_TITLE;

    public static final String PLAY_TYPE_HANDICAP = StringChartConstant.PLAY_TYPE_HANDICAP;
    public static final String PLAY_TYPE_OVER_UNDER = StringChartConstant.PLAY_TYPE_OVER_UNDER;
    /** The 1x2 play; the odds cells tag it as PLAY_TYPE_WIN and the bet panel reads it back. */
    public static final String PLAY_TYPE_WIN = "PLAY_TYPE_WIN";
    public static final String PLAY_TYPE_WIN_DRAW_LOSE = PLAY_TYPE_WIN;

    private static final Map<Key, List<DetailsIndexItem>> ITEMS = new HashMap<>();

    private GsBtManager() {
    }

    /** The odds rows last shown for the match, or null. */
    public static synchronized List<DetailsIndexItem> getItems(Key key) {
        List<DetailsIndexItem> items = ITEMS.get(key);
        return items == null ? null : new ArrayList<>(items);
    }

    public static synchronized void putItems(Key key, List<DetailsIndexItem> items) {
        ITEMS.put(key, new ArrayList<>(items));
    }

    /** An expected win: two decimals, "85.00". */
    public static DecimalFormat getAmountFormat() {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.DOWN);
        return format;
    }

    /** An amount of 球钻: up to two decimals, "2.55", "100". */
    public static DecimalFormat getDecimalFormat() {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.DOWN);
        return format;
    }

    /** The match whose odds rows are kept. */
    public static final class Key {
        private final String matchId;

        public Key(String matchId) {
            this.matchId = matchId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && String.valueOf(matchId).equals(String.valueOf(((Key) o).matchId));
        }

        @Override
        public int hashCode() {
            return String.valueOf(matchId).hashCode();
        }
    }
}
