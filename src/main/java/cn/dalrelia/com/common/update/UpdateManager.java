package cn.dalrelia.com.common.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import cn.dalrelia.com.baselib.utils.ActivityHelper;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.activity.BroadcastDetailActivity;
import cn.dalrelia.com.common.activity.HistoryHotStarActivity;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.widget.dialog.UpdateDialog;
import com.rxjava.rxlife.RxLife;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttp;

/**
 * App updates: asks the server for the newest version (GET /qiutx-support/app/version/check with
 * version, channel and type; data = PkgInfo), offers a newer one in an UpdateDialog on the top
 * screen, downloads the APK and hands it to the system installer. A version the server says is
 * deprecated gets the deprecated-version prompt (HistoryHotStarActivity) instead.
 * type: 1 = the automatic check at start, 0 = the user's check in the settings.
 */
public class UpdateManager extends BaseHttpApi {

    private static final UpdateManager INSTANCE = new UpdateManager();

    private UpdateDialog dialog;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    private Observable<PkgInfo> request(int type) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-support/app/version/check"))
                .add("version", AppUtils.getVersionName())
                .add("channel", AppUtils.getChannel())
                .add("type", type)
                .asResponse(PkgInfo.class);
    }

    /**
     * The automatic check: offers a newer version if there is one; failures are ignored.
     */
    public void checkUpdate(int type) {
        request(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::offer, throwable -> {
                });
    }

    /**
     * The user's check: offers a newer version and tells the callback whether there was one.
     */
    public void checkUpdate(int type, LifecycleCallback<Boolean> callback) {
        request(type)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(pkgInfo -> callback.onSuccess(offer(pkgInfo)), throwable -> {
                    ErrorInfo info = new ErrorInfo(throwable);
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }

    /**
     * Shows the deprecated-version prompt when the server says this version is deprecated, else the
     * update dialog when the offered version is newer than this app's; returns whether it is newer.
     */
    private boolean offer(PkgInfo pkgInfo) {
        if (pkgInfo != null && pkgInfo.isDeprecated()) {
            HistoryHotStarActivity.startActivity(AppUtils.getContext(), pkgInfo);
            return true;
        }
        if (pkgInfo == null || compareVersion(pkgInfo.getVersion(), AppUtils.getVersionName()) <= 0) {
            return false;
        }
        Activity activity = ActivityHelper.getTopActivity();
        if (activity == null || (dialog != null && dialog.isShowing())) {
            return true;
        }
        dialog = new UpdateDialog(activity, pkgInfo, pkgInfo.isForce());
        dialog.setSureOrCancelListener(new UpdateDialog.SureOrCancelListener() {
            @Override
            public void sure() {
                download(pkgInfo.getUrl());
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
        return true;
    }

    /**
     * Compares dotted version names number by number ("2.10.0" > "2.9.1"); missing parts count 0.
     */
    static int compareVersion(String a, String b) {
        String[] pa = (a == null ? "" : a.trim()).split("\\.");
        String[] pb = (b == null ? "" : b.trim()).split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long na = i < pa.length ? leadingNumber(pa[i]) : 0;
            long nb = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (na != nb) {
                return na < nb ? -1 : 1;
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, Math.min(end, 18)));
    }

    /**
     * Downloads the APK into the app's cache folder, then installs it.
     */
    private void download(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Context context = AppUtils.getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, "update.apk");
        Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("download failed: HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return apk.getAbsolutePath();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::installApk, throwable -> {
                    ErrorInfo info = new ErrorInfo(throwable);
                    Toast.makeText(AppUtils.getContext(), info.getErrorMsg(), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Hands the APK to the system installer. Without the permission to install unknown apps
     * (Android 8+), first opens the screen that asks for it, which installs afterwards.
     */
    public void installApk(String apkPath) {
        Context context = AppUtils.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls()) {
            BroadcastDetailActivity.startActivity(context, apkPath);
            return;
        }
        File file = new File(apkPath);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
        } catch (RuntimeException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
