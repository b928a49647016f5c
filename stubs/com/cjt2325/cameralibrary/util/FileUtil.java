// Stand-in for com.cjt2325.cameralibrary.util.FileUtil of the CameraLibrary (JCameraView) library,
// which no registry serves: the one call the app makes, saving a bitmap as a JPEG file (the
// library's saveBitmap, shrunk to d in the app's code).
package com.cjt2325.cameralibrary.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Writes bitmap as a JPEG into the folder dir of the external storage (created when missing),
     * named picture_&lt;time&gt;.jpg, and returns the file's path; "" when it could not be written.
     */
    public static String d(String dir, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
