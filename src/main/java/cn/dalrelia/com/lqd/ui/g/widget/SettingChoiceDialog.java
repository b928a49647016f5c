package cn.dalrelia.com.lqd.ui.g.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import cn.dalrelia.com.lqd.R;

/**
 * A score settings dialog of one choice: its title, one option a line with the current one
 * checked, and a confirm button. Tapping an option hands its position to {@link #onChoose} and
 * closes the dialog.
 */
abstract class SettingChoiceDialog extends Dialog {

    private final String title;
    private final List<String> options;
    private final int checked;

    SettingChoiceDialog(Context context, String title, List<String> options, int checked) {
        super(context);
        this.title = title;
        this.options = options;
        this.checked = checked;
    }

    protected abstract void onChoose(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esports_dialog);
        ((TextView) findViewById(R.id.esports_dialog_title)).setText(title);
        LinearLayout box = findViewById(R.id.esports_dialog_options);
        for (int i = 0; i < options.size(); i++) {
            int position = i;
            RadioButton option = new RadioButton(getContext());
            option.setText(options.get(i));
            option.setChecked(i == checked);
            option.setOnClickListener(v -> {
                onChoose(position);
                dismiss();
            });
            box.addView(option);
        }
        findViewById(R.id.esports_dialog_ok).setOnClickListener(v -> dismiss());
    }
}
