package cn.dalrelia.com.lqd3.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.manager.MatchNoticeManager;

/**
 * The e-sports event pushes (start and end of a match): a check box each, saved as it is ticked.
 * {@link #b()} is the count on over the count offered, e.g. "1/2".
 */
public class ScoreEsportPushDialog extends Dialog {

    public ScoreEsportPushDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esports_dialog);
        ((TextView) findViewById(R.id.esports_dialog_title)).setText("事件推送");
        LinearLayout options = findViewById(R.id.esports_dialog_options);
        for (int i = 0; i < MatchNoticeManager.EVENT_PUSHES.length; i++) {
            int index = i;
            CheckBox box = new CheckBox(getContext());
            box.setText(MatchNoticeManager.EVENT_PUSHES[i]);
            box.setChecked(MatchNoticeManager.isEventPushOn(i));
            box.setOnCheckedChangeListener((view, checked) -> MatchNoticeManager.setEventPushOn(index, checked));
            options.addView(box);
        }
        findViewById(R.id.esports_dialog_ok).setOnClickListener(v -> dismiss());
    }

    public CharSequence b() {
        return MatchNoticeManager.getEventPushCount() + "/" + MatchNoticeManager.EVENT_PUSHES.length;
    }
}
