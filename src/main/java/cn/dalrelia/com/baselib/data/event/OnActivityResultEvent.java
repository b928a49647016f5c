package cn.dalrelia.com.baselib.data.event;

import android.content.Intent;

/**
 * An activity result, forwarded on LiveEventBus key "KEY_ON_ACTIVITY_RESULT_EVENT" to the screens
 * that started the request from a fragment.
 */
public class OnActivityResultEvent {
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public OnActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
