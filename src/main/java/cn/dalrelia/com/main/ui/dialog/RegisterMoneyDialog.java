/*
 * Shows the live_dialog_register_money layout as a plain Dialog whose close view dismisses it.
 */
package cn.dalrelia.com.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;

/**
 * The register-reward dialog for signed-in users.
 */
public class RegisterMoneyDialog extends Dialog {

    public RegisterMoneyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_register_money);
        // Must follow setContentView, because findViewById searches the content set just before.
        findViewById(R.id.live_register_money_close).setOnClickListener(v -> dismiss());
    }
}
