package cn.dalrelia.com.lqd.ui.g.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.utils.ScoreSettingHelper;

/**
 * The event pushes of followed matches: match start, each quarter (basketball, sport type 2) or
 * set (tennis, 5), match end; a check box each, saved as it is ticked. ScoreSettingHelper counts
 * them for the settings screen when the dialog closes.
 */
public class ScoreBasketTennisBaseBallSetPushDialog extends Dialog {

    private final int sportType;

    public ScoreBasketTennisBaseBallSetPushDialog(Context context, int sportType) {
        super(context);
        this.sportType = sportType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esports_dialog);
        ((TextView) findViewById(R.id.esports_dialog_title)).setText(R.string.nj);
        boolean basketball = sportType == 2;
        String[] keys = basketball ? ScoreSettingHelper.BASKETBALL_PUSH_KEYS : ScoreSettingHelper.TENNIS_PUSH_KEYS;
        int[] names = {R.string.scoregrp4_push_start,
                basketball ? R.string.scoregrp4_push_period : R.string.scoregrp5_push_set, R.string.scoregrp4_push_finish};
        LinearLayout box = findViewById(R.id.esports_dialog_options);
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            CheckBox option = new CheckBox(getContext());
            option.setText(names[i]);
            option.setChecked(SpUtil.getBoolean(key, true));
            option.setOnCheckedChangeListener((view, checked) -> SpUtil.putBoolean(key, checked));
            box.addView(option);
        }
        findViewById(R.id.esports_dialog_ok).setOnClickListener(v -> dismiss());
    }
}
