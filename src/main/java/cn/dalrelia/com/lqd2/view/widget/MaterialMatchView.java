/*
 * Fills a vertical list with one small grey text line per match. Each call to c removes the
 * earlier lines first, so a reused view never keeps the lines of an earlier piece of material.
 */
package cn.dalrelia.com.lqd2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.dalrelia.com.lqd2.entity.MaterialMatch;

/**
 * The matches of one piece of material, one line each: "league  host VS guest".
 */
public class MaterialMatchView extends LinearLayout {

    public MaterialMatchView(Context context) {
        this(context, null);
    }

    public MaterialMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows matches. sportId ("1" football, "2" basketball) and prophecyResult are the material's;
     * showTime adds each match's kick-off time (used where the author is not shown).
     */
    public void c(List<MaterialMatch> matches, String sportId, String prophecyResult, boolean showTime) {
        removeAllViews();
        // A null list leaves the view empty; null entries inside the list are skipped.
        if (matches == null) {
            return;
        }
        // One formatter per call, in the device locale, shared by all lines built in this call.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        for (MaterialMatch match : matches) {
            if (match == null) {
                continue;
            }
            StringBuilder line = new StringBuilder();
            // Without a league name the line starts directly with the host team, with no leading
            // gap.
            if (match.getLeagueName() != null) {
                line.append(match.getLeagueName()).append("  ");
            }
            line.append(match.getHostTeamName()).append(" VS ").append(match.getGuestTeamName());
            // The time is read as epoch milliseconds; 0 or less counts as unknown and is left off,
            // otherwise it follows after two spaces as month-day and hour:minute.
            if (showTime && match.getMatchTime() > 0) {
                line.append("  ").append(format.format(new Date(match.getMatchTime())));
            }
            TextView text = new TextView(getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setTextColor(Color.parseColor("#666666"));
            text.setText(line);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
