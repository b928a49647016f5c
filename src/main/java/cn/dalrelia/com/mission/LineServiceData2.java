package cn.dalrelia.com.mission;

/**
 * Active-user push of the live schedule service (also posted as LiveEventBus "key_channel_info"):
 * {"version":"1.0.0","channel":"..","type":1,"activeSwitch":"1","forceLoginSwitch":"0"}; type 1 updates the
 * switches of that app version and channel.
 * <p>
 * Names: a() activeSwitch, b() channel, c() type, f() forceLoginSwitch, r() version.
 */
public class LineServiceData2 {

    private String version;
    private String channel;
    private int type;
    private String activeSwitch;
    private String forceLoginSwitch;

    public String a() {
        return activeSwitch;
    }

    public String b() {
        return channel;
    }

    public int c() {
        return type;
    }

    public String f() {
        return forceLoginSwitch;
    }

    public String r() {
        return version;
    }
}
