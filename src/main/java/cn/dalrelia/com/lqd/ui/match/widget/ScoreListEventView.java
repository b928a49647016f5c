package cn.dalrelia.com.lqd.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.dalrelia.com.baselib.data.match.MatchEventBean;

/**
 * The text of a match event ("45' 进球 张三"), leaning to the side of the team it belongs to.
 */
public class ScoreListEventView extends AppCompatTextView {

    public ScoreListEventView(Context context) {
        this(context, null);
    }

    public ScoreListEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the event of matchId; nothing when there is none. */
    public void setScoreEvent(long matchId, MatchEventBean event) {
        if (event == null || event.matchId != matchId) {
            setText("");
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{event.time == null ? null : event.time + "'", event.typeName, event.playerName}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() == 0 ? "" : " ").append(part);
            }
        }
        setText(text);
        setGravity((event.side == 2 ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
    }
}
