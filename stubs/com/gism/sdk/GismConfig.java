// Stand-in for the GISM attribution SDK of UC/Huichuan (com.gism.sdk, not served by any registry):
// the settings GismSDK.init takes, made with GismConfig.newBuilder(context)...build().
package com.gism.sdk;

import android.content.Context;

public final class GismConfig {

    private final String appID;
    private final String appName;
    private final String appChannel;

    private GismConfig(Builder builder) {
        this.appID = builder.appID;
        this.appName = builder.appName;
        this.appChannel = builder.appChannel;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public String toString() {
        return "GismConfig{appID=" + appID + ", appName=" + appName + ", appChannel=" + appChannel + "}";
    }

    public static final class Builder {

        private final Context context;
        private String appID;
        private String appName;
        private String appChannel;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder appID(String appID) {
            this.appID = appID;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public GismConfig build() {
            return new GismConfig(this);
        }
    }
}
