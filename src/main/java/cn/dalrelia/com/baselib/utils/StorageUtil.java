package cn.dalrelia.com.baselib.utils;

import java.io.File;

/**
 * The app's folders.
 */
public class StorageUtil {

    private static final StorageUtil INSTANCE = new StorageUtil();

    public static StorageUtil getInstance() {
        return INSTANCE;
    }

    /** The folder of temporary files (cropped pictures, downloads in progress), made when missing. */
    public File getTempDir() {
        File dir = new File(AppUtils.getContext().getCacheDir(), "temp");
        dir.mkdirs();
        return dir;
    }
}
