package cn.dalrelia.com.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import cn.dalrelia.com.main.R;

/**
 * The first visit's tip of the portrait live room: swipe the panel away to watch the video alone,
 * swipe it back for the chat. A tap closes it.
 */
public class LiveRoomGestureDialog extends Dialog {

    public LiveRoomGestureDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.liveroom_gesture_dialog);
        findViewById(R.id.liveroom_gesture_ok).setOnClickListener(v -> dismiss());
    }
}
