package cn.dalrelia.com.baselib.data.event;

import android.net.Uri;

/**
 * Result of picking an identity-check photo, posted on LiveEventBus key "KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN".
 * photo_or_camera: 1 = picked from the album (uri and pathStr set), 2 = taken with the camera,
 * 3 = cropping finished.
 */
public class PhotoCameraUserAuthenticationBean {
    public int photo_or_camera;
    public Uri uri;
    public String pathStr;

    public PhotoCameraUserAuthenticationBean(int photo_or_camera, Uri uri, String pathStr) {
        this.photo_or_camera = photo_or_camera;
        this.uri = uri;
        this.pathStr = pathStr;
    }
}
