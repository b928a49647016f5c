/*
 * Keeps the last odds seen for each match and turns a new odds push into highlight colors for up
 * to three cells. put overwrites the stored entry for a match, odds type included. compare only
 * reads that entry, so a caller compares first and puts afterwards; putting first makes the new
 * values meet themselves and yields no change. changeColor and resetColor share the pending reset
 * Runnable through each view's tag.
 */
package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import android.widget.TextView;

import cn.dalrelia.com.baselib.data.match.MatchOdsTag;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com7.loglib.Logan;

import java.util.HashMap;
import java.util.Map;

public class BasketBallOdsManager {

    /**
     * Keyed by the match id as a string. Each match has one entry, and later puts reuse that
     * object instead of replacing it.
     */
    private Map<String, MatchOdsTag> map = new HashMap<>();

    /**
     * value is stored as ValueForType2, value2 as ValueForType1 and value_1 as Value. compare
     * reads its arguments of the same names back from these same slots.
     */
    public void put(int matchId, int type, String value, String value_1, String value2) {
        MatchOdsTag ods = map.get(matchId + "");
        if (ods == null) {
            ods = new MatchOdsTag();
            map.put(matchId + "", ods);
        }

        ods.setMatchId(matchId + "");
        ods.setOddType(type);
        ods.setValueForType2(value);
        ods.setValueForType1(value2);
        ods.setValue(value_1);
    }

    /**
     * 与上次保存的赔率比较，返回三个位置的变化颜色，0 表示无变化
     */
    public int[] compare(int matchId, int type, String value, String value_1, String value2) {
        int[] tag = new int[3];
        tag[0] = 0;
        tag[1] = 0;
        tag[2] = 0;

        MatchOdsTag ods = map.get(matchId + "");
        // If no entry is stored, or the stored odds type differs from the incoming one, all three
        // slots stay 0, because values of different types are never compared.
        if (ods != null && ods.getOddType() == type) {

            if (type == 1) {
                // Double.MIN_VALUE is the fallback for a string that does not parse. An unparsable
                // side or two equal values gives no color.
                double v0 = StringParser.parseDouble(ods.getValue(), Double.MIN_VALUE);
                double v1 = StringParser.parseDouble(value_1, Double.MIN_VALUE);
                if (v0 == Double.MIN_VALUE || v1 == Double.MIN_VALUE || v0 == v1) {
                    //None
                } else {
                    // Type 1 gives 0xFFF26161 when the odds drop (old above new). Types 2 and 3
                    // give it when they rise. For old 1.85 and new 1.90, type 1 gives 0xFF16A854
                    // and type 3 gives 0xFFF26161.
                    if (v0 - v1 > 0) {
                        tag[1] = 0xFFF26161;
                    } else {
                        tag[1] = 0xFF16A854;
                    }
                    Logan.logWithTag("0xmatchhPush2", "v0=" + v0 + "/v1=" + v1);
                }
            } else if (type == 2) {
                // Type 2 fills two slots on their own: slot 0 from value and slot 2 from value2.
                // For example, a stored 2.5 against a new 3.0 sets slot 0 to 0xFFF26161.
                double v0 = StringParser.parseDouble(ods.getValueForType2(), Double.MIN_VALUE);
                double v1 = StringParser.parseDouble(value, Double.MIN_VALUE);
                if (v0 == Double.MIN_VALUE || v1 == Double.MIN_VALUE || v0 == v1) {
                    //None
                } else if (v1 - v0 > 0) {
                    tag[0] = 0xFFF26161;
                } else {
                    tag[0] = 0xFF16A854;
                }

                double vv0 = StringParser.parseDouble(ods.getValueForType1(), Double.MIN_VALUE);
                double vv1 = StringParser.parseDouble(value2, Double.MIN_VALUE);
                if (vv0 == Double.MIN_VALUE || vv1 == Double.MIN_VALUE || vv0 == vv1) {
                    //None
                } else if (vv1 - vv0 > 0) {
                    tag[2] = 0xFFF26161;
                } else {
                    tag[2] = 0xFF16A854;
                }
                Logan.logWithTag("0xmatchhPush2", "v0=" + v0 + "/v1=" + v1 + "/vv0=" + vv0 + "/vv1=" + vv1);
            } else if (type == 3) {
                double v0 = StringParser.parseDouble(ods.getValue(), Double.MIN_VALUE);
                double v1 = StringParser.parseDouble(value_1, Double.MIN_VALUE);
                if (v0 == Double.MIN_VALUE || v1 == Double.MIN_VALUE || v0 == v1) {
                    //None
                } else {
                    if (v1 - v0 > 0) {
                        tag[1] = 0xFFF26161;
                    } else {
                        tag[1] = 0xFF16A854;
                    }
                    Logan.logWithTag("0xmatchhPush2", "v0=" + v0 + "/v1=" + v1);
                }
            }
        }

        return tag;
    }

    /**
     * Removes any pending reset held in the tag, clears the tag and restores 0xFFFE9100 at once.
     * If removing throws, the exception is printed and the color is still set.
     */
    public void resetColor(TextView textView) {
        if(textView != null) {
            Object runnable = textView.getTag();
            if (runnable != null && runnable instanceof Runnable) {
                try {
                    textView.removeCallbacks((Runnable) runnable);
                    textView.setTag(null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            textView.setTextColor(0xFFFE9100);
        }
    }

    /**
     * A nonzero color shows for 5000 ms and then reverts to 0xFFFE9100. The previous Runnable in
     * the tag is removed before the new one is posted and recorded. With color 0, the default is
     * applied only when the tag is empty.
     */
    public void changeColor(TextView v, int color) {
        if (v != null && color != 0) {
            v.setTextColor(color);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (v != null) {
                        v.setTextColor(0xFFFE9100);
                    }
                }
            };
            Object previous = v.getTag();
            if (previous instanceof Runnable) {
                v.removeCallbacks((Runnable) previous);
            }
            v.postDelayed(runnable, 5000);
            v.setTag(runnable);
        } else if(v != null && color == 0){
            if(v.getTag() == null) {
                v.setTextColor(0xFFFE9100);
            }
        }
    }
}
