package cn.dalrelia.com.baselib.data.event;

import android.net.Uri;

/**
 * Result of picking the user's avatar, posted on LiveEventBus key "KEY_PHOTO_CAMERA_USER_ICON_BEAN".
 * photo_or_camera: 1 = picked from the album (uri and pathStr set), 2 = taken with the camera,
 * 3 = cropping finished.
 */
public class PhotoCameraUserIconBean {
    public int photo_or_camera;
    public Uri uri;
    public String pathStr;

    public PhotoCameraUserIconBean(int photo_or_camera, Uri uri, String pathStr) {
        this.photo_or_camera = photo_or_camera;
        this.uri = uri;
        this.pathStr = pathStr;
    }
}
