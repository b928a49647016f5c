package cn.dalrelia.com.config.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.SureCancelDialog;

/**
 * Offers the full version of the app (the full-APK guide): "sure" accepts, "cancel" declines.
 */
public class MajorVersionTipDialog extends SureCancelDialog {

    public MajorVersionTipDialog(@NonNull Context context) {
        super(context, R.string.live_full_apk_tip);
    }
}
