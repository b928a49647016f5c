package cn.dalrelia.com.common.sharesdk;

import android.content.Context;

import java.io.File;

/**
 * Files of images handed to sharing.
 */
public class ImageDecoder {

    /** The file name in the app's share-image folder (in its cache), the folder made when missing. */
    public static File b(Context context, String name) {
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        return new File(dir, name);
    }
}
