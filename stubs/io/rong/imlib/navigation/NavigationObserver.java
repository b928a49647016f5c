// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): told when the
// client found the IM server to connect to.
package io.rong.imlib.navigation;

public interface NavigationObserver {

    void onSuccess(String url);
}
