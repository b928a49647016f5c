/*
 * Shows a MajorVersionTipDialog on a portrait screen with a transparent status bar and passes the
 * user's answer to ChannelApkManager. initView creates and shows the dialog. Cancel closes both
 * the dialog and the activity before calling onCancel. Sure closes only the dialog, shows a toast
 * and calls onConfirm, so the activity stays open. onDestroy dismisses a dialog that is still
 * showing.
 */
package cn.dalrelia.com.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.config.api.ChannelApkManager;
import cn.dalrelia.com.config.ui.MajorVersionTipDialog;

import com.bfw.util.ToastUtils;

public class ChatWidgetsGuideActivity extends BaseRefreshActivity {

    public static void startActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ChatWidgetsGuideActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Kept as a field so the listener callbacks and onDestroy can dismiss the same instance
     * created in initView.
     */
    private MajorVersionTipDialog tipDialog;

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            // The portrait request is made before the content view is set; a failure is only
            // logged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.t;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initView() {
        tipDialog = new MajorVersionTipDialog(this);
        tipDialog.setSureOrCancelListener(new MajorVersionTipDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                tipDialog.dismiss();
                // The activity is finished before ChannelApkManager is told about the cancel.
                finish();
                ChannelApkManager.getInstance().onCancel();
            }
            @Override
            public void sure() {
                tipDialog.dismiss();
                // After confirming, this screen is not finished; it stays open without its dialog.
                ToastUtils.showInfo(mContext.getString(R.string.y6));
                ChannelApkManager.getInstance().onConfirm();
            }
        });
        tipDialog.show();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving its activity.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
