/*
 * Shows two radio buttons for the e-sports list layout, checking the one whose flag equals
 * MatchNoticeManager.isTypesettingVertical(). A tap stores the flag, posts it as a Boolean on the
 * LiveEventBus key and dismisses; the OK button only dismisses, changing nothing.
 */
package cn.dalrelia.com.lqd3.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.manager.MatchNoticeManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The layout of the e-sports list: 专业竖版 or 传统横版. A choice saves it, tells the screens
 * ("KEY_change_esport_Typesetting", true for 专业竖版) and closes the dialog.
 */
public class ScoreESportSetTypeSettingDialog extends Dialog {

    private static final String[] NAMES = {"专业竖版", "传统横版"};

    public ScoreESportSetTypeSettingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esports_dialog);
        ((TextView) findViewById(R.id.esports_dialog_title)).setText("列表样式");
        LinearLayout options = findViewById(R.id.esports_dialog_options);
        for (int i = 0; i < NAMES.length; i++) {
            // Index 0 means vertical, so NAMES must keep 专业竖版 first or the stored and posted flag
            // would be inverted.
            boolean vertical = i == 0;
            RadioButton button = new RadioButton(getContext());
            button.setText(NAMES[i]);
            button.setChecked(MatchNoticeManager.isTypesettingVertical() == vertical);
            button.setOnClickListener(v -> {
                // Stored before the post, so whatever is read from MatchNoticeManager after the
                // event already holds the new choice.
                MatchNoticeManager.setTypesettingVertical(vertical);
                LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).post(vertical);
                dismiss();
            });
            options.addView(button);
        }
        findViewById(R.id.esports_dialog_ok).setOnClickListener(v -> dismiss());
    }
}
