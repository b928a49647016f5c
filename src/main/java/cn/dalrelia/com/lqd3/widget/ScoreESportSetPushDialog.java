/*
 * Builds a dialog of check boxes for one game's notice options, held by the
 * MatchNoticeManager.GameNotice that sportId and push select. onCreate titles it with the matching
 * MatchEnum description and adds one box per option, checked from isOn and written back through
 * setOn on each change, so the OK button only closes. b() fetches the same GameNotice again, so it
 * works whether or not the dialog was shown.
 */
package cn.dalrelia.com.lqd3.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.manager.MatchNoticeManager;

/**
 * One game's events to show in the match list (push false) or to push (push true): a check box
 * each, saved as it is ticked (MatchNoticeManager). {@link #b()} is the count on over the count
 * offered, e.g. "3/4".
 */
public class ScoreESportSetPushDialog extends Dialog {

    private final int sportId;
    private final boolean push;

    public ScoreESportSetPushDialog(Context context, int sportId, boolean push) {
        super(context);
        this.sportId = sportId;
        this.push = push;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esports_dialog);
        // If no MatchEnum has sportId as its code, the title begins with the empty string; if
        // several match, the last in values() order wins, as the loop never breaks.
        String game = "";
        for (MatchEnum value : MatchEnum.values()) {
            if (value.code == sportId) {
                game = value.desc;
            }
        }
        ((TextView) findViewById(R.id.esports_dialog_title)).setText(game + (push ? " 推送事件" : " 比赛事件"));
        MatchNoticeManager.GameNotice notice = MatchNoticeManager.ofSport(sportId, push);
        LinearLayout options = findViewById(R.id.esports_dialog_options);
        String[] names = notice.getOptions();
        for (int i = 0; i < names.length; i++) {
            // A per-pass copy of i for the lambda, so each box writes only its own option
            // position.
            int index = i;
            CheckBox box = new CheckBox(getContext());
            box.setText(names[i]);
            box.setChecked(notice.isOn(i));
            box.setOnCheckedChangeListener((view, checked) -> notice.setOn(index, checked));
            options.addView(box);
        }
        findViewById(R.id.esports_dialog_ok).setOnClickListener(v -> dismiss());
    }

    /** "on/offered". */
    public CharSequence b() {
        MatchNoticeManager.GameNotice notice = MatchNoticeManager.ofSport(sportId, push);
        // The numerator depends on the mode (getOnCount() for push, getEventCount() otherwise);
        // the denominator is always the option count, e.g. 3 of 4 gives "3/4".
        return (push ? notice.getOnCount() : notice.getEventCount()) + "/" + notice.getOptions().length;
    }
}
