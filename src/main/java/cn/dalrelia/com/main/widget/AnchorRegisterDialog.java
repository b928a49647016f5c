package cn.dalrelia.com.main.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.SureCancelDialog;

/**
 * Recommends an anchor to a new user: "sure" opens the anchor's room (or replay), "cancel" closes.
 */
public class AnchorRegisterDialog extends SureCancelDialog {

    public AnchorRegisterDialog(@NonNull Context context) {
        super(context, R.string.live_anchor_register_tip);
    }
}
