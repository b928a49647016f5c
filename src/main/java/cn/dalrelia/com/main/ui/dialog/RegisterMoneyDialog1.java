package cn.dalrelia.com.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;

/**
 * The register-reward invitation shown to signed-out users: sign up to receive the reward.
 */
public class RegisterMoneyDialog1 extends Dialog {

    public RegisterMoneyDialog1(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_register_money);
        findViewById(R.id.live_register_money_close).setOnClickListener(v -> dismiss());
    }
}
