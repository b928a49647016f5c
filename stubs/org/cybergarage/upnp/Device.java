// Stand-in for CyberLink UPnP (org.cybergarage.upnp, not served): a device found on the local network
// (a TV to cast to), by its name.
package org.cybergarage.upnp;

public class Device {

    private final String friendlyName;

    public Device(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
