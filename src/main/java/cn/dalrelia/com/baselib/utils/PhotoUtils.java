package cn.dalrelia.com.baselib.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Picking a photo for an avatar: album, camera and crop intents, and the file path of a picked
 * picture. Results come back to the caller's onActivityResult with the request code given.
 */
public class PhotoUtils {

    public static final PhotoUtils INSTANCE = new PhotoUtils();

    private PhotoUtils() {
    }

    private static Intent albumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    public void openAlbum(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(albumIntent(), requestCode);
    }

    public void openAlbum(Activity activity, int requestCode) {
        activity.startActivityForResult(albumIntent(), requestCode);
    }

    public boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The folder the camera pictures and crops are written to (the app's own pictures folder).
     */
    public String getPhotoDirPath() {
        File dir = AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(AppUtils.getContext().getFilesDir(), "photo");
        }
        return dir.getAbsolutePath();
    }

    private static Intent cameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Lets every camera app write the picture to the given uri.
     */
    public void prepareCamera(Context context, Uri output, int requestCode) {
        List<ResolveInfo> apps = context.getPackageManager()
                .queryIntentActivities(cameraIntent(output), PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo app : apps) {
            context.grantUriPermission(app.activityInfo.packageName, output,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    public void startCamera(Fragment fragment, Context context, Uri output, int requestCode) {
        fragment.startActivityForResult(cameraIntent(output), requestCode);
    }

    public void startCamera(Activity activity, Uri output, int requestCode) {
        prepareCamera(activity, output, requestCode);
        activity.startActivityForResult(cameraIntent(output), requestCode);
    }

    /**
     * The file path of a picked picture. A content uri without a file column is copied into the
     * photo folder and that copy's path is returned; null when it cannot be read.
     */
    public String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0) {
                    String path = cursor.getString(column);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (Exception ignored) {
            // falls through to copying the content
        }
        File copy = new File(getPhotoDirPath(), "picked_" + System.currentTimeMillis() + ".jpg");
        copy.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private Intent cropIntent(Context context, String path, File output) {
        Uri source = FileProviderUris.forFile(context, new File(path));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        intent.putExtra("outputFormat", "PNG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    private File cropOutput() {
        File dir = new File(getPhotoDirPath());
        dir.mkdirs();
        return new File(dir, "crop_" + System.currentTimeMillis() + ".png");
    }

    /**
     * Starts a square crop of the picture at path; returns the path the crop will be written to.
     */
    public String startCrop(Fragment fragment, Context context, String path, int requestCode) {
        File output = cropOutput();
        fragment.startActivityForResult(cropIntent(context, path, output), requestCode);
        return output.getAbsolutePath();
    }

    public String startCrop(Activity activity, String path, int requestCode) {
        File output = cropOutput();
        activity.startActivityForResult(cropIntent(activity, path, output), requestCode);
        return output.getAbsolutePath();
    }

    /**
     * Content uris for the app's own files (through the FileProvider declared as
     * "<package>.android7.fileprovider"), falling back to a file uri when none is declared
     */
    private static final class FileProviderUris {
        static Uri forFile(Context context, File file) {
            try {
                return androidx.core.content.FileProvider.getUriForFile(context,
                        context.getPackageName() + ".android7.fileprovider", file);
            } catch (RuntimeException e) {
                return Uri.fromFile(file);
            }
        }
    }
}
