// Stand-in for CyberLink UPnP (org.cybergarage.upnp, not served): the control point that searches the
// local network for devices to cast to. This build has no network discovery, so it finds none.
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.List;

public class ControlPoint {

    private boolean started;

    public boolean start() {
        started = true;
        return true;
    }

    public void stop() {
        started = false;
    }

    /** The devices that answered the search: none here. */
    public List<Device> getDeviceList() {
        return new ArrayList<>();
    }
}
