package cn.dalrelia.com.baselib.utils;

import java.io.File;
import java.util.Locale;

/**
 * Sizes of folders and deleting them, for the cache the settings screen shows and clears.
 */
public class FileUtils {

    public static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    /** Deletes dir with all it holds. */
    public void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        clearDir(dir);
        dir.delete();
    }

    /** Deletes what dir holds; dir stays. */
    public void clearDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDir(file);
            } else {
                file.delete();
            }
        }
    }

    /** The bytes of all files in dir and its folders (0 for none). */
    public long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    public long getFolderSize(File dir) {
        return getDirSize(dir);
    }

    /** bytes as the settings show it: "0.00K", "12.50K", "3.20M", "1.05G". */
    public String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fK", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024.0);
    }
}
