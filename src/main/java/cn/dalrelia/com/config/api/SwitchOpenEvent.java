package cn.dalrelia.com.config.api;

/**
 * Posted on LiveEventBus "KEY_SwitchOpenEvent" when the server's switches (such as the full-APK entry)
 * have been loaded or changed.
 */
public class SwitchOpenEvent {

    private final boolean open;

    public SwitchOpenEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
