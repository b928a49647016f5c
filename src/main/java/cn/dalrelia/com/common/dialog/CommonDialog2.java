package cn.dalrelia.com.common.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The confirm dialog of the account screens: the same dialog as {@link CommonDialog} (title,
 * message, cancel and sure, told to a {@link CommonDialog.SureOrCancelListener}).
 */
public class CommonDialog2 extends CommonDialog {

    public CommonDialog2(@NonNull Context context, String title, String content) {
        super(context, title, content);
    }
}
