/*
 * Sends the user to the system screen that lets this app install unknown apps, then installs the
 * APK at the passed path if that permission is now granted. startActivity carries the path as the
 * "path" extra, and initVM copies it into apkPath. initView opens the settings screen under
 * request code 10087. onActivityResult checks canRequestPackageInstalls before handing the path to
 * UpdateManager. The activity finishes after any result, whether or not an install began.
 */
package cn.dalrelia.com.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.update.UpdateManager;

import com.bfw.util.ToastUtils;

public class BroadcastDetailActivity extends BaseRefreshActivity {
    /**
     * A missing extra becomes an empty string, and an empty path skips installation.
     */
    private String apkPath;

    /**
     * 跳转此Activity
     *
     * @param context
     */
    public static void startActivity(Context context, String path) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BroadcastDetailActivity.class);
        intent.putExtra("path", path);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity Context.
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
            // The portrait lock is requested before the content view is set; a failure is only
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
        return R.layout.o;
    }

    @Override
    public void initVM() {
        Intent intent = getIntent();
        if (intent != null) {
            String str = intent.getStringExtra("path");
            apkPath = str == null ? "" : str;
        }
    }

    @Override
    protected void initView() {
        findView(R.id.li).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ToastUtils.showInfo(mContext.getString(R.string.y7));
        Uri packageURI = Uri.parse("package:" + getPackageName());
        // The package: URI opens the setting for this app only; if no activity can take the
        // intent, the exception is caught and the screen closes.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        try {
            startActivityForResult(intent, 10087);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10087) {
            PackageManager manager = AppUtils.getApp().getPackageManager();
            // canRequestPackageInstalls exists only from API 26, so below that level nothing is
            // installed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && manager.canRequestPackageInstalls() && !TextUtils.isEmpty(apkPath)) {
                UpdateManager.getInstance().installApk(apkPath);
            }
        }
        // Finishes for every request code, so any returned result ends this screen.
        finish();
    }

    @Override
    protected void processClick(View v) {

    }
}
