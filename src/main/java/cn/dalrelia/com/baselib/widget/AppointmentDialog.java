package cn.dalrelia.com.baselib.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;

/**
 * Asks a signed-out user to sign in before booking a match: "sure" goes on to sign in, "cancel" stays.
 */
public class AppointmentDialog extends SureCancelDialog {

    public AppointmentDialog(@NonNull Context context) {
        super(context, R.string.live_appointment_login_tip);
    }
}
