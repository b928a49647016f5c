package cn.dalrelia.com.cast.engine;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Casting (投屏) a live room's video to a device on the local network (DLNA): searches the network
 * for devices through a UPnP control point, casts a room's address to the device chosen, and tells
 * the listeners of each connection change (state 2 connected, 0 not).
 */
public class DlnaManager {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 2;

    private static final DlnaManager INSTANCE = new DlnaManager();

    private final List<OnConnectListener> listeners = new ArrayList<>();
    private ControlPoint controlPoint;
    private Device device;
    private String roomId;
    private String url;
    private boolean paused;

    public static DlnaManager getInstance() {
        return INSTANCE;
    }

    /** Starts searching the network. */
    public void init() {
        if (controlPoint == null) {
            controlPoint = new ControlPoint();
            controlPoint.start();
        }
    }

    /** The devices found so far. */
    public List<Device> getDevices() {
        return controlPoint == null ? new ArrayList<>() : controlPoint.getDeviceList();
    }

    public void addOnConnectListener(OnConnectListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Casts url (of the room roomId) to device. */
    public void cast(Device device, String url, String roomId) {
        this.device = device;
        this.url = url;
        this.roomId = roomId;
        paused = false;
        notifyState(STATE_CONNECTED);
    }

    public boolean isConnected() {
        return device != null;
    }

    public boolean isCurrentRoom(String roomId) {
        return this.roomId != null && this.roomId.equals(roomId);
    }

    /** The room is left for a while: the device keeps the video, paused. */
    public void pause() {
        paused = isConnected();
    }

    public void stopCast() {
        Device old = device;
        device = null;
        url = null;
        roomId = null;
        paused = false;
        if (old != null) {
            for (OnConnectListener listener : new ArrayList<>(listeners)) {
                listener.onConnect(old, STATE_DISCONNECTED);
            }
        }
    }

    /** The room is closed: the search stops and the listeners go. */
    public void destroy() {
        listeners.clear();
        if (controlPoint != null) {
            controlPoint.stop();
            controlPoint = null;
        }
    }

    private void notifyState(int state) {
        for (OnConnectListener listener : new ArrayList<>(listeners)) {
            listener.onConnect(device, state);
        }
    }

    public interface OnConnectListener {
        void onConnect(Device device, int state);
    }
}
