// Stand-in for the GISM attribution SDK of UC/Huichuan (com.gism.sdk, not served by any registry):
// an event for GismSDK.onEvent, made with a GismEventBuilder.
package com.gism.sdk;

import java.util.Map;

public class GismEvent {

    private final String name;
    private final Map<String, Object> params;

    GismEvent(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public String toString() {
        return name + " " + params;
    }
}
