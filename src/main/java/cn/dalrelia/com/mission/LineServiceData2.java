package cn.dalrelia.com.mission;

/**
 * Active-user push of the live schedule service (also posted as LiveEventBus "key_channel_info"):
 * {"version":"1.0.0","channel":"..","type":1,"activeSwitch":"1","forceLoginSwitch":"0"}; type 1 updates the
 * switches of that app version and channel.
 */
public class LineServiceData2 {

    private String version;
    private String channel;
    private int type;
    private String activeSwitch;
    private String forceLoginSwitch;

    public String getActiveSwitch() {
        return activeSwitch;
    }

    public String getChannel() {
        return channel;
    }

    public int getType() {
        return type;
    }

    public String getForceLoginSwitch() {
        return forceLoginSwitch;
    }

    public String getVersion() {
        return version;
    }
}
