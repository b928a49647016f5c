// Stand-in for the GISM attribution SDK of UC/Huichuan (com.gism.sdk, not served by any registry):
// the callback GismSDK.getOaid answers with the device's OAID.
package com.gism.sdk.callback;

public interface onOaidGetCallback {

    void onOaidGet(String oaid);
}
