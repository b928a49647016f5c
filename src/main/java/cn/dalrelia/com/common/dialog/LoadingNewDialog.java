package cn.dalrelia.com.common.dialog;

import android.content.Context;

/**
 * The loading box a view model's request shows while it runs (the com.meltetor handlers hand it,
 * with the request's error, to BaseViewModel.onLoadingRequestError); it is the base screens'
 * LoadingDialog.
 */
public class LoadingNewDialog extends LoadingDialog {

    public LoadingNewDialog(Context context) {
        super(context);
    }
}
