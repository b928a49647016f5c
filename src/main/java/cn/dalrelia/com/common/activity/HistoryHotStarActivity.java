/*
 * Shows a DepretedAlertDialog and fetches an H5 URL from UpdateApi. Once the URL arrives it is
 * written into the dialog text. The dialog's button then opens the URL with the
 * BaseCommonConstant.v0 action, finishes this screen and exits the app. While the URL is still
 * empty, or if opening it throws, the button shows an error toast and requests the URL again. Back
 * presses are ignored, and both finish and onDestroy dismiss the dialog.
 */
package cn.dalrelia.com.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.update.PkgInfo;
import cn.dalrelia.com.common.update.UpdateApi;
import cn.dalrelia.com.common.widget.dialog.DepretedAlertDialog;

import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.constant.BaseCommonConstant;

public class HistoryHotStarActivity extends BaseRefreshActivity {
    private DepretedAlertDialog dialog;
    private PkgInfo pkgInfo;
    private UpdateApi api = new UpdateApi();
    /**
     * Empty until a successful getH5Url; while it is empty, the button asks for the URL again
     * instead of opening it.
     */
    private String h5Url = "";

    private void getH5Url() {
        api.requestH5Url(new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // The stored value alone decides what the button does; the dialog text is updated
                // only when a dialog exists and the value is non-empty.
                h5Url = data;
                if (dialog != null && !TextUtils.isEmpty(data)) {
                    dialog.setContent(mContext.getString(R.string.yp) + data + mContext.getString(R.string.y0));
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Shared by finish and onDestroy; the isShowing check stops a second dismiss, and any
     * exception is only logged.
     */
    private void onActivityFinish() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        onActivityFinish();
        super.finish();
        // Called after super.finish so the screen closes with no exit animation.
        overridePendingTransition(0, 0);
    }

    public static void startActivity(Context context, PkgInfo pkgInfo) {
        // A null context or a null pkgInfo skips the launch entirely.
        if (context == null || pkgInfo == null) {
            return;
        }
        Intent intent = new Intent(context, HistoryHotStarActivity.class);
        intent.putExtra(BaseCommonConstant.u0, pkgInfo);
        // FLAG_ACTIVITY_NEW_TASK allows a non-Activity Context to start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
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
        return R.layout.n;
    }

    @Override
    public void initVM() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initView() {
        dialog = new DepretedAlertDialog(this);
        // The dialog is shown before the URL is known; its content is filled in later by
        // getH5Url's success callback.
        dialog.show();
        dialog.setSureOrCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(h5Url)) {
                    ToastUtils.showError(mContext.getString(R.string.y1));
                    getH5Url();
                } else {
                    // The order is to open the URL, finish this screen, then exit the app; if
                    // startActivity throws, neither of the last two steps runs.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(BaseCommonConstant.v0);
                        intent.setData(Uri.parse(h5Url));
                        startActivity(intent);
                        finish();
                        AppUtils.exitApp();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showError(mContext.getString(R.string.y1));
                        getH5Url();
                    }
                }
            }
        });
        // First URL request, made as soon as the dialog is up.
        getH5Url();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onActivityFinish();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onBackPressed() {
    }
}
