/*
 * Shows one radio button per name from MatchNoticeManager.getRemindScopes(), checking the one
 * whose index equals getRemindScope(). A tap stores that index, reports the scope's name to the
 * optional OnScopeListener, then dismisses; the OK button only dismisses, changing nothing.
 */
package cn.dalrelia.com.lqd3.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.manager.MatchNoticeManager;

/**
 * Which e-sports matches are reminded of (MatchNoticeManager's scopes): a choice saves it, tells
 * the listener its name and closes the dialog.
 */
public class ScoreEsportSetMatchRemainDialog extends Dialog {

    public interface OnScopeListener {
        void onScope(String name);
    }

    /**
     * May stay null, as the click handler checks it; set it before a choice is made to be told of
     * that choice.
     */
    private OnScopeListener listener;

    public ScoreEsportSetMatchRemainDialog(Activity activity) {
        super(activity);
    }

    public void setListener(OnScopeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esports_dialog);
        ((TextView) findViewById(R.id.esports_dialog_title)).setText("提醒范围");
        LinearLayout options = findViewById(R.id.esports_dialog_options);
        String[] scopes = MatchNoticeManager.getRemindScopes();
        for (int i = 0; i < scopes.length; i++) {
            // The array index is the value stored, so the order of getRemindScopes() fixes the
            // saved numbers.
            int scope = i;
            RadioButton button = new RadioButton(getContext());
            button.setText(scopes[i]);
            button.setChecked(MatchNoticeManager.getRemindScope() == i);
            button.setOnClickListener(v -> {
                MatchNoticeManager.setRemindScope(scope);
                if (listener != null) {
                    listener.onScope(MatchNoticeManager.getRemindScopeName(scope));
                }
                dismiss();
            });
            options.addView(button);
        }
        findViewById(R.id.esports_dialog_ok).setOnClickListener(v -> dismiss());
    }
}
