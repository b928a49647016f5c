// Stand-in for the GISM attribution SDK of UC/Huichuan (com.gism.sdk, not served by any registry):
// builders of the events GismSDK.onEvent reports.
package com.gism.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GismEventBuilder {

    private GismEventBuilder() {
    }

    public static RegisterEventBuilder onRegisterEvent() {
        return new RegisterEventBuilder();
    }

    public static final class RegisterEventBuilder {

        private final Map<String, Object> params = new LinkedHashMap<>();

        public RegisterEventBuilder isRegisterSuccess(boolean success) {
            params.put("isRegisterSuccess", success);
            return this;
        }

        public RegisterEventBuilder registerType(String type) {
            params.put("registerType", type);
            return this;
        }

        public GismEvent build() {
            return new GismEvent("register", params);
        }
    }
}
