package cn.dalrelia.com.common.glide.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Where the images the app loads are cached.
 */
public class ImageUtils {

    /** Glide's disk cache folder (null when there is no cache folder). */
    public static File getImageCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }
}
