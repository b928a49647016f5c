package cn.dalrelia.com.baselib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The Uri a file is handed to other apps (camera, cropper) with: a content Uri from the app's
 * FileProvider (authority packageName + ".android7.fileprovider") on Android 7 and later, a file
 * Uri before.
 */
public class FileProvider7 {

    public static final FileProvider7 INSTANCE = new FileProvider7();

    private FileProvider7() {
    }

    public Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
