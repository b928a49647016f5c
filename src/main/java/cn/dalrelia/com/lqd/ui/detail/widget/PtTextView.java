package cn.dalrelia.com.lqd.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.lqd.R;

/**
 * One row of the AI prediction: its title, then the host team, the predicted value and the guest
 * team.
 */
public class PtTextView extends LinearLayout {

    private final TextView title;
    private final TextView host;
    private final TextView value;
    private final TextView guest;

    public PtTextView(Context context) {
        this(context, null);
    }

    public PtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.scoregrp4_pt_text_view, this, true);
        title = findViewById(R.id.scoregrp4_pt_title);
        host = findViewById(R.id.scoregrp4_pt_host);
        value = findViewById(R.id.scoregrp4_pt_value);
        guest = findViewById(R.id.scoregrp4_pt_guest);
    }

    /**
     * Shows a row: with scores (0 or more) the value is "home : away", with -1 for both it is
     * valueText.
     */
    public void setDataForView(int homeScore, int awayScore, String titleText, String hostName, String guestName, String valueText) {
        title.setText(titleText);
        host.setText(hostName == null ? "" : hostName);
        guest.setText(guestName == null ? "" : guestName);
        value.setText(homeScore >= 0 && awayScore >= 0 ? homeScore + " : " + awayScore : valueText);
    }
}
