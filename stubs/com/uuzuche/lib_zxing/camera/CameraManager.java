// Stand-in for the QR library lib_zxing (com.uuzuche.lib_zxing, not served by any registry): the camera.
// This build has no camera: it keeps the torch state and the framing rectangle (the centred square of
// 5/8 of the screen width that a scan reads).
package com.uuzuche.lib_zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private boolean torch;

    private CameraManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    /** The camera, or null before the capture screen opened it. */
    public static CameraManager get() {
        return cameraManager;
    }

    public Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int size = metrics.widthPixels * 5 / 8;
        int left = (metrics.widthPixels - size) / 2;
        int top = (metrics.heightPixels - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    public void setTorch(boolean on) {
        torch = on;
    }
}
