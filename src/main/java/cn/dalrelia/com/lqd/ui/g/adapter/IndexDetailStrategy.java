package cn.dalrelia.com.lqd.ui.g.adapter;

import android.content.Context;

import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.common.widget.StyleString;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.utils.MatchIndexUtil;
import cn.dalrelia.com.lqd.data.MatchIndex;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * How the odds detail lays out a play of one sport: the column titles (time, then the three values
 * of the play) and a row of an odds change: its time, its mark (the last change before the match,
 * the first one after), the home value, the line (or the draw of a 1x2) and the away value.
 * odsType is the play's type id (MatchIndexUtil); the flag is unused (every caller passes false).
 */
public abstract class IndexDetailStrategy {

    protected final Context context;
    protected final String odsType;
    protected final long matchTime;
    /** The titles of the three value columns of the handicap, the 1x2 and the totals plays. */
    private final String[][] titles;

    public IndexDetailStrategy(Context context, String odsType, boolean unused, long matchTime, String[][] titles) {
        this.context = context;
        this.odsType = odsType;
        this.matchTime = matchTime;
        this.titles = titles;
    }

    public List<StyleString> getHeadTitle() {
        List<StyleString> head = new ArrayList<>();
        head.add(new StyleString("时间"));
        int play = play();
        for (String title : titles[play == 2 ? 1 : play == 3 || play == 9 ? 2 : 0]) {
            head.add(new StyleString(title));
        }
        return head;
    }

    public void convert(BaseViewHolder helper, MatchIndex item) {
        helper.setText(R.id.index_detail_time, TimeUtil.formatTime(item.getChangeTime(), "MM-dd HH:mm"));
        helper.setText(R.id.index_detail_mark, item.isShowIcon() ? "赛前" : item.isFisertJS() ? "即时" : "");
        helper.setText(R.id.index_detail_home, orEmpty(item.valueForType1));
        helper.setText(R.id.index_detail_mid, orEmpty(play() == 2 ? item.getValueForTypeX() : item.getOvalueSlash()));
        helper.setText(R.id.index_detail_away, orEmpty(item.valueForType2));
    }

    private int play() {
        try {
            return Integer.parseInt(MatchIndexUtil.getTypeIdHalfToAll(odsType));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
