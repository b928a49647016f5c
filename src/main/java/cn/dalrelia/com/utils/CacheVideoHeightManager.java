package cn.dalrelia.com.utils;

/**
 * The height of the live room's video (16:9 of the screen width), kept for the room's panels that
 * open below it.
 */
public class CacheVideoHeightManager {

    private static int videoHeight;

    public static void setVideoHeight(int height) {
        videoHeight = height;
    }
}
