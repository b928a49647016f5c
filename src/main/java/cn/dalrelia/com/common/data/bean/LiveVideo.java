package cn.dalrelia.com.common.data.bean;

/**
 * The live room's video.
 */
public class LiveVideo {

    /** Switches the room's video to another definition ("原画质", "高清", "自动", ...). */
    public interface OnDefinitionChangeListener {
        /**
         * fromWhere: 0 the app (sign-in, a failed switch), 1 the user's choice, 2 the speed
         * watcher; true when the video switched to another address.
         */
        boolean onChange(String definition, int fromWhere);
    }
}
